/*
 * Indicacion element that shows an image loaded through getImagen with its name to the right.
 * medir sizes the box from the image and the text, and both drawing methods repeat the same image
 * lookup to place their parts.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.pauta;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Pauta de un proceso (una indicacion o una contraindicacion): su imagen con su nombre al lado.
 */
public class Indicacion extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Indicacion(String nombre, String rutaDeImagen)
	{
		super(nombre);
		setRutaDeImageComoDibujo(rutaDeImagen);
	}

	protected void medir(GC gc)
	{
		Point t = gc.textExtent(nombreSimple);
		Image imagen = getImagen(rutaDeImageComoDibujo);
		// When there is no image, an ICONO square is assumed, so the layout still reserves space
		// and dibujarFigura simply draws nothing.
		Rectangle r = imagen != null ? imagen.getBounds() : new Rectangle(0, 0, ICONO, ICONO);
		anchoPropio = r.width + MARGEN + t.x;
		altoPropio = Math.max(r.height, t.y);
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		Image imagen = getImagen(rutaDeImageComoDibujo);
		if (imagen != null)
			pintor.drawImage(imagen, x, y);
	}

	protected void dibujarNombre(GC pintor)
	{
		Point t = pintor.textExtent(nombreSimple);
		Image imagen = getImagen(rutaDeImageComoDibujo);
		int x = posicionX + (imagen != null ? imagen.getBounds().width : ICONO) + MARGEN;
		// The text is centered vertically within the box height.
		pintor.drawText(nombreSimple, x, posicionY + (alto - t.y) / 2, true);
	}
}
