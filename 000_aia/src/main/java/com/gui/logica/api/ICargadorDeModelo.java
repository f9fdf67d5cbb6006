package com.gui.logica.api;

/**
 * Lee un fuente y lo vuelca en el clasificador dado.
 */
public interface ICargadorDeModelo
{
	public void cargarModelo(String[] inFuente, ICategoria outClasificador, Object inoutInfoExtra);
}
