package com.gui.logica.api.uml;

import fGrafico.ILineaDeTexto;

import java.util.List;

/**
 * Una operacion tal como la escribe un generador de codigo.
 */
public interface IOperacion
{
	public void setLinea(int linea);

	public String getAnotacion();

	public CharSequence getDocumentacion();

	public String getNombre();

	/**
	 * public, protected, private o package.
	 */
	public String getAcceso();

	public boolean isAbstracta();

	/**
	 * "static ", "final " ... con su espacio final, o "".
	 */
	public String getAlcanceyPropiedades();

	public String getRetorno();

	public List<? extends IParametro> getParametros();

	/**
	 * El cuerpo, sin las llaves.
	 */
	public CharSequence getCodigo();

	/**
	 * Propiedades de la operacion, por ejemplo "default".
	 */
	public String getPropiedades();

	public ILineaDeTexto getFirma();
}
