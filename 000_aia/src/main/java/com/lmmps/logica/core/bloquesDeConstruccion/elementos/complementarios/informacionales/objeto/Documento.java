/*
 * Document element whose own figure is a sheet with its top-right corner folded. The protected
 * constructor lets subclasses such as Nota reuse this figure under another name.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto;

import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

import org.eclipse.swt.graphics.GC;

/**
 * Documento del proceso: una hoja con la esquina doblada.
 */
public class Documento extends AElemento
{
	static final long serialVersionUID = 1705197201;

	public Documento()
	{
		super("Documento");
	}

	protected Documento(String nombre)
	{
		super(nombre);
	}

	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		// The fold is 12 pixels, shrunk to a third of the height for short figures: alto 30 gives
		// d = 10.
		int d = Math.min(12, alto / 3);
		dibujarPoligono(pintor, new int[]{x, y, x + ancho - d, y, x + ancho, y + d, x + ancho, y + alto, x, y + alto});
		// Draws the fold's inner edges, from the cut straight down to y + d and then across to the
		// right side.
		pintor.drawPolyline(new int[]{x + ancho - d, y, x + ancho - d, y + d, x + ancho, y + d});
	}
}
