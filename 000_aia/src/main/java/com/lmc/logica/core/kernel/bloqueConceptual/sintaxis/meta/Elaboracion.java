package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Caso;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Marco que solo agrupa los marcos de una parte de un bloque compuesto: el cuerpo de un ciclo, cada
 * rama de un si-sino, el intento y las capturas.
 */
public class Elaboracion extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Elaboracion()
	{
		colorDeContorno = new Color(190, 190, 200);
		colorDeRelleno = new Color(250, 250, 250);
		creado = true;
	}

	public boolean aceptaMarco(MarcoConceptual marco)
	{
		return !(marco instanceof MetodoConceptual || marco instanceof Caso);
	}
}
