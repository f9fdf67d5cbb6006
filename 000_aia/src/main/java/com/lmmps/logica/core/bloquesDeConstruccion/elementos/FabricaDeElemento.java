package com.lmmps.logica.core.bloquesDeConstruccion.elementos;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IFabricador;

/**
 * Crea el nodo de un elemento de LMMPS con su contenedor, dentro de la pizarra dada.
 */
public abstract class FabricaDeElemento implements FabricaDeAArtefacto, IFabricador
{
	protected Pizarra pizarra;

	public FabricaDeElemento(Pizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	protected abstract AElemento crearElemento();

	public Object crear()
	{
		AElemento elemento = crearElemento();
		elemento.crearContenedor(pizarra);
		Nodo nodo = new Nodo(elemento);
		nodo.setNombre(elemento.getNombre());
		return nodo;
	}
}
