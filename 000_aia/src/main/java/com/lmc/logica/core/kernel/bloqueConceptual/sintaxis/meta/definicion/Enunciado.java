/*
 * Statement frame: its criterion is written unchanged as one Java statement.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Enunciado: su criterio se escribe tal cual, como una sentencia.
 */
public class Enunciado extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Enunciado()
	{
		colorDeContorno = new Color(0, 110, 160);
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// Only a semicolon is appended; an empty criterion writes just the indent and a semicolon.
		metodo.escribir(sangria + criterio + ";", this);
	}
}
