/*
 * Switch frame: a Java switch over its criterion, cases indented inside.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Segun: elige entre sus casos el que corresponde al valor del criterio.
 */
public class Switch extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Switch()
	{
		colorDeContorno = new Color(110, 0, 160);
		palabra = "Segun";
	}

	/**
	 * Only Caso frames may go in its body, so each child writes a case or default label.
	 */
	public boolean aceptaMarco(MarcoConceptual marco)
	{
		return marco instanceof Caso;
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		metodo.escribir(sangria + "switch(" + criterio + "){", this);
		generarCodigoDelCuerpo(metodo, sangria + "   ");
		// The closing brace passes null, so linea stays on the switch header.
		metodo.escribir(sangria + "}", null);
	}
}
