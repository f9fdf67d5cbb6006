package com.fGrafico.logica.patrones.proximity.separador;

import com.gui.logica.api.IMedicion;

import java.util.List;

/**
 * Elemento que un IMedidor puede medir: guarda el medidor que se le asigna, se hace medir por el y
 * ofrece las mediciones que este le dejo.
 */
public interface IMedible
{
	public void setMedidor(IMedidor medidor);

	public IMedidor getMedidor();

	public void medir();

	public List<IMedicion> getMedidicones();
}
