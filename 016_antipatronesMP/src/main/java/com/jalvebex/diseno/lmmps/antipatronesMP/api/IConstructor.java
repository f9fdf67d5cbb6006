package com.jalvebex.diseno.lmmps.antipatronesMP.api;

/**
 * Interfaz que exige metodo necesario para instanciar un antipatron
 */
public interface IConstructor {
	/**
	 * metodo que permite instanciar un antipatron
	 */
	public Object[] construirAntiPatron();
}
