/*
 * Creates Entrada frames: the inherited crear wraps a new Entrada in a Nodo and adds no
 * elaboraciones, since getNumeroDeElaboraciones keeps the base default of zero.
 */
package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;

public class FabricaDeEntrada extends FabricaDeMarcoConceptual
{
	public FabricaDeEntrada(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected MarcoConceptual crearMarco()
	{
		return new Entrada();
	}
}
