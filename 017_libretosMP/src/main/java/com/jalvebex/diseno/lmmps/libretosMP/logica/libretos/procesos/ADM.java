/*
 * Builds a process diagram for the ADM libreto: a process container holding ten phase activities,
 * each drawn with its own image and placed inside the process's board. desplegarLibreto creates
 * the process combo and one combo per phase. Those combos are assigned only there, so it must run
 * before construirElemento, which passes them to the crear helpers. construirElemento groups the
 * activity nodes into lists that ordenenarEnLineaRecta lines up as three columns and two one-node
 * rows. It then adjusts a few positions by hand and fixes the container size. No interactions are
 * added between the nodes.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class ADM extends Libreto
{
	/**
	 * The combo chosen in desplegarLibreto, the process node built from it and its cast model;
	 * nodoDeProceso keeps its value between calls, so later builds reuse the same process.
	 */
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	/**
	 * Each CActividades combo pairs with the nodo field below it: the combo is filled in
	 * desplegarLibreto and read by construirElemento to create that phase's activity node.
	 */
	CCombo CActividadesDePreliminar;
	Nodo nodoDePreliminar;
	
	CCombo CActividadesDeVisionDeArquitectura;
	Nodo nodoDeVisionDeArquitectura;
	
	CCombo CActividadesDeRequerimientos;
	Nodo nodoDeRequerimientos;
	
	CCombo CActividadesDeArquitecturaDeNegocio;
	Nodo nodoDeArquitecturaDeNegocio;
	
	CCombo CActividadesDeArquitecturaDeSistemaDeInformacion;
	Nodo nodoDeArquitecturaDeSistemaDeInformacion;
	
	CCombo CActividadesDeArquitecturaDeTecnologia;
	Nodo nodoDeArquitecturaDeTecnologia;
	
	CCombo CActividadesDeOportunidadesYSoluciones;
	Nodo nodoDeOportunidadesYSoluciones;
	
	CCombo CActividadesDePlaneacionDeMigracion;
	Nodo nodoDePlaneacionDeMigracion;
	
	CCombo CActividadesDeGoviernoDeImplememntacion;
	Nodo nodoDeGoviernoDeImplememntacion;
	
	CCombo CActividadesDeGestionDelCambioDeLaArquitectura;
	Nodo nodoDeGestionDelCambioDeLaArquitectura;
	
	@Override
	protected Pizarra construirElemento() {
		// The process is created only on the first call, at (50,20) with a red fill; later calls
		// keep the existing node and its color.
		if(nodoDeProceso==null)
		{
			nodoDeProceso = crearProcesoUbicandolo(CProceso,  50,  20);
			proceso = (Proceso)(Object)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255,0,0));
		}
		Pizarra pizarra = null;
		if(nodoDeProceso != null)
		{
			// Activities are created on the process container's own board, so they end up inside
			// the process rather than on this.pizarra.
			proceso = (Proceso)(Object)nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			
			proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("",
					"AIA_LMMPS_Libretos/adm.png",
					WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/adm.png"),
					"","");
			// The profile image is loaded from WizardDeLibretos.album and applied to the process
			// before the profile is set on it.
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);
		}
		else
			pizarra = this.pizarra;
		
		// A new libreto named "Libreto de ADM" is created and attached on every call.
		proceso.setLibreto(crearLibreto("Libreto de ADM"));
		
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		// Grouping for the straight-line layout below: PARE, HF and BD become vertical columns,
		// while C and G become horizontal rows; the coordinates given to crearActividadUbicandola
		// are only initial positions.
		List<Nodo> nodosPARE = new ArrayList<Nodo>(); //columna
		List<Nodo> nodosHF = new ArrayList<Nodo>(); //columna
		List<Nodo> nodosBD = new ArrayList<Nodo>(); //columna
		List<Nodo> nodosC = new ArrayList<Nodo>(); //fila
		List<Nodo> nodosG = new ArrayList<Nodo>(); //fila
		
		// Each phase activity is drawn with its own image path, faseP through faseH.
		nodoDePreliminar = crearActividadUbicandola(pizarra,CActividadesDePreliminar, 245, 20);
		((Actividad)(Object)nodoDePreliminar.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseP.png");
		
		
		nodos.add(nodoDePreliminar);
		nodosPARE.add(nodoDePreliminar);
		
		nodoDeVisionDeArquitectura = crearActividadUbicandola(pizarra,CActividadesDeVisionDeArquitectura, 245, 100);
		((Actividad)(Object)nodoDeVisionDeArquitectura.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseA.png");
		
		
		nodos.add(nodoDeVisionDeArquitectura);
		nodosPARE.add(nodoDeVisionDeArquitectura);
		
		nodoDeRequerimientos = crearActividadUbicandola(pizarra,CActividadesDeRequerimientos, 245, 230);
		((Actividad)(Object)nodoDeRequerimientos.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseR.png");
		
		nodos.add(nodoDeRequerimientos);
		nodosPARE.add(nodoDeRequerimientos);
		
		nodoDeArquitecturaDeNegocio = crearActividadUbicandola(pizarra,CActividadesDeArquitecturaDeNegocio, 345, 150);
		((Actividad)(Object)nodoDeArquitecturaDeNegocio.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseB.png");
		
		nodos.add(nodoDeArquitecturaDeNegocio);
		nodosBD.add(nodoDeArquitecturaDeNegocio);
		
		nodoDeArquitecturaDeSistemaDeInformacion = crearActividadUbicandola(pizarra,CActividadesDeArquitecturaDeSistemaDeInformacion, 390, 230);
		((Actividad)(Object)nodoDeArquitecturaDeSistemaDeInformacion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseC.png");
		
		nodos.add(nodoDeArquitecturaDeSistemaDeInformacion);
		nodosC.add(nodoDeArquitecturaDeSistemaDeInformacion);
		
		nodoDeArquitecturaDeTecnologia = crearActividadUbicandola(pizarra,CActividadesDeArquitecturaDeTecnologia, 345, 300);
		((Actividad)(Object)nodoDeArquitecturaDeTecnologia.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseD.png");
		
		nodos.add(nodoDeArquitecturaDeTecnologia);
		nodosBD.add(nodoDeArquitecturaDeTecnologia);
		
		nodoDeOportunidadesYSoluciones = crearActividadUbicandola(pizarra,CActividadesDeOportunidadesYSoluciones, 245, 350);
		((Actividad)(Object)nodoDeOportunidadesYSoluciones.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseE.png");
		
		nodos.add(nodoDeOportunidadesYSoluciones);
		nodosPARE.add(nodoDeOportunidadesYSoluciones);
		
		nodoDePlaneacionDeMigracion = crearActividadUbicandola(pizarra,CActividadesDePlaneacionDeMigracion, 125, 300);

		((Actividad)(Object)nodoDePlaneacionDeMigracion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseF.png");
		
		// PlaneacionDeMigracion joins no layout list yet; it is added to nodosHF after
		// GestionDelCambio so the HF list order is GestionDelCambio, then PlaneacionDeMigracion.
		nodos.add(nodoDePlaneacionDeMigracion);
		
		nodoDeGoviernoDeImplememntacion = crearActividadUbicandola(pizarra,CActividadesDeGoviernoDeImplememntacion, 90, 230);
		
		((Actividad)(Object)nodoDeGoviernoDeImplememntacion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseG.png");
		
		nodos.add(nodoDeGoviernoDeImplememntacion);
		nodosG.add(nodoDeGoviernoDeImplememntacion);
		
		nodoDeGestionDelCambioDeLaArquitectura = crearActividadUbicandola(pizarra,CActividadesDeGestionDelCambioDeLaArquitectura, 125, 150);
		((Actividad)(Object)nodoDeGestionDelCambioDeLaArquitectura.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseH.png");
		
		nodos.add(nodoDeGestionDelCambioDeLaArquitectura);
		nodosHF.add(nodoDeGestionDelCambioDeLaArquitectura);
		
		nodosHF.add(nodoDePlaneacionDeMigracion);
		
		// When the working board differs from this.pizarra, both are refreshed; when they are the
		// same, it is refreshed only once.
		if(pizarra != this.pizarra)
			this.pizarra.actualizar();
		
		pizarra.actualizar();
		
		// The centre column runs from (255,0) to (255,350) with a vertical step of 60; the next
		// three lines then override it, pinning Preliminar at y=10 and moving Vision up 35 and
		// Requerimientos up 20 from their laid-out positions.
		ordenenarEnLineaRecta(nodosPARE,new Point(255,0),new Point(255,350),0,60);
		nodoDePreliminar.getGrafo().setPosicionY(10);
		nodoDeVisionDeArquitectura.getGrafo().setPosicionY(nodoDeVisionDeArquitectura.getGrafo().getPosicionY()-35);
		nodoDeRequerimientos.getGrafo().setPosicionY(nodoDeRequerimientos.getGrafo().getPosicionY()-20);
		
		// Columns pass (0, step) and rows pass (step, 0): HF and BD are vertical lines at x=145
		// and x=365 with step 100, while C and G lie on y=225 with step 70, each holding a single
		// node.
		ordenenarEnLineaRecta(nodosHF,new Point(145,135),new Point(145,285),0,100);
		ordenenarEnLineaRecta(nodosBD,new Point(365,135),new Point(365,285),0,100);
		ordenenarEnLineaRecta(nodosC,new Point(295,225),new Point(450,225),70,0);
		ordenenarEnLineaRecta(nodosG,new Point(20,225),new Point(100,225),70,0);

		// The container size is a fixed 510 by 385, set after layout and not derived from the node
		// positions.
		proceso.getContenedor().setAncho(510);
		proceso.getContenedor().setAlto(385);
		
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		
		
	}

	
	@Override
	public void desplegarLibreto(Group plantilla) {
		// The parent's form setup runs first; the process combo and the ten activity combos follow
		// in phase order, each labelled through WizardDeLibretos.idioma keys.
		super.desplegarLibreto(plantilla);
		
		CProceso = diligenciarRolyComboConProcesos(plantilla,WizardDeLibretos.idioma.getString("proceso"),
				WizardDeLibretos.idioma.getString("ADM"));
		
		CActividadesDePreliminar = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("Preliminar"));
		
		CActividadesDeVisionDeArquitectura = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("VisionDeArquitectura"));
		
		CActividadesDeRequerimientos = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("Requerimientos"));
		
		CActividadesDeArquitecturaDeNegocio = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("ArquitecturaDeNegocio"));
		
		CActividadesDeArquitecturaDeSistemaDeInformacion = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("ArquitecturaDeSistemaDeInformacion"));
		
		CActividadesDeArquitecturaDeTecnologia = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("ArquitecturaDeTecnologia"));
		
		CActividadesDeOportunidadesYSoluciones  = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("OportunidadesYSoluciones"));
		
		CActividadesDePlaneacionDeMigracion =  diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("PlaneacionDeMigracion"));
		
		CActividadesDeGoviernoDeImplememntacion  = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("GoviernoDeImplememntacion"));
		
		CActividadesDeGestionDelCambioDeLaArquitectura  = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("GestionDelCambioDeLaArquitectura"));
		
	}

}
