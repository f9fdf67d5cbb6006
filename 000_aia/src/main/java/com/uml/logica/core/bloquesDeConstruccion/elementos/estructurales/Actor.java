/*
 * Use-case actor drawn as a stick figure 50 pixels tall with its name centred beneath. Each
 * dibujar call first runs medir, so the width and height follow the current name and font before
 * anything is painted.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Actor: un muneco con su nombre debajo.
 */
public class Actor extends AClasificador
{
	static final long serialVersionUID = 1705197201;

	public static final int ALTO_DEL_MUNECO = 50;

	public Actor()
	{
		nombreSimple = "Actor";
	}

	protected void medir(GC gc)
	{
		// Width is the name's width, but at least 30. Height is the figure plus one text line plus
		// MARGEN; a name 42 wide and 15 high gives 42 by 65 plus MARGEN.
		Point t = gc.textExtent(nombreSimple);
		ancho = Math.max(30, t.x);
		alto = ALTO_DEL_MUNECO + t.y + MARGEN;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		medir(pintor);
		Point t = pintor.textExtent(nombreSimple);
		Color cfa = pintor.getForeground();
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		// c is the box's horizontal centre. The head is a 14-pixel circle, the body runs to 32,
		// the arms sit at 20 and the legs reach ALTO_DEL_MUNECO.
		int c = posicionX + ancho / 2, y = posicionY;
		pintor.drawOval(c - 7, y, 14, 14);
		pintor.drawLine(c, y + 14, c, y + 32);
		pintor.drawLine(c - 14, y + 20, c + 14, y + 20);
		pintor.drawLine(c, y + 32, c - 12, y + ALTO_DEL_MUNECO);
		pintor.drawLine(c, y + 32, c + 12, y + ALTO_DEL_MUNECO);
		pintor.setForeground(cfa);
		pintor.drawText(nombreSimple, c - t.x / 2, y + ALTO_DEL_MUNECO + MARGEN, true);
		// Disposed only after the foreground was set back to cfa, so the GC no longer refers to
		// it.
		contorno.dispose();
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		else if (sobrepasado)
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
	}
}
