package com.lmc.logica.core.kernel;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;

import fGrafico.IFabricador;

/**
 * Crea el nodo de un marco de la pizarra dada; los marcos compuestos vienen con sus elaboraciones
 * (por ejemplo el si-sino con la del si y la del sino).
 */
public abstract class FabricaDeMarcoConceptual implements FabricaDeAArtefacto, IFabricador
{
	protected Pizarra pizarra;

	public FabricaDeMarcoConceptual(Pizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	protected abstract MarcoConceptual crearMarco();

	protected int getNumeroDeElaboraciones()
	{
		return 0;
	}

	public Object crear()
	{
		MarcoConceptual marco = crearMarco();
		for (int i = 0; i < getNumeroDeElaboraciones(); i++)
			marco.getCuerpo().adicionarNodoConMarco(new Nodo(new Elaboracion()));
		return new Nodo(marco);
	}
}
