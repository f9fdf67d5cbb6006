package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.Catch;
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

	/**
	 * La segunda elaboracion de un intentar solo guarda capturas, y solo ella.
	 */
	public boolean aceptaMarco(MarcoConceptual marco)
	{
		Object dueno = getElementoVisualEnElQueEstaContenido();
		boolean deCapturas = dueno instanceof TryCatch && ((TryCatch)dueno).getMarco(1) == this;
		return deCapturas == marco instanceof Catch && !(marco instanceof MetodoConceptual || marco instanceof Caso);
	}
}
