/*
 * Builds a traceability pattern: a process whose container holds three artifact nodes chained by
 * holding links, with a level division after each artifact. desplegarPatron fills a process combo
 * and three artifact combos. construirElemento creates the process or reuses it, puts the
 * artifacts on the process container's board, adds the divisions and returns that board.
 * construirInteracciones then links artifact 1 to artifact 2 and artifact 2 to artifact 3, using
 * the node fields that construirElemento set.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.entradasalida;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeTenencia;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Trazabilidad extends Patron {
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	CCombo CArtefacto1;
	Nodo nodoDeArtefacto1;
	
	CCombo CArtefacto2;
	Nodo nodoDeArtefacto2;
	
	CCombo CArtefacto3;
	Nodo nodoDeArtefacto3;

	@Override
	protected Pizarra construirElemento() {
		// The board starts as null and is chosen below; it is also the board the method returns.
		Pizarra pizarra= null;
		
		// The process node is created only on the first build. Later builds keep the same node and
		// recreate only the artifacts and divisions.
		if(this.nodoDeProceso == null){
			this.nodoDeProceso= this.crearProcesoUbicandolo(this.CProceso, 50, 20);
			this.proceso = (Proceso) this.nodoDeProceso.getGrafo();
		}
		
		// When a process exists, the artifacts go on its container's board, and that container is
		// set 90 high and made visible. Otherwise they fall back to the pattern's own board.
		if(this.nodoDeProceso != null){
			this.proceso = (Proceso) this.nodoDeProceso.getGrafo();
			pizarra= this.proceso.getContenedor().getPizarra();
			this.proceso.getContenedor().setAlto(90);
			this.proceso.getContenedor().setVisible(true);
			
			Perfil perfil= new Perfil("","AIA_LMMPS_PatronesMP/trazabilidad.png",WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/trazabilidad.png"),"","");
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		}
		else
			pizarra= this.pizarra;
		
		List<Nodo> nodos= new ArrayList<Nodo>();
		
		this.nodoDeArtefacto1= this.crearInsumo(pizarra, this.CArtefacto1);
		nodos.add(this.nodoDeArtefacto1);
		
		this.nodoDeArtefacto2= this.crearInsumo(pizarra, this.CArtefacto2);
		nodos.add(this.nodoDeArtefacto2);
		
		this.nodoDeArtefacto3= this.crearInsumo(pizarra, this.CArtefacto3);
		nodos.add(this.nodoDeArtefacto3);
		
		// When the artifacts live on the container's board, the pattern's own board is refreshed
		// too, not just the one being returned.
		if(pizarra != this.pizarra)
			this.pizarra.actualizar();
		
		pizarra.actualizar();
		// The artifacts are laid out from (10,50) on the chosen board, in list order 1, 2, 3,
		// before their positions are read to place the divisions.
		this.ordenenarEnLineaRecta(nodos, new Point(10,50), new Point(200,50), 40,0);
		
		if(this.nodoDeProceso != null){
			List<Nodo> nodosDeDivisiones= new ArrayList<Nodo>();
			
			// Each division sits 20 past its artifact's right edge; for example, an artifact at x
			// 10 and 60 wide puts its division at x 90.
			int x= this.nodoDeArtefacto1.getGrafo().getPosicionX()+this.nodoDeArtefacto1.getGrafo().getAncho()+20;
			nodosDeDivisiones.add(this.crearDivision(WizardDePatrones.idioma.getString("nivel1"), 1, x));
			
			x= this.nodoDeArtefacto2.getGrafo().getPosicionX()+this.nodoDeArtefacto2.getGrafo().getAncho()+20;
			nodosDeDivisiones.add(this.crearDivision(WizardDePatrones.idioma.getString("niveli"), 1, x));
			
			x= this.nodoDeArtefacto3.getGrafo().getPosicionX()+this.nodoDeArtefacto3.getGrafo().getAncho()+20;
			nodosDeDivisiones.add(this.crearDivision(WizardDePatrones.idioma.getString("niveln"), 1, x));
			
			this.proceso.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);
			// The container's width is set to the last division's x, so the container ends at the
			// third level line. For example, a third artifact at x 170 and 60 wide gives a width
			// of 250.
			this.proceso.getContenedor().setAncho(x);
		}
		
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeTenencia f= new FabricaDeTenencia(true);
		
		// Links follow the chain from left to right, each from the source's right edge at half
		// height to the target's left edge at half height. Artifacts 1 and 3 are not linked
		// directly.
		crearInteraccion(pizarraContenedora, f, this.nodoDeArtefacto1, this.nodoDeArtefacto2, new Punto(this.nodoDeArtefacto1.getGrafo().getAncho(),this.nodoDeArtefacto1.getGrafo().getAlto()/2), new Punto(0,this.nodoDeArtefacto2.getGrafo().getAlto()/2), 5, 6);
		crearInteraccion(pizarraContenedora, f, this.nodoDeArtefacto2, this.nodoDeArtefacto3, new Punto(this.nodoDeArtefacto2.getGrafo().getAncho(),this.nodoDeArtefacto2.getGrafo().getAlto()/2), new Punto(0,this.nodoDeArtefacto3.getGrafo().getAlto()/2), 5, 6);
	}

	@Override
	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);
		this.CProceso= this.diligenciarRolyComboConProcesos(plantilla, WizardDePatrones.idioma.getString("proceso"), WizardDePatrones.idioma.getString("proceso"));
		
		// The three artifact combos share one label key and differ only in their second key, which
		// pairs with the level keys used for the three divisions.
		this.CArtefacto1= this.diligenciarRolyComboConInsumos(plantilla, WizardDePatrones.idioma.getString("artefacto"), WizardDePatrones.idioma.getString("artefacto1"));
		this.CArtefacto2= this.diligenciarRolyComboConInsumos(plantilla, WizardDePatrones.idioma.getString("artefacto"), WizardDePatrones.idioma.getString("artefactoi"));
		this.CArtefacto3= this.diligenciarRolyComboConInsumos(plantilla, WizardDePatrones.idioma.getString("artefacto"), WizardDePatrones.idioma.getString("artefacton"));
	}	
}
