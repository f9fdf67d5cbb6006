/*
 * Factory for Interface elements that keeps the tipo bit mask given at construction and passes it
 * to every Interface it creates, so one factory always yields the same stroke directions.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Interface;

public class FabricaDeInterface extends FabricaDeElemento
{
	int tipo;

	public FabricaDeInterface(Pizarra pizarra, int tipo)
	{
		super(pizarra);
		this.tipo = tipo;
	}

	protected AElemento crearElemento()
	{
		return new Interface(tipo);
	}
}
