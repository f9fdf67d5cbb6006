/*
 * Creates For frames through the inherited crear.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;

public class FabricaDeFor extends FabricaDeMarcoConceptual
{
	public FabricaDeFor(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new For();
	}

	/**
	 * One elaboracion, the loop body, which For writes through generarBloque as getMarco(0)
	 * between the for header and its closing brace.
	 */
	protected int getNumeroDeElaboraciones()
	{
		return 1;
	}
}
