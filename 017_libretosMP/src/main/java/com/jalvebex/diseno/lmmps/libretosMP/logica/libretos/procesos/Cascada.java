/*
 * Builds a waterfall-process script on the drawing board: it creates the main process, nests five
 * activities inside it and chains them by position, then draws one return flow from the last
 * activity back to the first. desplegarLibreto must run first, because it fills the combo fields
 * that construirElemento reads. construirElemento then stores the activity nodes in fields, and
 * construirInteracciones uses those fields to anchor the flow, so it must run after
 * construirElemento. The process container is resized from the position of the last activity so
 * that it encloses all five.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Cascada extends Libreto {

	// El proceso
	CCombo CProceso;
	/**
	 * Holds the main process node; while it is null, construirElemento creates a new process, and
	 * once it is set the existing node is reused.
	 */
	Nodo nodoDeProceso;
	Proceso proceso;

	// Las actividades:
	CCombo CActividadesDeAnalisis;
	Nodo nodoDeAnalisis;
	CCombo CActividadesDeDiseño;
	Nodo nodoDeDiseño;
	CCombo CActividadesDeImplementacion;
	Nodo nodoDeImplementacion;
	CCombo CActividadesDePrueba;
	Nodo nodoDePrueba;
	CCombo CActividadesDeMantenimiento;
	Nodo nodoDeMantenimineto;

	@Override
	protected Pizarra construirElemento() {
		// Creacion del proceso
		if (nodoDeProceso == null) {
			// The process is placed at (50, 20) and takes its choice from CProceso, so the combo
			// must already have been filled by desplegarLibreto.
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);
			this.proceso = (Proceso) nodoDeProceso.getGrafo();
			this.proceso.setColorDeRelleno(new Color(255, 0, 0));
		}

		Pizarra pizarra = null;

		if (nodoDeProceso != null) {
			Proceso procesoDeNodo = (Proceso) nodoDeProceso.getGrafo();
			// The activities are drawn on the board inside the process container, not on the outer
			// board, which is why both boards are refreshed further down.
			pizarra = procesoDeNodo.getContenedor().getPizarra();
			procesoDeNodo.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/cascada.png",
					WizardDeLibretos.album
							.getImagen("AIA_LMMPS_Libretos/cascada.png"), "",
					"");
			// The profile is given the process before it is assigned, with the same image path
			// used both as its name and to fetch the picture from the album.
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}
		this.proceso.setLibreto(crearLibreto("Libreto de Cascada"));

		// Crear las actividades
		List<Nodo> nodos = new ArrayList<Nodo>();

		// Activities are created and added to the list in phase order (analysis, design,
		// implementation, test, maintenance), and that list order sets their order in the layout
		// below.
		nodoDeAnalisis = crearActividad(pizarra, CActividadesDeAnalisis);
		((Actividad) nodoDeAnalisis.getGrafo())
				.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cascadita.png");
		nodos.add(nodoDeAnalisis);

		nodoDeDiseño = crearActividad(pizarra, CActividadesDeDiseño);
		((Actividad) nodoDeDiseño.getGrafo())
				.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cascadita.png");
		nodos.add(nodoDeDiseño);

		nodoDeImplementacion = crearActividad(pizarra,
				CActividadesDeImplementacion);
		((Actividad) nodoDeImplementacion.getGrafo())
				.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cascadita.png");
		nodos.add(nodoDeImplementacion);

		nodoDePrueba = crearActividad(pizarra, CActividadesDePrueba);
		((Actividad) nodoDePrueba.getGrafo())
				.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cascadita.png");
		nodos.add(nodoDePrueba);

		nodoDeMantenimineto = crearActividad(pizarra,
				CActividadesDeMantenimiento);
		((Actividad) nodoDeMantenimineto.getGrafo())
				.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cascadita.png");
		nodos.add(nodoDeMantenimineto);

		// Forzar la actualizacion de los graficos
		if (pizarra != this.pizarra) {
			// The outer board is refreshed only when it is a different object from the inner one,
			// so a shared board is not redrawn twice.
			this.pizarra.actualizar();
		}
		pizarra.actualizar();

		// Ordenar actividades en linea recta
		int margen = 10; // El margen de taman~o entre objetos
		// Lays the five nodes out starting at the margin point (10, 10), also passing the point
		// (200, 200) and the values 0 and 4.
		ordenenarEnLineaRecta(nodos, new Point(margen, margen), new Point(200,
				200), 0, 4);

		// Ajustar el tamano del proceso a los requerimientos
		this.proceso.getContenedor().setAncho(
				this.nodoDeMantenimineto.getGrafo().getPosicionX()
						+ this.nodoDeMantenimineto.getGrafo().getAncho()
						+ margen);
		// The container ends a margin past the far corner of the maintenance node. For example, a
		// node at x=410 with width 80 gives a width of 500, and a node at y=300 with height 50
		// gives a height of 360.
		int yFinal = this.nodoDeMantenimineto.getGrafo().getPosicionY()
				+ this.nodoDeMantenimineto.getGrafo().getAlto() + margen;
		this.proceso.getContenedor().setAlto(yFinal);
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// This first factory is replaced on the next line by one built with the "RectaSegmentada"
		// name. The cast further down depends on that second factory.
		FabricaDeFlujo f = new FabricaDeFlujo(false);

		 // The flow runs from the midpoint of the left edge of the maintenance node to a point on
		 // the bottom edge of the analysis node, 20% of its width in; a width of 100 puts it at
		 // x=20. The cast to RectaSegmentada throws if the flow's line implementer is of another
		 // type.
		 f = new FabricaDeFlujo("RectaSegmentada", true);
		
		 // Flujo de regreso desde el mantenimiento hacia el analisis
		 Flujo arco = (Flujo) crearInteraccion(pizarraContenedora, f,
		 nodoDeMantenimineto, nodoDeAnalisis,
		 new Punto(0, nodoDeMantenimineto.getGrafo().getAlto() / 2),
		 new Punto((int) (nodoDeAnalisis.getGrafo().getAncho() * 0.2),
		 nodoDeAnalisis.getGrafo().getAlto()), 6, 10);
		 ((RectaSegmentada) arco.getImplementadorDeRecta())
		 .correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0, 0),
		 pizarra);
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		// The superclass is called first, and then the six combos are added to the template in the
		// order the roles are listed.
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma.getString("Cascada"));
		CActividadesDeAnalisis = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("analisis"));
		CActividadesDeDiseño = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		CActividadesDeImplementacion = diligenciarRolyComboConActividades(
				plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma
						.getString("implementacion"));
		CActividadesDePrueba = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		CActividadesDeMantenimiento = diligenciarRolyComboConActividades(
				plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma
						.getString("mantenimiento"));
	}

}
