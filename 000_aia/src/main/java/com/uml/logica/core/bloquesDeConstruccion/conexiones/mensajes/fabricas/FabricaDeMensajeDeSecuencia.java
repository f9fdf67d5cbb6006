/*
 * Builds sequence-diagram message arcs: crear makes a Mensaje whose cyclic flag comes from
 * isCiclico, which the cyclic subclass overrides, and gives it its own ReglaDeMensaje.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.fabricas.trazos.FabricaDeATrazo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.ReglaDeMensaje;

/**
 * Crea un mensaje de secuencia de un objeto a otro.
 */
public class FabricaDeMensajeDeSecuencia extends FabricaDeATrazo
{
	/**
	 * Kept for subclasses; crear does not read it.
	 */
	protected Pizarra pizarra;

	public FabricaDeMensajeDeSecuencia(Pizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	protected boolean isCiclico()
	{
		return false;
	}

	public Arco crear()
	{
		// isCiclico is a virtual call, so the cyclic subclass changes only this flag.
		Mensaje mensaje = new Mensaje(isCiclico());
		mensaje.setRegla(new ReglaDeMensaje());
		return mensaje;
	}
}
