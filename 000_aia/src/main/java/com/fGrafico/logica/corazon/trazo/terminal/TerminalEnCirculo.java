package com.fGrafico.logica.corazon.trazo.terminal;

import com.jalvebex.Punto;

import java.io.Serializable;

import org.eclipse.swt.graphics.GC;

/**
 * Extremo de un arco dibujado como un circulo de radio dado que toca la punta por dentro del
 * trazo (que llega desde previo), relleno o solo su contorno.
 */
public class TerminalEnCirculo implements Serializable
{
	static final long serialVersionUID = 1705197201;

	boolean relleno;
	int radio;

	public TerminalEnCirculo(boolean relleno, int radio)
	{
		this.relleno = relleno;
		this.radio = radio;
	}

	public void dibujar(GC pintor, Punto previo, Punto punta)
	{
		double angulo = Math.atan2(punta.y - previo.y, punta.x - previo.x);
		int cx = (int)Math.round(punta.x - radio * Math.cos(angulo));
		int cy = (int)Math.round(punta.y - radio * Math.sin(angulo));
		if (relleno)
		{
			org.eclipse.swt.graphics.Color fondo = pintor.getBackground();
			pintor.setBackground(pintor.getForeground());
			pintor.fillOval(cx - radio, cy - radio, 2 * radio, 2 * radio);
			pintor.setBackground(fondo);
		} else
			pintor.drawOval(cx - radio, cy - radio, 2 * radio, 2 * radio);
	}
}
