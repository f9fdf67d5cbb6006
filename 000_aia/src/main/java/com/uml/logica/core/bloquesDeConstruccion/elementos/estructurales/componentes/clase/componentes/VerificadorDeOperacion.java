/*
 * Holds the operation given at construction, for checking that operation's signature as an
 * IVerificadorDeSintaxis.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IVerificadorDeSintaxis;

/**
 * El verificador de la firma de una operacion.
 */
public class VerificadorDeOperacion implements IVerificadorDeSintaxis
{
	Operacion operacion;

	public VerificadorDeOperacion(Operacion operacion)
	{
		this.operacion = operacion;
	}
}
