package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;

import fGrafico.IFabricador;

/**
 * Crea el nodo de componente de la pizarra dada, sin pizarra propia: la arma en la pizarra donde
 * se dibuja.
 */
public class FabricaDeComponente implements FabricaDeAArtefacto, IFabricador {
	Pizarra pizarra;

	public FabricaDeComponente(Pizarra pizarra) {
		this.pizarra = pizarra;
	}

	public Object crear() {
		Nodo nodo = new Nodo(new Componente(null));
		nodo.setNombre(nodo.getGrafo().getNombre());
		return nodo;
	}
}
