/*
 * Synchronization bar pseudostate: an unnamed thin filled rectangle, 80 by 6, drawn in place of
 * the rounded state box.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import org.eclipse.swt.graphics.GC;

/**
 * Barra de sincronizacion (bifurcacion o union): un rectangulo delgado relleno.
 */
public class BarraDeSincronizacion extends Estado
{
	static final long serialVersionUID = 1705197201;

	public BarraDeSincronizacion()
	{
		nombre = "";
		ancho = 80;
		alto = 6;
	}

	protected void dibujarForma(GC pintor)
	{
		// Fills with the current foreground colour so the bar looks solid.
		pintor.setBackground(pintor.getForeground());
		pintor.fillRectangle(posicionX, posicionY, ancho, alto);
	}
}
