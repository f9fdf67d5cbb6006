/*
 * Final pseudostate, unnamed and 24 by 24: an outlined circle with a smaller solid disc inside.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import org.eclipse.swt.graphics.GC;

/**
 * Pseudoestado final: un circulo relleno dentro de otro.
 */
public class EstadoFinal extends Estado
{
	static final long serialVersionUID = 1705197201;

	public EstadoFinal()
	{
		nombre = "";
		ancho = alto = 24;
	}

	protected void dibujarForma(GC pintor)
	{
		pintor.fillOval(posicionX, posicionY, ancho, alto);
		pintor.drawOval(posicionX, posicionY, ancho, alto);
		pintor.setBackground(pintor.getForeground());
		// Inset 5 and shrunk by 9, so in a 24 box the disc spans 15 pixels, leaving a ring between
		// it and the outline. It is filled in the foreground colour set just above.
		pintor.fillOval(posicionX + 5, posicionY + 5, ancho - 9, alto - 9);
	}
}
