package com.uml.logica.componentes.secuencia.api;

/**
 * Sentencia que lleva una sola instruccion (una declaracion o un enunciado).
 */
public interface IInstruccionable
{
	IEnunciado getInstruccion();
}
