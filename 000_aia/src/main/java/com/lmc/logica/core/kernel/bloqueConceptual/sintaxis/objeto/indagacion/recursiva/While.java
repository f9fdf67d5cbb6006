/*
 * While frame: a Java while loop over its criterion around its single elaboracion.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Mientras: repite su elaboracion mientras el criterio sea cierto.
 */
public class While extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public While()
	{
		colorDeContorno = new Color(0, 130, 130);
		palabra = "Mientras";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// The test leads, so a criterion false at first skips the body entirely.
		generarBloque(metodo, sangria, "while(" + criterio + "){", "}");
	}
}
