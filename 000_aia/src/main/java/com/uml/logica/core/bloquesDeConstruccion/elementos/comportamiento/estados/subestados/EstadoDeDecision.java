/*
 * Decision pseudostate, unnamed and 24 by 24, drawn as a diamond inscribed in its box.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import org.eclipse.swt.graphics.GC;

/**
 * Pseudoestado de decision: un rombo.
 */
public class EstadoDeDecision extends Estado
{
	static final long serialVersionUID = 1705197201;

	public EstadoDeDecision()
	{
		nombre = "";
		ancho = alto = 24;
	}

	protected void dibujarForma(GC pintor)
	{
		// The points are the midpoints of the top, right, bottom and left sides, so a box at (0,0)
		// of size 24 gives (12,0), (24,12), (12,24), (0,12).
		int[] rombo = new int[]{posicionX + ancho / 2, posicionY, posicionX + ancho, posicionY + alto / 2,
				posicionX + ancho / 2, posicionY + alto, posicionX, posicionY + alto / 2};
		// Filled first, then outlined so the border sits over the fill.
		pintor.fillPolygon(rombo);
		pintor.drawPolygon(rombo);
	}
}
