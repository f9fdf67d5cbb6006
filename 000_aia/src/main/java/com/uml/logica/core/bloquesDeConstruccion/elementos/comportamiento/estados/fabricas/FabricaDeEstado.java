package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import fGrafico.IFabricador;

/**
 * Crea un estado del tipo dado (Estado o uno de sus pseudoestados); la pizarra lo pone en un nodo
 * nuevo donde se pulse.
 */
public class FabricaDeEstado implements IFabricador
{
	Class<? extends Estado> tipo;

	public FabricaDeEstado(Class<? extends Estado> tipo)
	{
		this.tipo = tipo;
	}

	public Object crear()
	{
		try
		{
			return tipo.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
