/*
 * Factory that gives the base FabricaDeElemento a fresh Insumo each time crearElemento runs; its
 * only other step is passing the Pizarra to the base constructor.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Insumo;

public class FabricaDeInsumo extends FabricaDeElemento
{
	public FabricaDeInsumo(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Insumo();
	}
}
