/*
 * Interface element whose figure is a small circle with short strokes on the sides chosen by the
 * tipo bit mask, and its name is written below. medir sizes the box to fit the circle, the strokes
 * and the text, and dibujarFigura and dibujarNombre draw inside that layout.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Interface por la que se comunican los participantes: un circulo con su nombre debajo y un trazo
 * hacia el lado que dice su tipo (1 derecha, 2 izquierda, 4 arriba, 8 abajo; se pueden sumar).
 */
public class Interface extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public static final int DERECHA = 1, IZQUIERDA = 2, ARRIBA = 4, ABAJO = 8;
	static final int DIAMETRO = 20, TRAZO = 10;

	int tipo;

	public Interface(int tipo)
	{
		super("Interface");
		this.tipo = tipo;
	}

	public int getTipo()
	{
		return tipo;
	}

	protected void medir(GC gc)
	{
		Point t = gc.textExtent(nombreSimple);
		// A width of 40 leaves room for one stroke on each side of the circle; a longer name
		// widens the box instead.
		anchoPropio = Math.max(DIAMETRO + 2 * TRAZO, t.x);
		altoPropio = DIAMETRO + 2 * TRAZO + t.y;
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The circle sits one stroke below the top so that an upward stroke fits; tipo 5 draws the
		// right and up strokes.
		int cx = x + ancho / 2, cy = y + TRAZO + DIAMETRO / 2, r = DIAMETRO / 2;
		pintor.fillOval(cx - r, cy - r, DIAMETRO, DIAMETRO);
		pintor.drawOval(cx - r, cy - r, DIAMETRO, DIAMETRO);
		if ((tipo & DERECHA) != 0)
			pintor.drawLine(cx + r, cy, cx + r + TRAZO, cy);
		if ((tipo & IZQUIERDA) != 0)
			pintor.drawLine(cx - r, cy, cx - r - TRAZO, cy);
		if ((tipo & ARRIBA) != 0)
			pintor.drawLine(cx, cy - r, cx, cy - r - TRAZO);
		if ((tipo & ABAJO) != 0)
			pintor.drawLine(cx, cy + r, cx, cy + r + TRAZO);
	}

	protected void dibujarNombre(GC pintor)
	{
		Point t = pintor.textExtent(nombreSimple);
		pintor.drawText(nombreSimple, posicionX + (ancho - t.x) / 2, posicionY + DIAMETRO + 2 * TRAZO, true);
	}
}
