/*
 * Builds a prototyping process diagram: a process node whose own board holds an upper row of two
 * activities and a result and a lower row of three activities, each with its own fill color, then
 * links them with flows. desplegarLibreto fills one combo per element on the wizard group, and
 * construirElemento reads those combos to create, place and color the nodes and to size the
 * process container around them. construirInteracciones draws arrows between the nodes that
 * construirElemento stored in the fields, so it needs construirElemento to have run first. The
 * process node is created only while its field is still null.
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
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

/*
 * Contiene las actividades del libretoMP de prototipos.
 */
public class Prototipos extends Libreto
{
/**
 * Combo chosen in the wizard for the process; desplegarLibreto fills it and construirElemento
 * reads it when the process node is first created.
 */
CCombo CProceso;

/**
 * Diagram node of the process; once it is set, later builds skip creating it and reuse its board.
 */
com.fGrafico.logica.corazon.grafo.Nodo nodoDeProceso;
	/**
	 * Process graph behind nodoDeProceso, kept to set its fill, profile, libreto and container
	 * size.
	 */
	Proceso proceso;

/**
 * Combo for the requirements activity; each combo below is paired with the node field after it in
 * the same way.
 */
CCombo CRequerimientos;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeRequerimientos;

CCombo CDiseño;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeDiseño;

CCombo CPrototipos;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDePrototipos;

CCombo CImplementacion;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeImplementacion;
CCombo CPrueba;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDePrueba;
CCombo CMantenimiento;
	/**
	 * Last node of the lower row; its right edge fixes the width of the process container.
	 */
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeMantenimineto;	
	
	
	/* @see com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto#construirElemento() */
	@Override
	protected Pizarra construirElemento()
	{
		// The process is created at (50,20) and tinted red only on the first build; later builds
		// keep the existing node and graph.
		if(nodoDeProceso==null)
			{
			nodoDeProceso = crearProcesoUbicandolo(CProceso,50,20);
			// The node's graph is cast to Proceso, so the node created from CProceso must hold a
			// process.
			proceso = (Proceso) nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255,0,0));//es improtante que se instancie la copia para que conserve la data del objeto., puede es toe even o hace llamadoa  adibujar el objeto sin el *synchronize
			}
		// Nodes go on the process container's board when there is a process node, otherwise on
		// this libreto's own board.
		Pizarra pizarra= null;
		if(nodoDeProceso!=null)
			{
			Proceso Proceso = ((Proceso) nodoDeProceso.getGrafo());
			pizarra = Proceso.getContenedor().getPizarra();
			// Height is fixed at 140 here, while the width is only computed at the end from the
			// last node placed.
			Proceso.getContenedor().setAlto(140);//es importante que se fije los datos de altura y profundidad del proceso dentro de pizarra para que la imagen pueda desplegarse en su dibujo
			Proceso.getContenedor().setVisible(true);

			// One image path is used both as the profile's path and as the key for fetching the
			// image from the wizard's album.
			Perfil perfil = new Perfil("","AIA_LMMPS_Libretos/prototipos.png",WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/prototipos.png"),"","");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);//no se pone previamente la imagen adentro del elemento porque entonces toca calculewarle su ruta y cargarla.
			}
		else
			pizarra = this.pizarra;
		
		// Attaches a new libreto named for this process to the process graph.
		proceso.setLibreto(crearLibreto("Libreto de Prototipos"));
		com.fGrafico.logica.corazon.grafo.Nodo nodo;
		// Collects the nodes of one row so they are arranged together; the list is replaced once
		// the upper row is done.
		List<com.fGrafico.logica.corazon.grafo.Nodo> nodosAordenar = new ArrayList<com.fGrafico.logica.corazon.grafo.Nodo>();
		
		nodoDeRequerimientos = crearActividad(pizarra,CRequerimientos);
		ponerColorDeRellenoAlElemento(nodoDeRequerimientos, new Color(200,40,40));
		nodosAordenar.add(nodoDeRequerimientos);
		
		nodoDeDiseño = crearActividad(pizarra,CDiseño);
		ponerColorDeRellenoAlElemento(nodoDeDiseño, new Color(200,200,40));
		nodosAordenar.add(nodoDeDiseño);
		
		// Prototypes is created as a result rather than an activity, at (0,0), and is then
		// arranged in the row with the two activities.
		nodo = nodoDePrototipos = crearResultadoUbicandolo(pizarra,CPrototipos,0,0);//se necesita el pliegue del prototipo de evolutivo.
		ponerColorDeRellenoAlElemento(nodoDePrototipos, new Color(200,100,40));
		nodosAordenar.add(nodo);
		
		// When the nodes live on the process container's board, the libreto's board is refreshed
		// first and then the board holding the nodes, before the row is arranged.
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();//se muetrtraen lascosas desde el principio, o sea desde la pizarra de Libreto.
		pizarra.actualizar();
		// Upper row runs from (10,50) to (200,50) in board coordinates, so its nodes share y 50.
		ordenenarEnLineaRecta(nodosAordenar,new Point(10,50),new Point(200,50),40,0);//coordenadas de la pizarra
		nodosAordenar = new ArrayList<com.fGrafico.logica.corazon.grafo.Nodo>();
		
		// Lower row of implementation, test and maintenance activities, arranged the same way at y
		// 100.
		nodoDeImplementacion = crearActividad(pizarra,CImplementacion);
		ponerColorDeRellenoAlElemento(nodoDeImplementacion, new Color(200,40,200));
		nodosAordenar.add(nodoDeImplementacion);
		nodoDePrueba = crearActividad(pizarra,CPrueba);
		ponerColorDeRellenoAlElemento(nodoDePrueba, new Color(40,200,200));
		nodosAordenar.add(nodoDePrueba);
		nodoDeMantenimineto = crearActividad(pizarra,CMantenimiento);
		ponerColorDeRellenoAlElemento(nodoDeMantenimineto, new Color(100,100,200));
		nodosAordenar.add(nodoDeMantenimineto);

		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();//se muetrtraen lascosas desde el principio, o sea desde la pizarra de Libreto.
		pizarra.actualizar();
		ordenenarEnLineaRecta(nodosAordenar,new Point(10,100),new Point(200,100),40,0);//coordenadas de la pizarra
		// Right edge of the maintenance node plus a 10 pixel gap; for example a node at x 300 that
		// is 90 wide gives a container width of 400.
		int x = nodoDeMantenimineto.getGrafo().getPosicionX() +nodoDeMantenimineto.getGrafo(). getAncho()+10;
		proceso.getContenedor().setAncho(x);//es necesario para que cno se salga delproceso.
		return pizarra;
	}

	/* @see com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto#construirInteracciones(com.gui.presentacion.marcoGrafico.partes.Pizarra) */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora)
	{
		//de el fabricador de interacciones

		FabricaDeFlujo f = new FabricaDeFlujo(true);
		// Straight flows link neighbours in each row, leaving the source at the middle of its
		// right edge (ancho, alto/2) and entering the target at the middle of its left edge (0,
		// alto/2), both measured from each node's own origin; a node 80 wide and 40 tall exits at
		// (80,20).
		crearInteraccion(pizarraContenedora,f,nodoDeRequerimientos,nodoDeDiseño,new Punto(nodoDeRequerimientos.getGrafo().getAncho(),nodoDeRequerimientos.getGrafo().getAlto()/2),new Punto(0,nodoDeDiseño.getGrafo().getAlto()/2),5,6);
		crearInteraccion(pizarraContenedora,f,nodoDeDiseño,nodoDePrototipos,new Punto(nodoDeDiseño.getGrafo().getAncho(),nodoDeDiseño.getGrafo(). getAlto()/2),new Punto(0,nodoDePrototipos.getGrafo(). getAlto()/2),5,6);
		// Lower row flows: implementation to test and test to maintenance; no flow joins
		// prototypes to implementation.
		crearInteraccion(pizarraContenedora,f,nodoDeImplementacion,nodoDePrueba,new Punto(nodoDeImplementacion.getGrafo().getAncho(),nodoDeImplementacion.getGrafo().getAlto()/2),new Punto(0,nodoDePrueba.getGrafo(). getAlto()/2),5,6);
		crearInteraccion(pizarraContenedora,f,nodoDePrueba,nodoDeMantenimineto,new Punto(nodoDePrueba.getGrafo().getAncho(),nodoDePrueba.getGrafo().getAlto()/2),new Punto(0,nodoDeMantenimineto.getGrafo(). getAlto()/2),5,6);
		
// A second factory builds segmented lines for the two flows that cross between rows.
f = new FabricaDeFlujo("RectaSegmentada",true);
// Design to implementation, from the middle of design's bottom edge to the middle of
// implementation's top edge.
Flujo arco4 = (Flujo) crearInteraccion(pizarraContenedora,f,nodoDeDiseño,nodoDeImplementacion,new Punto(nodoDeDiseño.getGrafo().getAncho()/2,nodoDeDiseño.getGrafo().getAlto()),new Punto(nodoDeImplementacion.getGrafo().getAncho()/2,0),6,10);
// Design back to requirements, between the middles of both top edges; arco4 now holds this flow,
// so only its middle segment is shifted by (0,10) from the start point, on this libreto's own
// board.
arco4 = (Flujo) crearInteraccion(pizarraContenedora,f,nodoDeDiseño,nodoDeRequerimientos,new Punto(nodoDeDiseño.getGrafo().getAncho()/2,0),new Punto(nodoDeRequerimientos.getGrafo().getAncho()/2,0),6,10);
((RectaSegmentada)arco4.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,10),pizarra);

	}

	@Override
	public void desplegarLibreto(Group plantilla)
	{
		// The parent builds its part of the group first; then one labelled combo per element is
		// added, with labels taken from the wizard's language strings.
		super.desplegarLibreto(plantilla);
		//de el cargador de elementos
	CProceso = diligenciarRolyComboConProcesos(plantilla,WizardDeLibretos.idioma.getString("proceso"),WizardDeLibretos. idioma.getString("Prototipos"));
	CRequerimientos = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("requerimientos"));
	CDiseño = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("diseno"));
	CPrototipos = diligenciarRolyComboConResultados(plantilla,WizardDeLibretos. idioma.getString("producto"),WizardDeLibretos. idioma.getString("prototipos"));
	CImplementacion = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("implementacion"));
	CPrueba = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("prueba"));
	CMantenimiento = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("mantenimiento"));
	
	}

}
