/*
 * Factory that creates a new Rol for each crearElemento call made by the base FabricaDeElemento;
 * the constructor only forwards the Pizarra, and the factory keeps no fields.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.Rol;

public class FabricaDeRol extends FabricaDeElemento
{
	public FabricaDeRol(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Rol();
	}
}
