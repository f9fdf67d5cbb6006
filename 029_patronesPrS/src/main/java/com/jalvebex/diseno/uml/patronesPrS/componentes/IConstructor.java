/*
 * Builds a pattern and returns its pieces as an object array.
 */
package com.jalvebex.diseno.uml.patronesPrS.componentes;

public interface IConstructor {
	Object[] construirPatron();
}
