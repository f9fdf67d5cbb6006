package com.uml.logica.componentes.secuencia.api;

/**
 * Sentencia que pregunta una condicion antes de seguir con las suyas.
 */
public interface IIndagable
{
	com.uml.logica.componentes.secuencia.AEstructura getIndagacion();
}
