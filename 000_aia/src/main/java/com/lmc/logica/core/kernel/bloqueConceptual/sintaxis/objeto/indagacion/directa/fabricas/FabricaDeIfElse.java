/*
 * Creates IfElse frames through the inherited crear.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;

public class FabricaDeIfElse extends FabricaDeMarcoConceptual
{
	public FabricaDeIfElse(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new IfElse();
	}

	/**
	 * Two elaboraciones: IfElse writes getMarco(0) before the else line and getMarco(1) after it,
	 * so both must exist.
	 */
	protected int getNumeroDeElaboraciones()
	{
		return 2;
	}
}
