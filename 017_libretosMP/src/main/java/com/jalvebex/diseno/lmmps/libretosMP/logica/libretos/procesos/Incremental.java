/*
 * Builds a diagram of an incremental process: one process container holding a single requirements
 * activity that feeds three rows, each of design, implementation, test and maintenance activities.
 * desplegarLibreto first fills an SWT group with one combo for the process and one per activity,
 * each seeded with a localized default name. construirElemento then reads those combos to create,
 * colour and lay out the nodes, and stores them in the fields below. construirInteracciones reads
 * the same fields to join the nodes with flows. The combos must therefore exist before elements
 * are built, and elements must be built before interactions.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeTexto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Incremental extends Libreto{
	
	/**
	 * Combo filled by desplegarLibreto and passed to crearProcesoUbicandolo to create the process
	 * node.
	 */
	CCombo CProceso ;
	/**
	 * Created only on the first construirElemento call; later calls keep it and create all the
	 * activities again inside its container.
	 */
	Nodo nodoDeProceso;
	/**
	 * Graph of nodoDeProceso; it gets the red fill, the profile image, the libreto and the final
	 * container width.
	 */
	Proceso proceso; 
	/**
	 * Requirements is the single entry activity: it is kept out of the row lists and is linked to
	 * the first design node of all three rows.
	 */
	CCombo CRequerimientos;
	Nodo nodoDeRequerimientos;
	/**
	 * Top row, laid out at y 20 and chained left to right in construirInteracciones.
	 */
	CCombo CDiseño;
	Nodo nodoDeDiseño;
	CCombo CPrototipos;
	Nodo nodoDePrototipos;
	CCombo CImplementacion;
	Nodo nodoDeImplementacion;
	CCombo CPrueba;
	Nodo nodoDePrueba;
	CCombo CMantenimiento;
	Nodo nodoDeMantenimineto;
	
	/**
	 * Middle row, laid out at y 70; its first layout point also gives the requirements node its
	 * vertical position.
	 */
	CCombo CRequerimientos_i;
	Nodo nodoDeRequerimientos_i;
	CCombo CDiseño_i;
	Nodo nodoDeDiseño_i;
	CCombo CPrototipos_i;
	Nodo nodoDePrototipos_i;
	CCombo CImplementacion_i;
	Nodo nodoDeImplementacion_i;
	CCombo CPrueba_i;
	Nodo nodoDePrueba_i;
	CCombo CMantenimiento_i;
	Nodo nodoDeMantenimineto_i;
	
	/**
	 * Bottom row, laid out at y 150; the right edge of its last node sets the container width.
	 */
	CCombo CRequerimientos_n;
	Nodo nodoDeRequerimientos_n;
	CCombo CDiseño_n;
	Nodo nodoDeDiseño_n;
	CCombo CPrototipos_n;
	Nodo nodoDePrototipos_n;
	CCombo CImplementacion_n;
	Nodo nodoDeImplementacion_n;
	CCombo CPrueba_n;
	Nodo nodoDePrueba_n;
	CCombo CMantenimiento_n;
	Nodo nodoDeMantenimineto_n;
	

	/**
	 * Builds the process node once, then the requirements node and three rows of four activities
	 * on the process container's board, and returns that board for construirInteracciones. Each
	 * row starts 20 further right than the row above it.
	 */
	@Override
	protected Pizarra construirElemento() {
		// Start position of the process node; x is reused later to hold right-edge values.
		int x = 50; 
		int y = 20;
		
		// The null check makes creating the process and giving it a red fill a one-time step.
		if(nodoDeProceso==null)
		{
			nodoDeProceso = crearProcesoUbicandolo(CProceso,x,y);
			proceso =  (Proceso)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255,0,0));
		}
		
		Pizarra pizarra = null;
		// When the process exists, its container's board hosts the diagram; the container is given
		// height 200, made visible and given the incremental image as its stereotype profile.
		// Otherwise the libreto's own board is used.
		if(nodoDeProceso!=null)
		{
			Proceso procesoDelNodo = (Proceso)nodoDeProceso.getGrafo();
			pizarra = procesoDelNodo.getContenedor().getPizarra();
			
			procesoDelNodo.getContenedor().setAlto(200);
			
			procesoDelNodo.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/incremental.png", WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/incremental.png"), "", "");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil); 
		}
		else
		{
			pizarra = this.pizarra;
		}
		// A fresh libreto is attached to the process on every call.
		proceso.setLibreto(crearLibreto("Libreto de Incremental"));
		
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		// Requirements is placed explicitly at (10, 70) and kept out of the row list, so that its
		// width can offset the rows that follow.
		this.nodoDeRequerimientos = this.crearActividadUbicandola(pizarra, this.CRequerimientos,10,70);
		super.ponerColorDeRellenoAlElemento(this.nodoDeRequerimientos,new Color(200,40,40));

		this.nodoDeDiseño = this.crearActividad(pizarra, this.CDiseño);
		super.ponerColorDeRellenoAlElemento(this.nodoDeDiseño,new Color(200,200,40));
		nodos.add(this.nodoDeDiseño);
		
		this.nodoDeImplementacion = this.crearActividad(pizarra, this.CImplementacion);
		super.ponerColorDeRellenoAlElemento(this.nodoDeImplementacion,new Color(200,40,200));
		nodos.add(this.nodoDeImplementacion);
		
		
		this.nodoDePrueba = this.crearActividad(pizarra, this.CPrueba);
		super.ponerColorDeRellenoAlElemento(this.nodoDePrueba,new Color(40,200,200));
		nodos.add(this.nodoDePrueba);
		
		
		this.nodoDeMantenimineto = this.crearActividad(pizarra, this.CMantenimiento);
		super.ponerColorDeRellenoAlElemento(this.nodoDeMantenimineto,new Color(100,100,200));
		nodos.add(this.nodoDeMantenimineto);
		
		// When the diagram lives inside the process container, the outer board is refreshed as
		// well as the inner one; both refreshes happen before any width is read below.
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();
		pizarra.actualizar();
		
		//ORDENA LOS ELEMENTOS hacia la derecha
		int inicio = this.nodoDeRequerimientos.getGrafo().getAncho();
		// The top row starts past the requirements node: its x of 10, plus its width, plus a gap
		// of 40. For a width of 80, the top row starts at x 130.
		ordenenarEnLineaRecta(nodos, new Point(10+inicio+40,20), new Point(200,20), 40, 0);
		
		
		
		// A new list, so that the middle row is laid out on its own and not together with the top
		// row.
		nodos = new ArrayList<Nodo>();
		
		this.nodoDeDiseño_i = this.crearActividad(pizarra, this.CDiseño_i);
		super.ponerColorDeRellenoAlElemento(this.nodoDeDiseño_i,new Color(200,200,40));
		nodos.add(this.nodoDeDiseño_i);
		
		this.nodoDeImplementacion_i = this.crearActividad(pizarra, this.CImplementacion_i);
		super.ponerColorDeRellenoAlElemento(this.nodoDeImplementacion_i,new Color(200,40,200));
		nodos.add(this.nodoDeImplementacion_i);
		
		
		this.nodoDePrueba_i = this.crearActividad(pizarra, this.CPrueba_i);
		super.ponerColorDeRellenoAlElemento(this.nodoDePrueba_i,new Color(40,200,200));
		nodos.add(this.nodoDePrueba_i);
		
		
		this.nodoDeMantenimineto_i = this.crearActividad(pizarra, this.CMantenimiento_i);
		super.ponerColorDeRellenoAlElemento(this.nodoDeMantenimineto_i,new Color(100,100,200));
		nodos.add(this.nodoDeMantenimineto_i);
		
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();
		pizarra.actualizar();
		
		
		//ORDENA LOS ELEMENTOS hacia la derecha
		List<Point> puntos = ordenenarEnLineaRecta(nodos, new Point(30+inicio+40,70), new Point(200,70), 40, 0);
				
		// The middle row starts at 30 + width + 40, which is 20 right of the top row (150 for a
		// width of 80). The first point returned by that layout gives the y to which the
		// requirements node is moved, back at x 10, so that it lines up with the middle row it
		// fans out from.
		super.ubicarElGrafoDado(this.nodoDeRequerimientos.getGrafo(), 10, puntos.get(0).y);
		
		// Right edge of the middle row's last node, plus 10.
		x = this.nodoDeMantenimineto_i.getGrafo().getPosicionX() + this.nodoDeMantenimineto_i.getGrafo().getAncho()+10;
		// An ellipsis text is placed at half that x and at y 100, between the middle row (y 70)
		// and the bottom row (y 150). For a right edge of 600, x is 610 and the text sits at x
		// 305.
		super.ubicarElGrafoDado(this.crearElemento(pizarra, new FabricaDeTexto(pizarra),"- - -" ).getGrafo(), x/2, 100);
		
		
		
		nodos = new ArrayList<Nodo>();
		
		this.nodoDeDiseño_n = this.crearActividad(pizarra, this.CDiseño_n);
		super.ponerColorDeRellenoAlElemento(this.nodoDeDiseño_n,new Color(200,200,40));
		nodos.add(this.nodoDeDiseño_n);
		
		this.nodoDeImplementacion_n = this.crearActividad(pizarra, this.CImplementacion_n);
		super.ponerColorDeRellenoAlElemento(this.nodoDeImplementacion_n,new Color(200,40,200));
		nodos.add(this.nodoDeImplementacion_n);
		
		
		this.nodoDePrueba_n = this.crearActividad(pizarra, this.CPrueba_n);
		super.ponerColorDeRellenoAlElemento(this.nodoDePrueba_n,new Color(40,200,200));
		nodos.add(this.nodoDePrueba_n);
		
		
		this.nodoDeMantenimineto_n = this.crearActividad(pizarra, this.CMantenimiento_n);
		super.ponerColorDeRellenoAlElemento(this.nodoDeMantenimineto_n,new Color(100,100,200));
		nodos.add(this.nodoDeMantenimineto_n);
		
		
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();
		pizarra.actualizar();
		
		// The bottom row starts at 50 + width + 40, another 20 to the right (170 for a width of
		// 80).
		ordenenarEnLineaRecta(nodos, new Point(50+inicio+40,150), new Point(200,150), 40, 0);
		
		// Only the bottom row is measured: the container width becomes the right edge of its last
		// node plus 10.
		x = this.nodoDeMantenimineto_n.getGrafo().getPosicionX() + this.nodoDeMantenimineto_n.getGrafo().getAncho()+10;
		proceso.getContenedor().setAncho(x);
		
		return pizarra;
	}
	
	/**
	 * Draws the flows between nodes that construirElemento has created; it must run after that
	 * method, since every call reads those node fields and their sizes. Each flow leaves the
	 * source at the middle of its right side (width, height/2) and enters the target at the middle
	 * of its left side (0, height/2).
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora)
	{
		// Segmented-line flows for the fan-out from requirements to each row. The casts to
		// RectaSegmentada below hold only if this factory yields that implementer; otherwise a
		// ClassCastException is thrown.
		FabricaDeFlujo fabricaDeFlujo = new FabricaDeFlujo("RectaSegmentada", true);
				
		// First fan-out arc, to the top row's design node. As with each fan-out arc, its middle
		// segment is then moved 10 to the left, relative to the arc's starting point.
		Arco arco = (Flujo)crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeRequerimientos, this.nodoDeDiseño,
						new Punto(this.nodoDeRequerimientos.getGrafo().getAncho(),this.nodoDeRequerimientos.getGrafo().getAlto()/2),
						new Punto(0,this.nodoDeDiseño.getGrafo().getAlto()/2),
						5,6);
		
		
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-10,0), pizarraContenedora);
		
		// Same fan-out arc, to the middle row's design node.
		arco = crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeRequerimientos, this.nodoDeDiseño_i,
				new Punto(this.nodoDeRequerimientos.getGrafo().getAncho(),this.nodoDeRequerimientos.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeDiseño_i.getGrafo().getAlto()/2),
				5,6);
		
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-10,0), pizarraContenedora);
		
		// Same fan-out arc, to the bottom row's design node.
		arco = crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeRequerimientos, this.nodoDeDiseño_n,
				new Punto(this.nodoDeRequerimientos.getGrafo().getAncho(),this.nodoDeRequerimientos.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeDiseño_n.getGrafo().getAlto()/2),
				5,6);
		
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-10,0), pizarraContenedora);
		
		
		// Plain flows for the chain inside each row: design to implementation to test to
		// maintenance. That makes three flows per row and nine in all.
		fabricaDeFlujo = new FabricaDeFlujo(true);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeDiseño, this.nodoDeImplementacion,
							new Punto(this.nodoDeDiseño.getGrafo().getAncho(),this.nodoDeDiseño.getGrafo().getAlto()/2),
							new Punto(0,this.nodoDeImplementacion.getGrafo().getAlto()/2),
							5,6);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeImplementacion, this.nodoDePrueba,
				new Punto(this.nodoDeImplementacion.getGrafo().getAncho(),this.nodoDeImplementacion.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDePrueba.getGrafo().getAlto()/2),
				5,6);
	
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDePrueba, this.nodoDeMantenimineto,
				new Punto(this.nodoDePrueba.getGrafo().getAncho(),this.nodoDePrueba.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeMantenimineto.getGrafo().getAlto()/2),
				5,6);
		
		// Middle row chain, with the same anchors as the top row.
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeDiseño_i, this.nodoDeImplementacion_i,
				new Punto(this.nodoDeDiseño_i.getGrafo().getAncho(),this.nodoDeDiseño_i.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeImplementacion_i.getGrafo().getAlto()/2),
				5,6);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeImplementacion_i, this.nodoDePrueba_i,
				new Punto(this.nodoDeImplementacion_i.getGrafo().getAncho(),this.nodoDeImplementacion_i.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDePrueba_i.getGrafo().getAlto()/2),
				5,6);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDePrueba_i, this.nodoDeMantenimineto_i,
				new Punto(this.nodoDePrueba_i.getGrafo().getAncho(),this.nodoDePrueba_i.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeMantenimineto_i.getGrafo().getAlto()/2),
				5,6);
		
		
		// Bottom row chain.
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeDiseño_n, this.nodoDeImplementacion_n,
				new Punto(this.nodoDeDiseño_n.getGrafo().getAncho(),this.nodoDeDiseño_n.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeImplementacion_n.getGrafo().getAlto()/2),
				5,6);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDeImplementacion_n, this.nodoDePrueba_n,
				new Punto(this.nodoDeImplementacion_n.getGrafo().getAncho(),this.nodoDeImplementacion_n.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDePrueba_n.getGrafo().getAlto()/2),
				5,6);
		
		crearInteraccion(pizarraContenedora, fabricaDeFlujo, this.nodoDePrueba_n, this.nodoDeMantenimineto_n,
				new Punto(this.nodoDePrueba_n.getGrafo().getAncho(),this.nodoDePrueba_n.getGrafo().getAlto()/2),
				new Punto(0,this.nodoDeMantenimineto_n.getGrafo().getAlto()/2),
				5,6);
	}

	/**
	 * Calls the base version, then adds to the group one process combo and thirteen activity
	 * combos. Each combo is labelled with the localized role name and seeded with a localized
	 * default.
	 */
	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);
		
		// The process combo is seeded with the localized name of the incremental model.
		this.CProceso = this.diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma.getString("proceso"), WizardDeLibretos.idioma.getString("Incremental"));
		this.CRequerimientos = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("requerimientos"));
		this.CDiseño = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		this.CImplementacion = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		this.CPrueba = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		this.CMantenimiento = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));
		
		// The middle and bottom rows reuse the top row's design, implementation, test and
		// maintenance keys, so all three rows start with matching default names.
		this.CDiseño_i = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		this.CImplementacion_i = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		this.CPrueba_i = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		this.CMantenimiento_i = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));
	
		
		this.CDiseño_n = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		this.CImplementacion_n = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		this.CPrueba_n = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		this.CMantenimiento_n = this.diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));
	
	}

}
