/*
 * Creates Catch frames through the inherited crear.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.Catch;

public class FabricaDeCatch extends FabricaDeMarcoConceptual
{
	public FabricaDeCatch(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new Catch();
	}

	/**
	 * One elaboracion, the body of the catch clause, which Catch writes through generarBloque as
	 * getMarco(0); without it get(0) on the empty list would fail.
	 */
	protected int getNumeroDeElaboraciones()
	{
		return 1;
	}
}
