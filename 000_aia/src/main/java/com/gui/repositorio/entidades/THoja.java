/*
 * Serializable record of one saved sheet, with its nodes and its arcs kept in two public lists.
 */
package com.gui.repositorio.entidades;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Una hoja guardada de un cuaderno: sus nodos y sus arcos.
 */
public class THoja implements Serializable
{
	static final long serialVersionUID = 1705197201;

	public List<Nodo> nodos;
	public List<Arco> arcos;

	public THoja()
	{
		// Starts with empty lists, so a new sheet never holds null lists.
		this(new ArrayList<Nodo>(), new ArrayList<Arco>());
	}

	public THoja(List<Nodo> nodos, List<Arco> arcos)
	{
		// Stores the given lists themselves, so later changes made through them show in the sheet.
		this.nodos = nodos;
		this.arcos = arcos;
	}
}
