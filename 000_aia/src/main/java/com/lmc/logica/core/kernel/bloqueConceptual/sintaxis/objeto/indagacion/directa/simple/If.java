/*
 * If frame: a Java if over its criterion around its single elaboracion.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Si: su elaboracion se ejecuta cuando el criterio es cierto.
 */
public class If extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public If()
	{
		colorDeContorno = new Color(0, 90, 200);
		palabra = "Si";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// generarBloque writes the header on this frame's line, getMarco(0) indented three spaces,
		// then an unowned closing brace.
		generarBloque(metodo, sangria, "if(" + criterio + "){", "}");
	}
}
