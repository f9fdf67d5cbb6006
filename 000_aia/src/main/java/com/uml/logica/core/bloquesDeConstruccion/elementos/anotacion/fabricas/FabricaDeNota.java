/*
 * Creates a board node that wraps a new, empty Nota.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;

import fGrafico.IFabricador;

/**
 * Crea el nodo de nota de la pizarra dada.
 */
public class FabricaDeNota implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeNota(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Nota());
		// The node copies its grafo's name, which for a Nota is always the empty string that
		// Nota.getNombre returns.
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
