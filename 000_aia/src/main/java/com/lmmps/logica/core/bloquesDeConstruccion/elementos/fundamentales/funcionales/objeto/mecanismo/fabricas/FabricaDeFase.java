/*
 * Factory that returns a fresh Fase from every crearElemento call for the base FabricaDeElemento,
 * with the Pizarra forwarded unchanged to the base constructor.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;

public class FabricaDeFase extends FabricaDeElemento
{
	public FabricaDeFase(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Fase();
	}
}
