/*
 * Builds a cyclic workflow pattern as a diagram: a process container holds a start activity, a
 * phase and an end activity on one line. Flows run start to phase to end, and a segmented flow
 * returns from end to start. desplegarPatron adds one selection combo per role to the form.
 * construirElemento turns those choices into nodes and stores them in fields.
 * construirInteracciones reads those node fields to draw the flows, so it depends on
 * construirElemento having run first.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.workflow;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadInicial;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class WorkflowCiclico extends Patron {
	
	/**
	 * Each role keeps three fields: the combo that picks it in the form, the diagram node built
	 * from that choice, and that node's graph cast to its model type.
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
			
	protected Pizarra construirElemento() {
	
		// Only the first call builds the process, at 20,20 from the CProceso choice, filled with
		// RGB 255,255,0. Later calls reuse it, while start, phase and end nodes are made again
		// each time.
		if(this.nodoDeProceso==null) {
			this.nodoDeProceso = this.crearProcesoUbicandolo(this.CProceso,20,20);
			this.proceso = (Proceso)this.nodoDeProceso.getGrafo();
			this.proceso.setColorDeRelleno(new Color(255, 255, 0));
		}

		Pizarra pizarra = null;
		// With a process, the nodes go on its inner board. Its container is shown at height 150
		// and gets a profile whose image is fetched from WizardDePatrones.album by the same path
		// given to Perfil.
		if(this.proceso != null) {
			pizarra = this.proceso.getContenedor().getPizarra();
			this.proceso.getContenedor().setAlto(150);
			this.proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_PatronesMP/workflowciclico.png", WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/workflowciclico.png"), "", "");
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		} else {
			// With no process, the nodes go straight onto the pattern's own board.
			pizarra = this.pizarra;
		}
		
		// Nodes are added as start, phase, end, and this list is what ordenenarEnLineaRecta
		// receives.
		List<Nodo> nodos = new ArrayList<Nodo>();

		this.nodoDeInicio = this.crearActividadDeInicio(pizarra, this.CInicio);
		this.Inicio = (ActividadInicial)this.nodoDeInicio.getGrafo();
		nodos.add(this.nodoDeInicio);
				
		this.nodoDeWorkflow = this.crearFase(pizarra, this.CWorkflow);
		this.Workflow = (Fase)this.nodoDeWorkflow.getGrafo();
	    
		// The phase container is opened at 250 by 40, and only a "..." text at 100,10 goes on its
		// inner board, with no activity nodes.
		this.Workflow.getContenedor().setVisible(true);
	    this.Workflow.getContenedor().setAlto(40);
	    this.Workflow.getContenedor().setAncho(250);

	    Pizarra workflow = this.Workflow.getContenedor().getPizarra(); 
	    
	    this.crearTextoLibre(workflow, "...", 100, 10);
	    
		nodos.add(this.nodoDeWorkflow);

	    this.nodoDeFin = this.crearActividadDeFin(pizarra, this.CFin);
		this.Fin = (ActividadFinal)this.nodoDeFin.getGrafo();
		nodos.add(this.nodoDeFin);

		// When the nodes sit inside the process, the outer board is refreshed as well as the inner
		// one, both before the layout step.
		if(pizarra != this.pizarra) {
			this.pizarra.actualizar();
		} 
		pizarra.actualizar();
		
		// Lines the three nodes up along the horizontal segment from 10,70 to 200,70.
		this.ordenenarEnLineaRecta(nodos, new Point(10, 70), new Point(200, 70), 40, 0);
		// Process width follows the end node: Fin at x 300 and 30 wide gives 300+30+10 = 340, a 10
		// margin on the right.
		this.proceso.getContenedor().setAncho(this.Fin.getPosicionX()+this.Fin.getAncho()+10);

		return pizarra;
	}
	
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Anchor points are relative to their node. Width by half height is the middle of the
		// right side, and 0 by half height is the middle of the left side. A 30 by 20 start node
		// gives 30,10.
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

		// Second straight flow, from the phase's right-middle to the end's left-middle, reusing
		// the same factory.
		this.crearInteraccion(
				pizarraContenedora, 
				f, 
				this.nodoDeWorkflow, 
				this.nodoDeFin, 
				new Punto(this.nodoDeWorkflow.getGrafo().getAncho(), this.nodoDeWorkflow.getGrafo().getAlto()/2),
				new Punto(0, this.nodoDeFin.getGrafo().getAlto()/2),
				5,
				6);

		// Flujo de retorno del fin al inicio, desviado por debajo de los nodos
		f = new FabricaDeFlujo("RectaSegmentada", true);
		// Leaves Fin at bottom centre and enters Inicio at bottom centre; the int cast truncates,
		// so a width of 31 gives 15. The casts throw ClassCastException unless crearInteraccion
		// returns a Flujo whose line implementer is a RectaSegmentada.
		RectaSegmentada recta = (RectaSegmentada)((Flujo)this.crearInteraccion(
				pizarraContenedora, 
				f, 
				this.nodoDeFin, 
				this.nodoDeInicio, 
				new Punto((int)(0.5*this.nodoDeFin.getGrafo().getAncho()), this.nodoDeFin.getGrafo().getAlto()),
				new Punto(this.nodoDeInicio.getGrafo().getAncho()/2, this.nodoDeInicio.getGrafo().getAlto()),
				5,
				5)).getImplementadorDeRecta();
		
		// Shifts the middle segment by 0,-35, measured from the flow's start point.
		recta.correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,-35), pizarra);		
	}

	public void desplegarPatron(Group plantilla) {
		// The superclass setup runs first. Then one combo per role is added, each labelled with
		// texts fetched by key from WizardDePatrones.idioma.
		super.desplegarPatron(plantilla);
	
		this.CProceso   = this.diligenciarRolyComboConProcesos   (plantilla, WizardDePatrones.idioma.getString("proceso"),   WizardDePatrones.idioma.getString("proceso"));
		this.CInicio   	= this.diligenciarRolyComboConActividadesIniciales(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("inicio"));
		this.CWorkflow  = this.diligenciarRolyComboConFases      (plantilla, WizardDePatrones.idioma.getString("fase"),     WizardDePatrones.idioma.getString("workflow"));
		this.CFin      	= this.diligenciarRolyComboConActividadesFinales(plantilla, WizardDePatrones.idioma.getString("actividad"), WizardDePatrones.idioma.getString("fin"));
	}
}
