/*
 * Builds a new graph node wrapping a fresh interface and copies the element's name onto the node,
 * so both start with the same label. Each call to crear yields a separate node.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import fGrafico.IFabricador;

/**
 * Crea el nodo de interface de la pizarra dada.
 */
public class FabricaDeInterface implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeInterface(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Interface());
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
