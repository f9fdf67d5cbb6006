/*
 * Palette factory that hands its superclass a new, empty Proceso each time crearMarco is called;
 * the board is only passed on to the superclass.
 */
package com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;

public class FabricaDeProceso extends FabricaDeMarcoConceptual
{
	public FabricaDeProceso(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new Proceso();
	}
}
