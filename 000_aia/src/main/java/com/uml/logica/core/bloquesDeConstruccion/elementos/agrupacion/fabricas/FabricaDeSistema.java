/*
 * Creates a board node that wraps a new Sistema, whose constructor names it "Sistema" and gives it
 * lateral and vertical resizing.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;

import fGrafico.IFabricador;

/**
 * Crea el nodo de sistema de la pizarra dada.
 */
public class FabricaDeSistema implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeSistema(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Sistema());
		// The node copies its grafo's name, so a new system node starts out named "Sistema".
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
