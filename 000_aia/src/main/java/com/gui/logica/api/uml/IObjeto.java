package com.gui.logica.api.uml;

import com.fGrafico.logica.corazon.grafo.Nodo;

import org.eclipse.swt.events.MouseEvent;

/**
 * Objeto de una secuencia, con su linea de vida.
 */
public interface IObjeto
{
	/**
	 * Abre un foco de vida nuevo en la linea de vida, a la altura del evento (debajo de los otros
	 * si el evento no da altura), y le pone la sentencia.
	 */
	void adicionarSentenciaEnUnaNuevoFocoDeVida(Nodo sentencia, MouseEvent e);
}
