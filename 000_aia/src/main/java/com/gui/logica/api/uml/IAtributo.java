package com.gui.logica.api.uml;

/**
 * Un atributo tal como lo escribe un generador de codigo.
 */
public interface IAtributo
{
	public void setLinea(int linea);

	public String getAnotacion();

	/**
	 * public, protected, private o package.
	 */
	public String getAcceso();

	/**
	 * "static ", "final " ... con su espacio final, o "".
	 */
	public String getAlcanceyPropiedades();

	public String getTipo();

	public String getNombre();

	/**
	 * "[]" ... o "".
	 */
	public String getMultiplicidad();

	/**
	 * El valor inicial, o "".
	 */
	public String getValor();
}
