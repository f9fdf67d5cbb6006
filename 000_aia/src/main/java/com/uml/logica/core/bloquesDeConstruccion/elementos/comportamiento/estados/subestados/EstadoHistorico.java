/*
 * History pseudostate: an unnamed 24 by 24 circle with a mark centred in it. Subclasses change
 * only the mark, by overriding getMarca.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Pseudoestado historico: un circulo con una H.
 */
public class EstadoHistorico extends Estado
{
	static final long serialVersionUID = 1705197201;

	public EstadoHistorico()
	{
		nombre = "";
		ancho = alto = 24;
	}

	/**
	 * The text drawn inside the circle. EstadoHistoricoProfundo returns "H*".
	 */
	protected String getMarca()
	{
		return "H";
	}

	protected void dibujarForma(GC pintor)
	{
		pintor.fillOval(posicionX, posicionY, ancho, alto);
		pintor.drawOval(posicionX, posicionY, ancho, alto);
		Point t = pintor.textExtent(getMarca());
		// Centred by halving the gap between the box size and the measured text.
		pintor.drawText(getMarca(), posicionX + (ancho - t.x) / 2, posicionY + (alto - t.y) / 2, true);
	}
}
