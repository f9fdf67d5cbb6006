/*
 * Builds a diagram of an evolutionary process on a drawing board. desplegarLibreto adds one
 * process combo and fifteen activity combos to a form. construirElemento passes those combos to
 * the creation calls, which produce a red process node and three staggered rows of five colored
 * activities inside the process container. construirInteracciones then links the activities of
 * each row left to right with flow arrows. The node fields are the state shared by the three
 * methods: construirInteracciones dereferences every activity node, so construirElemento must have
 * filled them first.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeTexto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

/**
 * Each activity kind keeps one combo and one node per row: unsuffixed fields for the first row,
 * fields ending in _i for the second and fields ending in _n for the third.
 */
public class Evolutivo extends Libreto{
	//Representantes
	CCombo CProceso;
	
	//Elementos
	Nodo nodoDeProceso;
	/**
	 * Graph of nodoDeProceso cast to Proceso; it stays in the field, so later calls of
	 * construirElemento reuse it instead of building a new process.
	 */
	Proceso proceso;
	
	//Actividades
	CCombo CRequerimientos;
	Nodo nodoDeRequerimientos;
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
	 * Returns the board that receives the activities: the process container's board when a process
	 * node exists, otherwise this.pizarra.
	 */
	@Override
	protected Pizarra construirElemento () {
		//  Crear o reutilizar el grafo donde se localizará todo
		if(nodoDeProceso==null){
			// Created only on the first call, at (50, 20), from the process combo; later calls
			// skip this block because the node is kept in a field.
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);
			proceso = (Proceso)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color (255,0,0));
		}		
		Pizarra pizarra = null;
		
		if (nodoDeProceso!= null){
			Proceso Proceso1 = (Proceso)nodoDeProceso.getGrafo();
			pizarra = Proceso1.getContenedor().getPizarra();
			// The height is fixed at 200 here, while the width is set only at the end, from the
			// right edge of the third row.
			Proceso1.getContenedor().setAlto(200);
			Proceso1.getContenedor().setVisible(true);
			// The same image path serves as the profile's name argument and as the key for looking
			// the image up in the wizard's album.
			Perfil perfil = new Perfil("","AIA_LMMPS_Libretos/evolutivo.png",WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/evolutivo.png"),"","");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);
		}else{
			pizarra = this.pizarra;
		}
				
		// A new libreto is attached on every call, even when the process node was reused.
		proceso.setLibreto(crearLibreto("Libreto de Evolutivo"));
		
		// 	Ordenar las actividades en un línea recta
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		// Creates the first row. Each activity kind has the same fill color in all three rows, so
		// for example requirements is always (200,40,40) and testing (40,200,200).
		nodoDeRequerimientos = crearActividad(pizarra, CRequerimientos); 
		ponerColorDeRellenoAlElemento(nodoDeRequerimientos,new Color(200,40,40));
		nodos.add(nodoDeRequerimientos);
		
		nodoDeDiseño = crearActividad(pizarra, CDiseño); 
		ponerColorDeRellenoAlElemento(nodoDeDiseño,new Color(200,200,40));
		nodos.add(nodoDeDiseño);
		
		nodoDeImplementacion = crearActividad(pizarra, CImplementacion); 
		ponerColorDeRellenoAlElemento(nodoDeImplementacion,new Color(200,40,200));
		nodos.add(nodoDeImplementacion);
		
		nodoDePrueba = crearActividad(pizarra, CPrueba); 
		ponerColorDeRellenoAlElemento(nodoDePrueba,new Color(40,200,200));
		nodos.add(nodoDePrueba);
		
		nodoDeMantenimineto = crearActividad(pizarra, CMantenimiento); 
		ponerColorDeRellenoAlElemento(nodoDeMantenimineto,new Color(100,100,200));
		nodos.add(nodoDeMantenimineto);
		
		// When the activities live in the process container's board, the outer board is refreshed
		// as well. Both refreshes come before the row is ordered.
		if (pizarra!=this.pizarra) this.pizarra.actualizar();
		pizarra.actualizar();
		// The first row is laid out from (10,50) toward (200,50). Rows two and three start at x 30
		// and x 50, at y 100 and y 180, so each row is shifted 20 to the right of the one above.
		ordenenarEnLineaRecta (nodos, new Point(10,50), new Point(200,50), 40, 0);

		nodos = new ArrayList<Nodo>();
		
		nodoDeRequerimientos_i = crearActividad(pizarra, CRequerimientos_i); 
		ponerColorDeRellenoAlElemento(nodoDeRequerimientos_i,new Color(200,40,40));
		nodos.add(nodoDeRequerimientos_i);
		
		nodoDeDiseño_i = crearActividad(pizarra, CDiseño_i); 
		ponerColorDeRellenoAlElemento(nodoDeDiseño_i,new Color(200,200,40));
		nodos.add(nodoDeDiseño_i);
		
		nodoDeImplementacion_i = crearActividad(pizarra, CImplementacion_i); 
		ponerColorDeRellenoAlElemento(nodoDeImplementacion_i,new Color(200,40,200));
		nodos.add(nodoDeImplementacion_i);
		
		nodoDePrueba_i = crearActividad(pizarra, CPrueba_i); 
		ponerColorDeRellenoAlElemento(nodoDePrueba_i,new Color(40,200,200));
		nodos.add(nodoDePrueba_i);
		
		nodoDeMantenimineto_i = crearActividad(pizarra, CMantenimiento_i); 
		ponerColorDeRellenoAlElemento(nodoDeMantenimineto_i,new Color(100,100,200));
		nodos.add(nodoDeMantenimineto_i);
		
		if (pizarra!=this.pizarra) this.pizarra.actualizar();

		pizarra.actualizar();
		ordenenarEnLineaRecta (nodos, new Point(30,100), new Point(200,100), 40, 0);
				
		// Right edge of the last node in the second row plus a 10 margin. For example, a node at x
		// 400 with width 80 gives x = 490.
		int x = nodoDeMantenimineto_i.getGrafo().getPosicionX()+nodoDeMantenimineto_i.getGrafo().getAncho()+10;
		
		// A "- - -" text is placed at half that width and at y 130, between the second row (y 100)
		// and the third row (y 180). With x = 490 it lands at (245, 130).
		ubicarElGrafoDado(crearElemento(pizarra, new FabricaDeTexto(pizarra), "- - -").getGrafo(), x/2, 130);
		
		nodos = new ArrayList<Nodo>();
		
		nodoDeRequerimientos_n = crearActividad(pizarra, CRequerimientos_n); 
		ponerColorDeRellenoAlElemento(nodoDeRequerimientos_n,new Color(200,40,40));
		nodos.add(nodoDeRequerimientos_n);
		
		nodoDeDiseño_n = crearActividad(pizarra, CDiseño_n); 
		ponerColorDeRellenoAlElemento(nodoDeDiseño_n,new Color(200,200,40));
		nodos.add(nodoDeDiseño_n);
		
		nodoDeImplementacion_n = crearActividad(pizarra, CImplementacion_n); 
		ponerColorDeRellenoAlElemento(nodoDeImplementacion_n,new Color(200,40,200));
		nodos.add(nodoDeImplementacion_n);
		
		nodoDePrueba_n = crearActividad(pizarra, CPrueba_n); 
		ponerColorDeRellenoAlElemento(nodoDePrueba_n,new Color(40,200,200));
		nodos.add(nodoDePrueba_n);
		
		nodoDeMantenimineto_n = crearActividad(pizarra, CMantenimiento_n); 
		ponerColorDeRellenoAlElemento(nodoDeMantenimineto_n,new Color(100,100,200));
		nodos.add(nodoDeMantenimineto_n);
		
		if (pizarra!=this.pizarra) this.pizarra.actualizar();
		pizarra.actualizar();
		ordenenarEnLineaRecta (nodos, new Point(50,180), new Point(200,180), 40, 0);
		
		// The same right-edge rule, applied to the last node of the third row, sets the container
		// width. A node at x 460 with width 80 gives a width of 550.
		x = nodoDeMantenimineto_n.getGrafo().getPosicionX()+nodoDeMantenimineto_n.getGrafo().getAncho()+10;		
		proceso.getContenedor().setAncho(x);
		
		return pizarra;
	}

	
	/**
	 * Needs every activity node already created by construirElemento; any node still null fails on
	 * its getGrafo call. All twelve arrows come from one flow factory built with true, and no
	 * arrow joins one row to another.
	 */
	@Override
	protected void construirInteracciones (Pizarra pizarraContenedora) {
		FabricaDeFlujo f = new FabricaDeFlujo(true);
		
		// Anchors are given in the node's own size: the middle of the source's right edge (ancho,
		// alto/2) to the middle of the target's left edge (0, alto/2). A 80x40 source and a 60x40
		// target give (80,20) and (0,20).
		crearInteraccion(pizarraContenedora, f, nodoDeRequerimientos, nodoDeDiseño, 
			new Punto(nodoDeRequerimientos.getGrafo().getAncho(), nodoDeRequerimientos.getGrafo().getAlto()/2), 
			new Punto(0, nodoDeDiseño.getGrafo().getAlto()/2), 5, 6);

			crearInteraccion(pizarraContenedora, f, nodoDeDiseño, nodoDeImplementacion, 
					new Punto(nodoDeDiseño.getGrafo().getAncho(), nodoDeDiseño.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeImplementacion.getGrafo().getAlto()/2), 5, 6);

			crearInteraccion(pizarraContenedora, f, nodoDeImplementacion, nodoDePrueba, 
					new Punto(nodoDeImplementacion.getGrafo().getAncho(), nodoDeImplementacion.getGrafo().getAlto()/2), 
					new Punto(0, nodoDePrueba.getGrafo().getAlto()/2), 5, 6);

			crearInteraccion(pizarraContenedora, f, nodoDePrueba, nodoDeMantenimineto, 
					new Punto(nodoDePrueba.getGrafo().getAncho(), nodoDePrueba.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeMantenimineto.getGrafo().getAlto()/2), 5, 6);
	
		// Second row, with the same four links in the same order: requirements, design,
		// implementation, testing, maintenance.
		crearInteraccion(pizarraContenedora, f, nodoDeRequerimientos_i, nodoDeDiseño_i, 
				new Punto(nodoDeRequerimientos_i.getGrafo().getAncho(), nodoDeRequerimientos_i.getGrafo().getAlto()/2), 
				new Punto(0, nodoDeDiseño_i.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDeDiseño_i, nodoDeImplementacion_i, 
					new Punto(nodoDeDiseño_i.getGrafo().getAncho(), nodoDeDiseño_i.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeImplementacion_i.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDeImplementacion_i, nodoDePrueba_i, 
					new Punto(nodoDeImplementacion_i.getGrafo().getAncho(), nodoDeImplementacion_i.getGrafo().getAlto()/2), 
					new Punto(0, nodoDePrueba_i.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDePrueba_i, nodoDeMantenimineto_i, 
					new Punto(nodoDePrueba_i.getGrafo().getAncho(), nodoDePrueba_i.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeMantenimineto_i.getGrafo().getAlto()/2), 5, 6);
	
	
		// Third row, linked like the first two.
		crearInteraccion(pizarraContenedora, f, nodoDeRequerimientos_n, nodoDeDiseño_n, 
				new Punto(nodoDeRequerimientos_n.getGrafo().getAncho(), nodoDeRequerimientos_n.getGrafo().getAlto()/2), 
				new Punto(0, nodoDeDiseño_n.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDeDiseño_n, nodoDeImplementacion_n, 
					new Punto(nodoDeDiseño_n.getGrafo().getAncho(), nodoDeDiseño_n.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeImplementacion_n.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDeImplementacion_n, nodoDePrueba_n, 
					new Punto(nodoDeImplementacion_n.getGrafo().getAncho(), nodoDeImplementacion_n.getGrafo().getAlto()/2), 
					new Punto(0, nodoDePrueba_n.getGrafo().getAlto()/2), 5, 6);
	
			crearInteraccion(pizarraContenedora, f, nodoDePrueba_n, nodoDeMantenimineto_n, 
					new Punto(nodoDePrueba_n.getGrafo().getAncho(), nodoDePrueba_n.getGrafo().getAlto()/2), 
					new Punto(0, nodoDeMantenimineto_n.getGrafo().getAlto()/2), 5, 6);
	}	
	
	/**
	 * Adds the combos that construirElemento later passes to its creation calls, so it has to run
	 * before the diagram is built.
	 */
	@Override
	public void desplegarLibreto (Group plantilla) {
		// The parent's form content is added before this script's combos.
		super.desplegarLibreto(plantilla);

		
		//Procesos
		CProceso = diligenciarRolyComboConProcesos (plantilla, 
				WizardDeLibretos.idioma.getString("proceso"), WizardDeLibretos.idioma.getString("Evolutivo"));

		//Actividades
		CRequerimientos = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("requerimientos"));
		CDiseño = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		CImplementacion = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		CPrueba = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		CMantenimiento = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));

		// The second and third sets repeat exactly the same label keys as the first, so the three
		// rows show identical captions and are told apart only by the field that stores each
		// combo.
		CRequerimientos_i = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("requerimientos"));
		CDiseño_i = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		CImplementacion_i = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		CPrueba_i = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		CMantenimiento_i = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));
		
		CRequerimientos_n = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("requerimientos"));
		CDiseño_n = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("diseno"));
		CImplementacion_n = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("implementacion"));
		CPrueba_n = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("prueba"));
		CMantenimiento_n = diligenciarRolyComboConActividades (plantilla, 
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("mantenimiento"));
		
	}

}
