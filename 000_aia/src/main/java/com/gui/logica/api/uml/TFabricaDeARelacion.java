package com.gui.logica.api.uml;

/**
 * Fabrica de un tipo de relacion: dice la clase de las relaciones que crea.
 */
public interface TFabricaDeARelacion {

	Class crearClase();
}
