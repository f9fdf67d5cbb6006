/*
 * Builds a pattern of an input knowledge node, a process node and an output knowledge node, each
 * chosen through a combo filled in desplegarPatron. The process shape is given a profile whose
 * image comes from the album. The process uses the input and generates the output. desplegarPatron
 * must run before construirElemento, and construirElemento before construirInteracciones, because
 * each step reads fields the earlier one sets.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.conocimiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeGeneracion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class ProduccionDeConocimiento extends Patron {
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	CCombo CBlandoEntrada;
	Nodo nodoDeBlandoEntrada;
	CCombo CBlandoSalida;
	Nodo nodoDeBlandoSalida;

	@Override
	protected Pizarra construirElemento() {
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		nodoDeBlandoEntrada = crearConocimientoBlando(pizarra, CBlandoEntrada);
		nodos.add(nodoDeBlandoEntrada);
		
		nodoDeProceso = crearProcesoUbicandolo(pizarra, CProceso, 0, 0);
				// The cast assumes the node created for a process carries a Proceso graph; any
				// other graph type would throw here.
				proceso = (Proceso) nodoDeProceso.getGrafo();
					// The profile's image path and its album image use the same resource, so the
					// two always match.
					Perfil perfil = new Perfil("","AIA_LMMPS_PatronesMP/producciondeconocimiento.png",
							WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/producciondeconocimiento.png"),"","");

					perfil.getImagenDeEstereotipo(proceso);
					proceso.setPerfil(perfil);
		// The list holds the input, the process and the output in that order, and it is passed in
		// that order to ordenenarEnLineaRecta.
		nodos.add(nodoDeProceso);
		
		nodoDeBlandoSalida = crearConocimientoBlando(pizarra, CBlandoSalida);
		nodos.add(nodoDeBlandoSalida);
		
		pizarra.actualizar();
		ordenenarEnLineaRecta(nodos,new Point(40,100),new Point(200, 100),60,0,true);
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeUso fu = new FabricaDeUso(true);
		// Use link from the middle of the process's left edge to the middle of the input's right
		// edge. The heights are halved with integer division, so a height of 45 gives y = 22.
		crearInteraccion(pizarraContenedora,fu,nodoDeProceso,nodoDeBlandoEntrada,
				new Punto(0,nodoDeProceso.getGrafo().getAlto()/2),
				new Punto(nodoDeBlandoEntrada.getGrafo().getAncho(),nodoDeBlandoEntrada.getGrafo().getAlto()/2),5,6);
		FabricaDeGeneracion fl = new FabricaDeGeneracion(true);
		// Generation link from the middle of the process's right edge to the middle of the
		// output's left edge.
		crearInteraccion(pizarraContenedora,fl,nodoDeProceso,nodoDeBlandoSalida,
				new Punto(nodoDeProceso.getGrafo().getAncho(),nodoDeProceso.getGrafo().getAlto()/2),
				new Punto(0,nodoDeBlandoSalida.getGrafo().getAlto()/2),5,6);
	}
	@Override
	public void desplegarPatron(Group plantilla){
		super.desplegarPatron(plantilla);
		
		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDePatrones.idioma.getString("proceso"),
				WizardDePatrones.idioma.getString("proceso"));
		
		// Both knowledge combos get the same "conocimiento" text, so only their order tells input
		// from output.
		CBlandoEntrada = diligenciarRolyComboConConocimientoBlando(plantilla, WizardDePatrones.idioma.getString("conocimiento"),
				WizardDePatrones.idioma.getString("conocimiento"));
		
		CBlandoSalida = diligenciarRolyComboConConocimientoBlando(plantilla, WizardDePatrones.idioma.getString("conocimiento"),
				WizardDePatrones.idioma.getString("conocimiento"));
	}
}
