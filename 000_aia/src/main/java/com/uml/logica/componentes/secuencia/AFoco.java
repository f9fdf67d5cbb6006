package com.uml.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * Un foco (activacion) sobre la linea de vida de un objeto: una barra angosta que empieza a una
 * altura y crece con las sentencias que guarda, escritas a su derecha.
 */
public abstract class AFoco extends AEstructura
{
	static final long serialVersionUID = 1705197201;

	public static final int ANCHO_DE_FOCO = 10;

	protected int maximoAncho;

	/**
	 * El objeto en cuya linea de vida esta el foco.
	 */
	public abstract Objeto getObjeto();

	/**
	 * Pone la barra centrada en centroX desde y, organiza sus sentencias y devuelve su alto.
	 */
	public int organizarFoco(GC gc, int centroX, int y)
	{
		altoDeLinea = gc.getFontMetrics().getHeight();
		setPosicionX(centroX - ANCHO_DE_FOCO / 2);
		setPosicionY(y);
		int xs = getPosicionX() + ANCHO_DE_FOCO + MARGEN, ys = y + MARGEN, maximo = ANCHO_DE_FOCO;
		int izquierda = getObjeto() != null ? getObjeto().getPosicionX() - getObjeto().getAncho() / 2 : getPosicionX();
		for (Nodo n : sentencias)
		{
			ASentencia s = (ASentencia) n.getGrafo();
			ys += s.organizar(gc, xs, ys);
			maximo = Math.max(maximo, s.getMaximoAncho(null) + xs - izquierda);
		}
		maximoAncho = maximo;
		setAncho(ANCHO_DE_FOCO);
		setAlto(Math.max(ys - y + MARGEN, altoDeLinea + 2 * MARGEN));
		if (getObjeto() != null)
			getObjeto().alargarLineaDeVida(y + getAlto());
		return getAlto();
	}

	/**
	 * Hasta donde escriben sus sentencias, medido desde el borde izquierdo de la cabecera de su
	 * objeto. Con la pizarra, organiza antes la secuencia.
	 */
	public int getMaximoAncho(IPizarra pizarra)
	{
		if (pizarra != null)
			Objeto.organizarSecuencia(pizarra);
		return maximoAncho;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		Color cba = pintor.getBackground();
		Color relleno = crearColor(colorDeRelleno);
		pintor.setBackground(relleno);
		pintor.fillRectangle(getPosicionX(), getPosicionY(), ANCHO_DE_FOCO, getAlto());
		pintor.drawRectangle(getPosicionX(), getPosicionY(), ANCHO_DE_FOCO, getAlto());
		pintor.setBackground(cba);
		relleno.dispose();
		for (Nodo n : sentencias)
			n.getGrafo().dibujar(pintor, pizarra, aColor, token);
	}
}
