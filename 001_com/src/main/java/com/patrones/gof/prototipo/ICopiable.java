package com.patrones.gof.prototipo;

import java.io.Serializable;

/**
 * Lo que se copia guardandose (Punto lleva su serialVersionUID): un diagrama se guarda con los
 * puntos de sus trazos.
 */
public interface ICopiable extends Serializable
{
}
