package com.gui.logica.api.uml;

import com.gui.logica.api.ICategoria;

public interface IImplementacion
{
	public String getNombre();

	/**
	 * El clasificador al que se refiere el nombre, o null si no esta en el modelo.
	 */
	public ICategoria getClasificador();
}
