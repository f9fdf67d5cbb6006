package com.uml.logica.componentes.secuencia.api;

/**
 * Una instruccion de codigo que una sentencia de secuencia escribe tal cual.
 */
public interface IEnunciado
{
	String getCodigo();
}
