/*
 * Free text element: its size is only the name plus a margin on each side, it draws no figure of
 * its own, and it centres the name, optionally underlined.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Texto libre sobre la pizarra: solo su nombre, subrayado si se pide.
 */
public class Texto extends AElemento
{
	static final long serialVersionUID = 1705197201;

	boolean textoSubrayado;

	public Texto()
	{
		super("Texto");
	}

	public boolean isTextoSubrayado()
	{
		return textoSubrayado;
	}

	public void setTextoSubrayado(boolean textoSubrayado)
	{
		this.textoSubrayado = textoSubrayado;
	}

	/**
	 * Replaces the inherited measure, so there is no icon column, no picture and no minimum size.
	 * A name 50 wide and 15 high gives 58 by 23 with MARGEN 4.
	 */
	protected void medir(GC gc)
	{
		Point t = gc.textExtent(nombreSimple);
		anchoPropio = t.x + 2 * MARGEN;
		altoPropio = t.y + 2 * MARGEN;
	}

	/**
	 * Left empty, so a box appears only in the inherited rectangle path, taken for CAJA or a
	 * visible container.
	 */
	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
	}

	/**
	 * Replaces the inherited name drawing, so no picture or stereotype icon is drawn; the name is
	 * centred in the full box.
	 */
	protected void dibujarNombre(GC pintor)
	{
		Point t = pintor.textExtent(nombreSimple);
		int x = posicionX + (ancho - t.x) / 2, y = posicionY + (alto - t.y) / 2;
		pintor.drawText(nombreSimple, x, y, true);
		// The underline spans the text's width along its bottom edge.
		if (textoSubrayado)
			pintor.drawLine(x, y + t.y, x + t.x, y + t.y);
	}
}
