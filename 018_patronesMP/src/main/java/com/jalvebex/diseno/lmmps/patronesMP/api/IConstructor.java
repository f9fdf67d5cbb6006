/*
 * Contract for an object that builds a pattern and returns what it created.
 */
package com.jalvebex.diseno.lmmps.patronesMP.api;

public interface IConstructor {
	public Object[] construirPatron();
}
