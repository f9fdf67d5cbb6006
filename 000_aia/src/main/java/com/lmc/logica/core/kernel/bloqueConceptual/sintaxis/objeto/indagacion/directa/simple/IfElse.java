/*
 * If-else frame: a Java if over its criterion with one elaboracion per branch.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Si-sino: la primera elaboracion se ejecuta cuando el criterio es cierto, la segunda si no.
 */
public class IfElse extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public IfElse()
	{
		colorDeContorno = new Color(0, 60, 160);
		palabra = "SiSino";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// Only the header line is tied to this frame; the else and closing lines pass null.
		metodo.escribir(sangria + "if(" + criterio + "){", this);
		getMarco(0).generarCodigo(metodo, sangria + "   ");
		metodo.escribir(sangria + "}else{", null);
		// Needs the second elaboracion that FabricaDeIfElse adds, or getMarco(1) fails.
		getMarco(1).generarCodigo(metodo, sangria + "   ");
		metodo.escribir(sangria + "}", null);
	}
}
