package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;

/**
 * Interaccion estatica: una relacion que se mantiene entre dos elementos (uso, tenencia,
 * realizacion); se traza discontinua con punta abierta.
 */
public class MRelacion extends MInteraccion
{
	static final long serialVersionUID = 1705197201;

	public MRelacion(String nombre, String estereotipo)
	{
		super(nombre, estereotipo);
	}

	protected boolean isDiscontinua()
	{
		return true;
	}
}
