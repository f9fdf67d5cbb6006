/*
 * A callback with one method, actualizar, that takes a single untyped argument.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia;

public interface IObservador {
	void actualizar(Object param);
}
