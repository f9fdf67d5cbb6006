/*
 * Initial pseudostate: an unnamed 20 by 20 solid disc.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import org.eclipse.swt.graphics.GC;

/**
 * Pseudoestado inicial: un circulo relleno.
 */
public class EstadoInicial extends Estado
{
	static final long serialVersionUID = 1705197201;

	public EstadoInicial()
	{
		nombre = "";
		ancho = alto = 20;
	}

	protected void dibujarForma(GC pintor)
	{
		// The background takes the foreground colour so fillOval paints the disc in it.
		pintor.setBackground(pintor.getForeground());
		pintor.fillOval(posicionX, posicionY, ancho, alto);
	}
}
