package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia;

import org.eclipse.swt.graphics.GC;

/**
 * Metodologia de desarrollo; se dibuja como una caja de borde doble.
 */
public class Metodologia extends AEstrategia
{
	static final long serialVersionUID = 1705197201;

	public Metodologia()
	{
		super("Metodologia");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		pintor.fillRectangle(x, y, ancho, alto);
		pintor.drawRectangle(x, y, ancho, alto);
		pintor.drawRectangle(x + 3, y + 3, ancho - 6, alto - 6);
	}
}
