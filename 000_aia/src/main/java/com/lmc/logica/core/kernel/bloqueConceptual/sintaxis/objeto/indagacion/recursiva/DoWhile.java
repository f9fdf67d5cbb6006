/*
 * Do-while frame: a Java do loop whose test comes after its single elaboracion.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Hacer-mientras: ejecuta su elaboracion y la repite mientras el criterio sea cierto.
 */
public class DoWhile extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public DoWhile()
	{
		colorDeContorno = new Color(0, 100, 100);
		palabra = "Hacer";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// The criterion goes in the closing line, for example }while(x<3);, so the body runs once
		// before any test.
		generarBloque(metodo, sangria, "do{", "}while(" + criterio + ");");
	}
}
