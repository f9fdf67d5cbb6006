/*
 * Builds the role rotation pattern: two roles chosen through combos, followed by a "..." text
 * node, all in one row, with an ownership link from role i to role j. desplegarPatron must run
 * before construirElemento. construirInteracciones then reads the node fields that
 * construirElemento fills.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.participantes;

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

public class RotacionDeRoles extends Patron {

	CCombo CRoli;
	Nodo nodoDeRoli;

	CCombo CRolj;
	Nodo nodoDeRolj;

	protected Pizarra construirElemento() {
		List<Nodo> nodos = new ArrayList<Nodo>();

		nodoDeRoli = this.crearRol(this.pizarra, this.CRoli);
		nodos.add(nodoDeRoli);

		nodoDeRolj = this.crearRol(this.pizarra, this.CRolj);
		nodos.add(nodoDeRolj);

		// The "..." text is created at (240,90) and added after both roles, so it is arranged in
		// the row with them.
		nodos.add(this.crearTextoLibre(pizarra, "...", 240, 90));

		this.pizarra.actualizar();

		this.ordenenarEnLineaRecta(nodos, new Point(40, 100), new Point(200,
				100), 60, 0, true);

		return pizarra;
	}

	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeTenencia ft = new FabricaDeTenencia(true);
		// The link leaves role i at its right-edge middle and reaches role j at its left-edge
		// middle, for example (0,30) on a role 60 tall.
		crearInteraccion(pizarraContenedora, ft, nodoDeRoli, nodoDeRolj,
				new Punto(nodoDeRoli.getGrafo().getAncho(), nodoDeRoli
						.getGrafo().getAlto() / 2), new Punto(0, nodoDeRolj
						.getGrafo().getAlto() / 2), 5, 6);
	}

	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);
		CRoli = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol_i"),
				WizardDePatrones.idioma.getString("rol_i"));
		this.CRolj = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol_j"),
				WizardDePatrones.idioma.getString("rol_j"));
	}

}
