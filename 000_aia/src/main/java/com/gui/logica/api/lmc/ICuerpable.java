package com.gui.logica.api.lmc;

/**
 * Marco que tiene cuerpos con otros marcos.
 */
public interface ICuerpable
{
	public IAdicionadorDeMarcos[] getCuerpos();
}
