/*
 * Comment frame: its criterion becomes Java line comments in the generated method.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Anotacion: su criterio queda como comentario en el codigo.
 */
public class Anotacion extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Anotacion()
	{
		colorDeContorno = new Color(128, 128, 64);
		colorDeRelleno = new Color(255, 255, 200);
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		// Each criterion line becomes one written line, so linea ends on the last; an empty
		// criterion still writes one bare comment line.
		for (String l : criterio.toString().split("\n"))
			metodo.escribir(sangria + "// " + l, this);
	}
}
