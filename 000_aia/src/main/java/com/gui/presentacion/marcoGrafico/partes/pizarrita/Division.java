package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

/**
 * Division de una pizarrita: una linea que la cruza de arriba abajo en una x (posicion VERTICAL)
 * o de lado a lado en una y (cualquier otra), con su nombre junto a ella. Quien la contiene le da
 * su ancho y su alto antes de pintarla.
 */
public class Division extends AGrafo
{
	static final long serialVersionUID = 1705197201;

	public static final int VERTICAL = 1;

	LineaDeTexto firma;
	int posicion;
	boolean trazoContinuo;

	public Division(LineaDeTexto firma)
	{
		this.firma = firma;
		nombre = firma.getTexto();
	}

	public LineaDeTexto getFirma()
	{
		return firma;
	}

	public int getPosicion()
	{
		return posicion;
	}

	public void setPosicion(int posicion)
	{
		this.posicion = posicion;
	}

	public boolean isTrazoContinuo()
	{
		return trazoContinuo;
	}

	public void setTrazoContinuo(boolean trazoContinuo)
	{
		this.trazoContinuo = trazoContinuo;
	}

	/**
	 * cortoneado dice si la linea se ve; el nombre se ve siempre.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (cortoneado)
		{
			pintor.setLineStyle(trazoContinuo ? SWT.LINE_SOLID : SWT.LINE_DASH);
			if (posicion == VERTICAL)
				pintor.drawLine(posicionX, 0, posicionX, alto);
			else
				pintor.drawLine(0, posicionY, ancho, posicionY);
			pintor.setLineStyle(SWT.LINE_SOLID);
		}
		if (firma.isVisible())
		{
			if (posicion == VERTICAL)
				pintor.drawText(firma.getTexto(), posicionX + 2, 2, true);
			else
				pintor.drawText(firma.getTexto(), 2, posicionY + 2, true);
		}
	}
}
