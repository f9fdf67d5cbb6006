/*
 * Relation factory that produces dashed, open-headed MRelacion arcs named Realizacion with a fixed
 * stereotype; the boolean constructor leaves the line type null, so the line is straight.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;

public class FabricaDeRealizacion extends FabricaDeRelacion
{
	public FabricaDeRealizacion(boolean creado)
	{
		super(creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MRelacion("Realizacion", "\u00abrealizaci\u00f3n\u00bb");
	}
}
