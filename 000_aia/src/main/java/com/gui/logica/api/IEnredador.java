/*
 * Declares no methods, so implementing it only adds a type that other code can test for.
 */
package com.gui.logica.api;

public interface IEnredador
{
}
