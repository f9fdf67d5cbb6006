/*
 * Factory whose crearElemento yields a new Proceso on every call for the base FabricaDeElemento;
 * apart from forwarding the Pizarra to the base constructor, it holds no state.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;

public class FabricaDeProceso extends FabricaDeElemento
{
	public FabricaDeProceso(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Proceso();
	}
}
