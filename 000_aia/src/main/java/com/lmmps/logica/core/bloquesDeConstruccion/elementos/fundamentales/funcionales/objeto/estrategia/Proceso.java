package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia;

import org.eclipse.swt.graphics.GC;

/**
 * Proceso de software; sin contenedor a la vista se dibuja como una flecha.
 */
public class Proceso extends AEstrategia
{
	static final long serialVersionUID = 1705197201;

	public Proceso()
	{
		super("Proceso");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		int d = Math.min(14, ancho / 5);
		dibujarPoligono(pintor, new int[]{x, y, x + ancho - d, y, x + ancho, y + alto / 2, x + ancho - d, y + alto, x, y + alto});
	}
}
