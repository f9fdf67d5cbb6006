/*
 * Builds a new graph node wrapping a fresh actor and copies the actor's name onto the node, so
 * node and element start with the same label. Each call to crear yields a separate node.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Actor;

import fGrafico.IFabricador;

/**
 * Crea el nodo de actor de la pizarra dada.
 */
public class FabricaDeActor implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeActor(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Actor());
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
