package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo;

import org.eclipse.swt.graphics.GC;

/**
 * Donde termina un flujo de actividades: un circulo lleno dentro de un anillo.
 */
public class ActividadFinal extends ActividadDeExtremo
{
	static final long serialVersionUID = 1705197201;

	public ActividadFinal()
	{
		super("Fin");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		pintor.setBackground(pintor.getForeground());
		pintor.drawOval(x, y, ancho, alto);
		pintor.fillOval(x + 5, y + 5, ancho - 10, alto - 10);
	}
}
