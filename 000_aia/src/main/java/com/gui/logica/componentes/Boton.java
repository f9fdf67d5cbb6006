/*
 * Draws a toolbar-like button image at its position, with the selection mark while chosen. A press
 * sets the chosen state according to the type, and the release clears pressing and, for PULSADOR
 * only, the chosen state.
 */
package com.gui.logica.componentes;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Boton dibujado sobre una pizarra: su imagen, y escogido mientras se lo presiona (PULSADOR) o
 * hasta que se lo vuelve a presionar (INTERRUPTOR).
 */
public class Boton extends ADibujo
{
	static final long serialVersionUID = 1705197201;
	public static final int PULSADOR = 0, INTERRUPTOR = 1;

	protected String nombreConRuta;
	protected transient Image imagen;
	protected String tooltip;
	protected int tipo;

	public Boton(String nombreConRuta, Image imagen, String tooltip, int tipo)
	{
		this.nombreConRuta = nombreConRuta;
		this.imagen = imagen;
		this.tooltip = tooltip;
		this.tipo = tipo;
		// Without an image, ancho and alto keep whatever ADibujo gave them.
		if (imagen != null)
		{
			Rectangle r = imagen.getBounds();
			ancho = r.width;
			alto = r.height;
		}
	}

	public String getToolTip()
	{
		return tooltip;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (imagen != null)
			pintor.drawImage(imagen, posicionX, posicionY);
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
	}

	public void mouseDown(MouseEvent e)
	{
		boolean tocado = determinarEscogencia(e);
		// INTERRUPTOR flips only on a hit (chosen true, hit gives false; a miss leaves it true);
		// PULSADOR simply takes the hit result.
		escogido = tipo == INTERRUPTOR ? (tocado ? !escogido : escogido) : tocado;
		presionado = tocado;
	}

	public void mouseUp(MouseEvent e)
	{
		presionado = false;
		// A PULSADOR unchooses on any release, even outside its area.
		if (tipo == PULSADOR)
			escogido = false;
	}
}
