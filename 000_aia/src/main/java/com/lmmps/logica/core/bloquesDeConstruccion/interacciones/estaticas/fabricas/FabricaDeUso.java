/*
 * Makes MRelacion arcs named Uso that carry a fixed stereotype, so they are drawn dashed with open
 * heads; the boolean-only constructor leaves a straight line.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;

public class FabricaDeUso extends FabricaDeRelacion
{
	public FabricaDeUso(boolean creado)
	{
		super(creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MRelacion("Uso", "\u00abuso\u00bb");
	}
}
