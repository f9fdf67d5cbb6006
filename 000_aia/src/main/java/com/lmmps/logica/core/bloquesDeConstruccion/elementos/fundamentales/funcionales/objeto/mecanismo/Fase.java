/*
 * Fase element drawn as a chevron, with a point on the right and a matching notch cut into the
 * left side.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

public class Fase extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Fase()
	{
		super("Fase");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The point depth is ancho/5, capped at 14; ancho 50 gives 10.
		int d = Math.min(14, ancho / 5);
		dibujarPoligono(pintor, new int[]{x, y, x + ancho - d, y, x + ancho, y + alto / 2, x + ancho - d, y + alto, x, y + alto, x + d, y + alto / 2});
	}
}
