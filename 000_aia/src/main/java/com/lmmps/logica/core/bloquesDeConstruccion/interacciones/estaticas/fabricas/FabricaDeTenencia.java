/*
 * Makes MRelacion arcs named Tenencia with a fixed stereotype, drawn dashed with an open head; the
 * null line type from the boolean constructor yields a straight line.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas;

import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;

public class FabricaDeTenencia extends FabricaDeRelacion
{
	public FabricaDeTenencia(boolean creado)
	{
		super(creado);
	}

	protected MInteraccion crearInteraccion()
	{
		return new MRelacion("Tenencia", "\u00abtenencia\u00bb");
	}
}
