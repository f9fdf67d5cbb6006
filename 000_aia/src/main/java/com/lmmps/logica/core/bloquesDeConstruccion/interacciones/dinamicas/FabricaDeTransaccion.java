/*
 * Interaction factory that builds plain MTransaccion arcs with an empty stereotype; the
 * one-argument constructor passes a null line type, so crear gives them a straight RectaSimple.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.FabricaDeInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;

public class FabricaDeTransaccion extends FabricaDeInteraccion
{
	public FabricaDeTransaccion(String tipoDeRecta, boolean creado)
	{
		super(tipoDeRecta, creado);
	}

	public FabricaDeTransaccion(boolean creado)
	{
		super(null, creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MTransaccion("Transaccion", "");
	}
}
