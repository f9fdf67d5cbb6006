package com.gui.logica.api.uml;

import com.fGrafico.logica.corazon.grafo.Nodo;

/**
 * Mensaje de una secuencia: sale de un foco fuente y abre un foco objetivo.
 */
public interface IMensaje
{
	Nodo getFocoFuente();
}
