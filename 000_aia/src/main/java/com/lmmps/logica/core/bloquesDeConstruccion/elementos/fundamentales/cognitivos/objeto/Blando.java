/*
 * Soft knowledge element, named "Conocimiento blando" by default, whose own figure is an ellipse
 * that fills and outlines the element's whole box.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

public class Blando extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Blando()
	{
		super("Conocimiento blando");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		pintor.fillOval(x, y, ancho, alto);
		pintor.drawOval(x, y, ancho, alto);
	}
}
