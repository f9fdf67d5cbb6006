/*
 * Base for the start and end markers of an activity flow: the box is fixed at a 24-pixel square
 * and the name is centered under it, while subclasses draw the figure.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Donde empieza o termina un flujo de actividades: un circulo pequeno con su nombre debajo.
 */
public abstract class ActividadDeExtremo extends AElemento
{
	static final long serialVersionUID = 1705197201;

	static final int DIAMETRO = 24;

	public ActividadDeExtremo(String nombre)
	{
		super(nombre);
	}

	protected int getAnchoMinimo()
	{
		return DIAMETRO;
	}

	protected int getAltoMinimo()
	{
		return DIAMETRO;
	}

	protected void medir(GC gc)
	{
		// The name width is ignored here, so the box stays 24 by 24 and a long name overhangs it.
		anchoPropio = DIAMETRO;
		altoPropio = DIAMETRO;
	}

	protected void dibujarNombre(GC pintor)
	{
		Point t = pintor.textExtent(nombreSimple);
		pintor.drawText(nombreSimple, posicionX + (ancho - t.x) / 2, posicionY + alto + 2, true);
	}
}
