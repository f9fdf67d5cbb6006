/*
 * Right-edge link of the resizing chain: it claims a press near the element's right edge and,
 * while dragging, sets the width from the pointer's x.
 */
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.AElementoVisual;

/**
 * Cambia el ancho del elemento arrastrando su borde derecho.
 */
public class RedimensionadorLateral extends ARedimensionador
{
	static final long serialVersionUID = 1705197201;

	public RedimensionadorLateral(ARedimensionador siguiente, AElementoVisual elemento)
	{
		super(siguiente, elemento);
	}

	protected boolean tomaElBorde(int x, int y)
	{
		int borde = elemento.getPosicionX() + elemento.getAncho();
		// The press must be within MARGEN of the right edge and inside the element's height; with
		// posicionX 100 and ancho 50 the edge is 150, so x from 146 to 154 counts.
		return Math.abs(x - borde) <= MARGEN && y >= elemento.getPosicionY()
				&& y <= elemento.getPosicionY() + elemento.getAlto();
	}

	protected void redimensionar(int x, int y)
	{
		int ancho = x - elemento.getPosicionX();
		// Widths of 2*MARGEN (8) or less are ignored, so dragging past the left side cannot
		// collapse the element.
		if (ancho > 2 * MARGEN)
			elemento.setAncho(ancho);
	}
}
