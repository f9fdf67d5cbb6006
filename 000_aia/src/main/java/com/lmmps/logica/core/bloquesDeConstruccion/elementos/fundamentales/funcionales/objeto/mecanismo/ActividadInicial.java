/*
 * Start marker of an activity flow, drawn as a solid circle in the line color.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo;

import org.eclipse.swt.graphics.GC;

/**
 * Donde empieza un flujo de actividades: un circulo lleno.
 */
public class ActividadInicial extends ActividadDeExtremo
{
	static final long serialVersionUID = 1705197201;

	public ActividadInicial()
	{
		super("Inicio");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The background takes the foreground color so that fillOval paints the circle in the line
		// color.
		pintor.setBackground(pintor.getForeground());
		pintor.fillOval(x, y, ancho, alto);
	}
}
