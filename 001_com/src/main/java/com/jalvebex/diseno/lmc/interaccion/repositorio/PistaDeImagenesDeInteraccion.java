/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvebex.diseno.lmc.interaccion.repositorio;

public class PistaDeImagenesDeInteraccion {

}
