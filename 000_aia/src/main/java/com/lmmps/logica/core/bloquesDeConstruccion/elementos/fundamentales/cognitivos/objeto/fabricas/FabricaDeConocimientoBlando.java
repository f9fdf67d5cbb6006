/*
 * Factory that hands the base FabricaDeElemento a new Blando on every crearElemento call, so no
 * two created elements share an instance; the Pizarra given to the constructor only goes to the
 * base class.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.Blando;

public class FabricaDeConocimientoBlando extends FabricaDeElemento
{
	public FabricaDeConocimientoBlando(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Blando();
	}
}
