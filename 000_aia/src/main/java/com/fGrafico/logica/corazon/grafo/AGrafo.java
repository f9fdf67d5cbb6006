package com.fGrafico.logica.corazon.grafo;

import com.fGrafico.logica.corazon.AElementoVisual;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * El dibujo de un nodo. Sin otro dibujo propio se pinta como una caja con su nombre.
 */
public abstract class AGrafo extends AElementoVisual
{
	static final long serialVersionUID = 1705197201;

	public static final int ANCHO_INICIAL = 80, ALTO_INICIAL = 40;

	public AGrafo()
	{
		ancho = ANCHO_INICIAL;
		alto = ALTO_INICIAL;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno);
		Color contorno = crearColor(colorDeContorno);
		pintor.setBackground(relleno);
		pintor.setForeground(contorno);
		dibujarContenido(pintor);
		pintor.setBackground(cba);
		pintor.setForeground(cfa);
		relleno.dispose();
		contorno.dispose();
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		else if (sobrepasado)
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
	}

	/**
	 * La figura del grafo con los colores ya puestos: por omision, una caja con su nombre al centro.
	 */
	protected void dibujarContenido(GC pintor)
	{
		pintor.fillRectangle(posicionX, posicionY, ancho, alto);
		pintor.drawRectangle(posicionX, posicionY, ancho, alto);
		String texto = getNombre() != null ? getNombre() : "";
		Point t = pintor.textExtent(texto);
		pintor.drawText(texto, posicionX + (ancho - t.x) / 2, posicionY + (alto - t.y) / 2, true);
	}
}
