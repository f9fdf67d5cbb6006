/*
 * Declares a single notification method, cambiado, that each implementing colleague provides.
 */
package com.patrones.gof.mediador;

public interface IColega
{
	void cambiado();
}
