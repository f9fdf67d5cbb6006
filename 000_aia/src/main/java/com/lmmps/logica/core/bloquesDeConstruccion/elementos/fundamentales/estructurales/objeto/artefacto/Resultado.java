/*
 * Resultado element drawn as a parallelogram that leans the opposite way to Insumo: its bottom
 * edge is shifted to the right.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

public class Resultado extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Resultado()
	{
		super("Resultado");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The offset d is ancho/4, capped at 12; ancho 32 gives 8.
		int d = Math.min(12, ancho / 4);
		dibujarPoligono(pintor, new int[]{x, y, x + ancho - d, y, x + ancho, y + alto, x + d, y + alto});
	}
}
