package com.gui.logica.api.uml_e;

import com.fGrafico.logica.corazon.grafo.Nodo;

import org.eclipse.swt.graphics.Point;

/**
 * Lo que guarda sentencias de una secuencia una debajo de otra (un foco, un if).
 */
public interface IAdicionadorDeSentencia
{
	/**
	 * Pone la sentencia del nodo en la posicion indice (al final si no cabe), desplazada offset.
	 */
	void adicionarSentencia(Nodo nodo, int indice, Point offset);
}
