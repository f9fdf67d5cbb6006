/*
 * Factory for generic static relations: each crear call yields a dashed MRelacion with an open
 * arrowhead and an empty stereotype.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.FabricaDeInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

public class FabricaDeRelacion extends FabricaDeInteraccion
{
	public FabricaDeRelacion(String tipoDeRecta, boolean creado)
	{
		super(tipoDeRecta, creado);
	}

	public FabricaDeRelacion(ReglaDeInteraccion regla, boolean creado)
	{
		super(null, creado);
		// This regla replaces the fresh default ReglaDeInteraccion that crear would otherwise
		// attach.
		this.regla = regla;
	}

	public FabricaDeRelacion(boolean creado)
	{
		super(null, creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MRelacion("Relacion", "");
	}
}
