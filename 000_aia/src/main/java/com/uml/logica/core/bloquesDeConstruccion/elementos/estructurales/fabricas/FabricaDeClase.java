/*
 * Builds a new graph node wrapping a fresh class and copies the class's name onto the node, so
 * both start with the same label. Each call to crear yields a separate node.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

import fGrafico.IFabricador;

/**
 * Crea el nodo de clase de la pizarra dada.
 */
public class FabricaDeClase implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeClase(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Clase());
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
