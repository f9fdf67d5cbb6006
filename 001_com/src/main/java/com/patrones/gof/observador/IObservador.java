/*
 * Single-method callback whose actualizar receives an untyped Object, possibly null.
 */
package com.patrones.gof.observador;

public interface IObservador
{
    void actualizar(Object objeto);
}
