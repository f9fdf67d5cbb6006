/*
 * Creates TryCatch frames through the inherited crear.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;

public class FabricaDeTryCatch extends FabricaDeMarcoConceptual
{
	public FabricaDeTryCatch(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new TryCatch();
	}

	/**
	 * The first elaboracion is the try part and the second holds the Catch frames, read by
	 * TryCatch as getMarco(0) and getMarco(1).
	 */
	protected int getNumeroDeElaboraciones()
	{
		return 2;
	}
}
