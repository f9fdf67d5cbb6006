/*
 * Builds an input-output pattern: an input node and a result node joined through a process.
 * desplegarPatron fills a process combo, an input combo and a result combo. construirElemento
 * creates the input node, a process node with this pattern's image profile, and the result node,
 * then lays the three out in that order. construirInteracciones joins the process to the input and
 * to the result. It reads the node fields that construirElemento sets, so it must run after it.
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

public class InsumoProducto extends Patron {
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	CCombo CEntrada;
	Nodo nodoDeEntrada;
	
	CCombo CSalida;
	Nodo nodoDeSalida;

	@Override
	protected Pizarra construirElemento() {
		// The list order (input, process, result) is the order passed to the line layout call at
		// the end.
		List<Nodo> nodos= new ArrayList<Nodo>();
		
		this.nodoDeEntrada = this.crearInsumo(this.pizarra, this.CEntrada);
		nodos.add(this.nodoDeEntrada);
		
		// Unlike the calls that create the input and result nodes, this overload receives no
		// board; it places the process at (170,100), and the layout call also receives this node.
		this.nodoDeProceso = this.crearProcesoUbicandolo(this.CProceso, 170, 100);
		this.proceso = (Proceso) this.nodoDeProceso.getGrafo();
		
		Perfil perfil= new Perfil("","AIA_LMMPS_PatronesMP/insumoproducto.png",WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/insumoproducto.png"),"","");
		perfil.getImagenDeEstereotipo(this.proceso);
		this.proceso.setPerfil(perfil);
		
		nodos.add(this.nodoDeProceso);
		
		this.nodoDeSalida = this.crearResultado(this.pizarra, this.CSalida);
		nodos.add(this.nodoDeSalida);
		
		this.pizarra.actualizar();
		this.ordenenarEnLineaRecta(nodos, new Point(40,100), new Point(200,100), 60,0, true);
		
		return this.pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// A single holding factory serves both links. The process is the source of each link,
		// anchored at its left edge at half height toward the input and at its right edge at half
		// height toward the result. Each link meets the other node's facing edge at half height.
		FabricaDeTenencia ft= new FabricaDeTenencia(true);
		this.crearInteraccion(pizarraContenedora, ft, this.nodoDeProceso, this.nodoDeEntrada, new Punto(0,this.nodoDeProceso.getGrafo().getAlto()/2), new Punto(this.nodoDeEntrada.getGrafo().getAncho(),this.nodoDeEntrada.getGrafo().getAlto()/2), 5, 6);
		this.crearInteraccion(pizarraContenedora, ft, this.nodoDeProceso, this.nodoDeSalida, new Punto(this.nodoDeProceso.getGrafo().getAncho(),this.nodoDeProceso.getGrafo().getAlto()/2), new Punto(0, this.nodoDeSalida.getGrafo().getAlto()/2), 5, 6);
	}

	@Override
	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);
		this.CProceso= this.diligenciarRolyComboConProcesos(plantilla, WizardDePatrones.idioma.getString("proceso"), WizardDePatrones.idioma.getString("proceso"));
				
		// The input and result combos are filled by different helpers, while the process combo
		// uses the same helper as the other patterns.
		this.CEntrada= this.diligenciarRolyComboConInsumos(plantilla, WizardDePatrones.idioma.getString("entrada"), WizardDePatrones.idioma.getString("entrada"));
		this.CSalida= this.diligenciarRolyComboConResultados(plantilla, WizardDePatrones.idioma.getString("salida"), WizardDePatrones.idioma.getString("salida"));
	}	
}
