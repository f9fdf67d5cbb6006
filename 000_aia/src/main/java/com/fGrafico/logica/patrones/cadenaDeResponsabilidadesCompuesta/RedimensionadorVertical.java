/*
 * Bottom-edge link of the resizing chain: it claims a press near the element's bottom edge and,
 * while dragging, sets the height from the pointer's y.
 */
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.AElementoVisual;

/**
 * Cambia el alto del elemento arrastrando su borde inferior.
 */
public class RedimensionadorVertical extends ARedimensionador
{
	static final long serialVersionUID = 1705197201;

	public RedimensionadorVertical(ARedimensionador siguiente, AElementoVisual elemento)
	{
		super(siguiente, elemento);
	}

	protected boolean tomaElBorde(int x, int y)
	{
		int borde = elemento.getPosicionY() + elemento.getAlto();
		// The press must be within MARGEN of the bottom edge and inside the element's width; with
		// posicionY 40 and alto 30 the edge is 70, so y from 66 to 74 counts.
		return Math.abs(y - borde) <= MARGEN && x >= elemento.getPosicionX()
				&& x <= elemento.getPosicionX() + elemento.getAncho();
	}

	protected void redimensionar(int x, int y)
	{
		int alto = y - elemento.getPosicionY();
		// Heights of 2*MARGEN (8) or less are ignored, so dragging above the top cannot collapse
		// the element.
		if (alto > 2 * MARGEN)
			elemento.setAlto(alto);
	}
}
