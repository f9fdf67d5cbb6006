/*
 * Creates Anotacion frames: the inherited crear wraps a new Anotacion in a Nodo and adds no
 * elaboraciones, since getNumeroDeElaboraciones keeps the base default of zero.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Anotacion;

public class FabricaDeAnotacion extends FabricaDeMarcoConceptual
{
	public FabricaDeAnotacion(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new Anotacion();
	}
}
