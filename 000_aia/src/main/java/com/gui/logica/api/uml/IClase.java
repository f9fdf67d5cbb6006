/*
 * Declares no methods, so an implementing type needs no extra code and only carries the type.
 */
package com.gui.logica.api.uml;

public interface IClase
{
}
