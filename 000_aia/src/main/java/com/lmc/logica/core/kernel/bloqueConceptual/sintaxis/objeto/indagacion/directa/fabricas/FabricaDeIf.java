/*
 * Creates If frames through the inherited crear.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.If;

public class FabricaDeIf extends FabricaDeMarcoConceptual
{
	public FabricaDeIf(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new If();
	}

	/**
	 * One elaboracion, the then branch, which If writes through generarBloque as getMarco(0),
	 * indented three spaces inside the if braces.
	 */
	protected int getNumeroDeElaboraciones()
	{
		return 1;
	}
}
