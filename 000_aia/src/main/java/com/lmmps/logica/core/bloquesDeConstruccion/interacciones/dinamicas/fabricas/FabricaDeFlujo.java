/*
 * Transaction factory that builds Flujo arcs. With the boolean-only constructor, the null line
 * type makes crear use a straight line, and passing RectaSegmentada gives an orthogonal one.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.FabricaDeTransaccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;

public class FabricaDeFlujo extends FabricaDeTransaccion
{
	public FabricaDeFlujo(String tipoDeRecta, boolean creado)
	{
		super(tipoDeRecta, creado);
	}

	public FabricaDeFlujo(boolean creado)
	{
		super(creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new Flujo();
	}
}
