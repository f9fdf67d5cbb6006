package com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas;

import com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;

import fGrafico.IFabricador;

/**
 * Crea una transicion; la pizarra la traza de un estado a otro.
 */
public class FabricaDeTransicion implements IFabricador
{
	public Object crear()
	{
		return new Transicion();
	}
}
