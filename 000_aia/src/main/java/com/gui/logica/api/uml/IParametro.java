package com.gui.logica.api.uml;

public interface IParametro
{
	/**
	 * El parametro como se escribe en la firma: "tipo nombre".
	 */
	public String getArgumento();
}
