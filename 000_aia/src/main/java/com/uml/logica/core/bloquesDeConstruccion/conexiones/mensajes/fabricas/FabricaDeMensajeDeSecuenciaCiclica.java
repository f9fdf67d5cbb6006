package com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;

/**
 * Crea un mensaje de secuencia de un objeto a si mismo.
 */
public class FabricaDeMensajeDeSecuenciaCiclica extends FabricaDeMensajeDeSecuencia
{
	public FabricaDeMensajeDeSecuenciaCiclica(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected boolean isCiclico()
	{
		return true;
	}
}
