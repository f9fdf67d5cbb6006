package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.MTransaccion;

/**
 * Flujo de trabajo: de una actividad (o fase) a la que le sigue.
 */
public class Flujo extends MTransaccion
{
	static final long serialVersionUID = 1705197201;

	public Flujo()
	{
		super("Flujo", "");
	}
}
