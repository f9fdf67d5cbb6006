package com.gui.logica.api;

import java.util.List;

/**
 * Dialogo que fija, para cada tipo de relacion de un lenguaje, entre que nodos puede ir.
 */
public interface ISeteadorDeRelaciones {

	void crearDialogo(List<String[]> arcosYReglas, List<String[]> nodos, List<String> info);
}
