/*
 * Keeps the child frame nodes of one owning frame in execution order; adding a node also records
 * the owner as the container of its frame.
 */
package com.lmc.logica.core.kernel;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.lmc.IAdicionadorDeMarcos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuerpo de un marco: sus marcos en el orden en que se ejecutan.
 */
public class Cuerpo implements IAdicionadorDeMarcos, Serializable
{
	static final long serialVersionUID = 1705197201;

	MarcoConceptual dueno;
	List<Nodo> marcos = new ArrayList<Nodo>();

	public Cuerpo(MarcoConceptual dueno)
	{
		this.dueno = dueno;
	}

	public List<Nodo> getMarcos()
	{
		return marcos;
	}

	public void adicionarNodoConMarco(Nodo nodo)
	{
		marcos.add(nodo);
		// Elaboracion.aceptaMarco reads this container to find its TryCatch.
		nodo.getGrafo().setElementoVisualEnElQueEstaContenido(dueno);
	}
}
