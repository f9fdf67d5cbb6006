package com.gui.logica.api.lmc;

import com.fGrafico.logica.corazon.grafo.Nodo;

import java.util.List;

/**
 * Cuerpo que guarda marcos (nodos) en el orden en que se ejecutan.
 */
public interface IAdicionadorDeMarcos
{
	public List<Nodo> getMarcos();

	public void adicionarNodoConMarco(Nodo nodo);
}
