/*
 * Rol element drawn as an ellipse that fills its whole box.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

public class Rol extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Rol()
	{
		super("Rol");
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The ellipse is filled first so that the outline drawn next stays visible on top.
		pintor.fillOval(x, y, ancho, alto);
		pintor.drawOval(x, y, ancho, alto);
	}
}
