package com.gui.presentacion.marcoGrafico.partes;

import com.fGrafico.logica.corazon.grafo.Nodo;

import fGrafico.IContenedorDeGrafos;

import java.util.List;

/**
 * Contenedor de grafos de un elemento que anida otros (un componente ...): guarda la pizarra
 * propia donde estan sus nodos.
 */
public class Pizarrita implements IContenedorDeGrafos
{
	Pizarra pizarra;

	public Pizarrita(Pizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	public Pizarra getPizarra()
	{
		return pizarra;
	}

	public List<Nodo> getNodos()
	{
		return pizarra.getNodos();
	}
}
