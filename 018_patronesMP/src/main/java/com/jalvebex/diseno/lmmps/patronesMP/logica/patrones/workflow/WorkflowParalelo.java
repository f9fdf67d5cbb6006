/*
 * Builds a parallel workflow pattern. A process container holds a start activity, a phase and an
 * end activity in a row, joined by straight flows start to phase and phase to end. Inside the
 * phase, two rows of activities at the same x positions, each split by a "..." text, show branches
 * that run side by side. desplegarPatron adds one combo per role. construirElemento builds the
 * nodes and stores them in fields, which construirInteracciones then reads to link start, phase
 * and end.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.workflow;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadInicial;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class WorkflowParalelo extends Patron {
	
	/**
	 * For each role: the combo chosen in the form, the node made from it and the graph of that
	 * node cast to the model type.
	 */
	CCombo CProceso;	
	Nodo nodoDeProceso;
	Proceso proceso;
		
	CCombo CWorkflow;	
	Nodo nodoDeWorkflow;
	Fase Workflow;
	
	CCombo CInicio;	
	Nodo nodoDeInicio;
	ActividadInicial Inicio;

	CCombo CFin;	
	Nodo nodoDeFin;
	ActividadFinal Fin;

	CCombo CActividad00;	
	Nodo nodoDeActividad00;
	Actividad Actividad00;

	CCombo CActividad01;	
	Nodo nodoDeActividad01;
	Actividad Actividad01;

	CCombo CActividad10;	
	Nodo nodoDeActividad10;
	Actividad Actividad10;
	
	CCombo CActividad11;	
	Nodo nodoDeActividad11;
	Actividad Actividad11;
				
	protected Pizarra construirElemento() {
	
		// The process node is built only while nodoDeProceso is null, at 20,20 with fill RGB
		// 255,255,0. Later calls reuse it, while the other nodes are rebuilt.
		if(this.nodoDeProceso==null) {
			this.nodoDeProceso = this.crearProcesoUbicandolo(this.CProceso,20,20);
			this.proceso = (Proceso)this.nodoDeProceso.getGrafo();
			this.proceso.setColorDeRelleno(new Color(255, 255, 0));
		}

		Pizarra pizarra = null;
		// The process container is 160 high, ten more than in the linear and cyclic variants, to
		// fit the taller phase. It gets a profile whose image is looked up in
		// WizardDePatrones.album by the path passed to Perfil.
		if(this.proceso != null) {
			pizarra = this.proceso.getContenedor().getPizarra();
			this.proceso.getContenedor().setAlto(160);
			this.proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_PatronesMP/workflowparalelo.png", WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/workflowparalelo.png"), "", "");
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		} else {
			// No process means the nodes land on the pattern's own board.
			pizarra = this.pizarra;
		}	
		
		// Start, phase and end are added in that order, and the list goes to
		// ordenenarEnLineaRecta.
		List<Nodo> nodos = new ArrayList<Nodo>();

		this.nodoDeInicio = this.crearActividadDeInicio(pizarra, this.CInicio);
		this.Inicio = (ActividadInicial)this.nodoDeInicio.getGrafo();
		nodos.add(this.nodoDeInicio);
				
		this.nodoDeWorkflow = this.crearFase(pizarra, this.CWorkflow);
		this.Workflow = (Fase)this.nodoDeWorkflow.getGrafo();

	    // The phase container is 250 by 80 so that two activity rows, at y 20 and y 50, fit
	    // inside.
	    this.Workflow.getContenedor().setVisible(true);
	    this.Workflow.getContenedor().setAlto(80);
	    this.Workflow.getContenedor().setAncho(250);

	    Pizarra workflow = this.Workflow.getContenedor().getPizarra(); 

	    
	    // CActividad00 and CActividad01 fill the left column at x 20, on rows 20 and 50.
	    this.crearActividadUbicandola(workflow, this.CActividad00, 20, 20);
	    this.crearActividadUbicandola(workflow, this.CActividad01, 20, 50);

	    // A "..." text at x 100 sits on each row between the two columns.
	    this.crearTextoLibre(workflow, "...", 100, 20);
	    this.crearTextoLibre(workflow, "...", 100, 50);
	    
	    // CActividad10 and CActividad11 fill the right column at x 160. None of the four activity
	    // nodes is kept, so no flows are drawn to them.
	    this.crearActividadUbicandola(workflow, this.CActividad10, 160, 20);
	    this.crearActividadUbicandola(workflow, this.CActividad11, 160, 50);

	    
		nodos.add(this.nodoDeWorkflow);

	    this.nodoDeFin = this.crearActividadDeFin(pizarra, this.CFin);
		this.Fin = (ActividadFinal)this.nodoDeFin.getGrafo();
		nodos.add(this.nodoDeFin);

		// With the nodes inside the process, the outer board is refreshed as well, ahead of the
		// inner one and before layout.
		if(pizarra != this.pizarra) {
			this.pizarra.actualizar();
		} 
		pizarra.actualizar();
		
		// The row is laid along y 80 rather than 70, from 10,80 to 200,80, matching the taller
		// phase.
		this.ordenenarEnLineaRecta(nodos, new Point(10, 80), new Point(200, 80), 40, 0);
		// Width is the end node's right edge plus 10: x 290 and width 30 give 330.
		this.proceso.getContenedor().setAncho(this.Fin.getPosicionX()+this.Fin.getAncho()+10);

		return pizarra;
	}
	
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Both flows share one factory. Anchors are relative to each node, so width by half height
		// is the right-middle and 0 by half height is the left-middle; this phase's 80 height puts
		// its anchors at y 40.
		FabricaDeFlujo f = new FabricaDeFlujo(true);
	
		this.crearInteraccion(
				pizarraContenedora, 
				f, 
				this.nodoDeInicio, 
				this.nodoDeWorkflow, 
				new Punto(this.nodoDeInicio.getGrafo().getAncho(), this.nodoDeInicio.getGrafo().getAlto()/2),
				new Punto(0, this.nodoDeWorkflow.getGrafo().getAlto()/2),
				5,
				6);

		this.crearInteraccion(
				pizarraContenedora, 
				f, 
				this.nodoDeWorkflow, 
				this.nodoDeFin, 
				new Punto(this.nodoDeWorkflow.getGrafo().getAncho(), this.nodoDeWorkflow.getGrafo().getAlto()/2),
				new Punto(0, this.nodoDeFin.getGrafo().getAlto()/2),
				5,
				6);
	}

	public void desplegarPatron(Group plantilla) {
		// The superclass setup runs first. The four activity combos are added after the phase
		// combo and before the end combo, all with the same label keys from
		// WizardDePatrones.idioma.
		super.desplegarPatron(plantilla);
	
		this.CProceso   = this.diligenciarRolyComboConProcesos   (plantilla, WizardDePatrones.idioma.getString("proceso"),   WizardDePatrones.idioma.getString("proceso"));
		this.CInicio   	= this.diligenciarRolyComboConActividadesIniciales(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("inicio"));
		this.CWorkflow  = this.diligenciarRolyComboConFases      (plantilla, WizardDePatrones.idioma.getString("fase"),     WizardDePatrones.idioma.getString("workflow"));
		this.CActividad00   	= this.diligenciarRolyComboConActividades(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("actividad"));
		this.CActividad01   	= this.diligenciarRolyComboConActividades(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("actividad"));
		this.CActividad10   	= this.diligenciarRolyComboConActividades(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("actividad"));
		this.CActividad11   	= this.diligenciarRolyComboConActividades(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("actividad"));
		this.CFin      	= this.diligenciarRolyComboConActividadesFinales(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("fin"));
	}
}
