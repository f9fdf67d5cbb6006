/*
 * Builds MTransaccion arcs named Generacion with a fixed, non-empty stereotype, so
 * MInteraccion.dibujar writes it. Only the boolean constructor exists, so these arcs are created
 * with a straight RectaSimple.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.FabricaDeTransaccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.MTransaccion;

/**
 * Generacion: un elemento produce a otro.
 */
public class FabricaDeGeneracion extends FabricaDeTransaccion
{
	public FabricaDeGeneracion(boolean creado)
	{
		super(creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MTransaccion("Generacion", "\u00abgeneraci\u00f3n\u00bb");
	}
}
