/*
 * Builds a pattern with a role node between a tacit (blando) knowledge node and an explicit (duro)
 * knowledge node, each chosen through a combo filled in desplegarPatron. The nodes are laid out in
 * a row, and two possession (tenencia) links run from the role to each knowledge node. The combos
 * must exist before construirElemento runs, and the nodes before construirInteracciones runs.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.conocimiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeTenencia;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class RecipienteDeConocimiento extends Patron {
	CCombo CRol;
	Nodo nodoDeRol;
	CCombo CBlando;
	Nodo nodoDeBlando;
	CCombo CDuro;
	Nodo nodoDeDuro;

	@Override
	protected Pizarra construirElemento() {
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		nodoDeBlando = crearConocimientoBlando(pizarra, CBlando);
		nodos.add(nodoDeBlando);
		nodoDeRol = crearRol(pizarra, CRol);
		nodos.add(nodoDeRol);
		nodoDeDuro = crearConocimientoDuro(pizarra, CDuro);
		nodos.add(nodoDeDuro);
		
		pizarra.actualizar();
		ordenenarEnLineaRecta(nodos,new Point(40,100),new Point(200, 100),60,0,true);
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// The single factory is reused for both links.
		FabricaDeTenencia fu = new FabricaDeTenencia(true);
		// Link from the middle of the role's left edge to the middle of blando's right edge. The
		// heights are divided as doubles and then truncated, so a height of 51 gives 25.5 and then
		// 25.
		crearInteraccion(pizarraContenedora,fu,nodoDeRol,nodoDeBlando,
				new Punto(0,(int)(nodoDeRol.getGrafo().getAlto()/2.0)),
				new Punto(nodoDeBlando.getGrafo().getAncho(),(int)(nodoDeBlando.getGrafo().getAlto()/2.0)),6,5);
		// Mirror of the first link: from the middle of the role's right edge to the middle of
		// duro's left edge.
		crearInteraccion(pizarraContenedora,fu,nodoDeRol,nodoDeDuro,
				new Punto(nodoDeRol.getGrafo().getAncho(),(int)(nodoDeRol.getGrafo().getAlto()/2.0)),
				new Punto(0,(int)(nodoDeDuro.getGrafo().getAlto()/2.0)),5,6);
	}
	@Override
	public void desplegarPatron(Group plantilla){
		super.desplegarPatron(plantilla);
		
		CRol = diligenciarRolyComboConRol(plantilla, WizardDePatrones.idioma.getString("rol"),
				WizardDePatrones.idioma.getString("rol"));
		
		CBlando = diligenciarRolyComboConConocimientoBlando(plantilla, WizardDePatrones.idioma.getString("tacito"),
				WizardDePatrones.idioma.getString("tacito"));
		
		CDuro = diligenciarRolyComboConConocimientoDuro(plantilla, WizardDePatrones.idioma.getString("explicito"),
				WizardDePatrones.idioma.getString("explicito"));
	}
}
