/*
 * Contract for an object that builds a libreto when asked.
 */
package com.jalvebex.diseno.lmc.libretosLMC.api;

public interface IConstructor {
	public Object[] construirLibreto();
}
