/*
 * Actividad element that sets only its name; it overrides no drawing, so all of its look comes
 * from AElemento.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

public class Actividad extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Actividad()
	{
		super("Actividad");
	}
}
