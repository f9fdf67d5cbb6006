/*
 * Pairs two strings, tipo and valor, in public mutable fields.
 */
package com.prilelio;

public class PropiedadDeIni
{
    public String tipo;
    public String valor;

    public PropiedadDeIni(String tipo, String valor) {
        this.tipo = tipo;
        this.valor = valor;
    }
}
