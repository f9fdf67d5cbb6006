/*
 * Builds sequence-diagram objects. Each crear call wraps a new Objeto in a fresh Nodo named
 * "Objeto" for the board to place.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import fGrafico.IFabricador;

/**
 * Crea el nodo de un objeto de secuencia de la pizarra dada.
 */
public class FabricaDeObjetoDeSecuencia implements FabricaDeAArtefacto, IFabricador
{
	Pizarra pizarra;

	public FabricaDeObjetoDeSecuencia(Pizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	public Object crear()
	{
		// Unlike FabricaDeEstado, this returns the Nodo itself rather than the bare graph object.
		Nodo nodo = new Nodo(new Objeto());
		nodo.setNombre("Objeto");
		return nodo;
	}
}
