/*
 * Declares a single no-argument action, crear, for implementers to carry out.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion;

public interface CreadorDeClase {

	public void crear();
}
