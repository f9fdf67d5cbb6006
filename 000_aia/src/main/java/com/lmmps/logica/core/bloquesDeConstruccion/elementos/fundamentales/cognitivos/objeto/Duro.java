/*
 * Hard knowledge element, named "Conocimiento duro" by default, whose own figure is a hexagon with
 * pointed left and right ends.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

public class Duro extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Duro()
	{
		super("Conocimiento duro");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The point depth is 12 pixels, or a quarter of the width when that is smaller: ancho 40
		// gives d = 10.
		int d = Math.min(12, ancho / 4);
		dibujarPoligono(pintor, new int[]{x + d, y, x + ancho - d, y, x + ancho, y + alto / 2, x + ancho - d, y + alto, x + d, y + alto, x, y + alto / 2});
	}
}
