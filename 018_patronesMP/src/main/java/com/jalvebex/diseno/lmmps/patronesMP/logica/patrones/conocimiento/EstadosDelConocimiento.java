/*
 * Builds a pattern made of one tacit (blando) knowledge node and one explicit (duro) knowledge
 * node, each created from a combo filled in desplegarPatron, and links them with four labelled use
 * interactions. Two interactions run between the nodes, one in each direction, and each node gets
 * one loop to itself. desplegarPatron must run before construirElemento so the combos exist, and
 * construirElemento must run before construirInteracciones so the node fields are set.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.conocimiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class EstadosDelConocimiento extends Patron {
	CCombo CBlando;
	Nodo nodoDeBlando;
	CCombo CDuro;
	Nodo nodoDeDuro;

	@Override
	protected Pizarra construirElemento() {
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		nodoDeBlando = crearConocimientoBlando(pizarra, CBlando);
		nodos.add(nodoDeBlando);
		nodoDeDuro = crearConocimientoDuro(pizarra, CDuro);
		nodos.add(nodoDeDuro);
		
		pizarra.actualizar();
		// Lays out the two nodes from (40,100) with 120 as the spacing argument, where the two
		// other patterns here pass 60.
		ordenenarEnLineaRecta(nodos,new Point(40,100),new Point(200, 100),120,0,true);
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeUso fu = new FabricaDeUso(true);
		// Arrow from the right edge of blando at a quarter of its height to the left edge of duro.
		// The target's y also uses blando's height: for an 80x60 blando the points are (80,15) and
		// (0,15).
		crearInteraccion(pizarraContenedora,fu,nodoDeBlando,nodoDeDuro,
				new Punto(nodoDeBlando.getGrafo().getAncho(),
						(int)(nodoDeBlando.getGrafo().getAlto()/4.0)),
				new Punto(0,(int)(nodoDeBlando.getGrafo().getAlto()/4.0)),5,6,WizardDePatrones.idioma.getString("externalizacion"));
		// Loop on blando from the top edge at three quarters of its width to the right edge at a
		// quarter of its height. For width 80 and height 60 these are (60,0) and (80,15).
		crearInteraccion(pizarraContenedora,fu,nodoDeBlando,nodoDeBlando,
				new Punto(nodoDeBlando.getGrafo().getAncho()-(int)(nodoDeBlando.getGrafo().getAncho()*0.25),
						0),
				new Punto(nodoDeBlando.getGrafo().getAncho(),(int)(nodoDeBlando.getGrafo().getAlto()/4.0)),6,5,WizardDePatrones.idioma.getString("socializacion"));
		// Arrow from duro's bottom-left corner (0, alto) to blando's bottom-right corner (ancho,
		// alto).
		crearInteraccion(pizarraContenedora,fu,nodoDeDuro,nodoDeBlando,
				new Punto(0,(int)(nodoDeDuro.getGrafo().getAlto()*1)),
				new Punto(nodoDeBlando.getGrafo().getAncho(),(int)(nodoDeBlando.getGrafo().getAlto()*1)),6,5,WizardDePatrones.idioma.getString("internalizacion"));
		// Same loop shape as blando's, computed from duro's own size.
		crearInteraccion(pizarraContenedora,fu,nodoDeDuro,nodoDeDuro,
				new Punto(nodoDeDuro.getGrafo().getAncho()-(int)(nodoDeDuro.getGrafo().getAncho()*0.25),
						0),
				new Punto(nodoDeDuro.getGrafo().getAncho(),(int)(nodoDeDuro.getGrafo().getAlto()/4.0)),6,5,WizardDePatrones.idioma.getString("combinacion"));
	}
	@Override
	public void desplegarPatron(Group plantilla){
		super.desplegarPatron(plantilla);
		// Each combo gets the same translated text for both string arguments.
		CBlando = diligenciarRolyComboConConocimientoBlando(plantilla, WizardDePatrones.idioma.getString("tacito"),
				WizardDePatrones.idioma.getString("tacito"));
		CDuro = diligenciarRolyComboConConocimientoDuro(plantilla, WizardDePatrones.idioma.getString("explicito"),
				WizardDePatrones.idioma.getString("explicito"));
	}
}
