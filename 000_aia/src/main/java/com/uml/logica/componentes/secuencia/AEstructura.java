package com.uml.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Sentencia que guarda otras, una debajo de otra y sangradas: un foco, un if. Su encabezado y su
 * cierre (si los tiene) son sus propias lineas.
 */
public abstract class AEstructura extends ASentencia implements IAdicionadorDeSentencia
{
	static final long serialVersionUID = 1705197201;

	public static final int SANGRIA = 12;

	protected List<Nodo> sentencias = new ArrayList<Nodo>();

	public List<Nodo> getSentencias()
	{
		return sentencias;
	}

	public void adicionarSentencia(Nodo nodo, int indice, Point offset)
	{
		ASentencia sentencia = (ASentencia) nodo.getGrafo();
		sentencia.setAdicionadorContenedor(this, offset);
		if (indice < 0 || indice > sentencias.size())
			indice = sentencias.size();
		sentencias.add(indice, nodo);
	}

	/**
	 * La linea que abre la estructura, o null si no la tiene.
	 */
	public String getEncabezado()
	{
		return null;
	}

	/**
	 * La linea que cierra la estructura, o null si no la tiene.
	 */
	public String getCierre()
	{
		return null;
	}

	public List<String> getLineas()
	{
		List<String> l = lineas(getEncabezado());
		String sangria = getEncabezado() != null ? "\t" : "";
		for (Nodo n : sentencias)
			for (String s : ((ASentencia) n.getGrafo()).getLineas())
				l.add(sangria + s);
		if (getCierre() != null)
			l.add(getCierre());
		return l;
	}

	/**
	 * El encabezado en (x, y), las sentencias debajo (sangradas si hay encabezado) y el cierre al
	 * final.
	 */
	public int organizar(GC gc, int x, int y)
	{
		altoDeLinea = gc.getFontMetrics().getHeight();
		setPosicionX(x + offset.x);
		setPosicionY(y + offset.y);
		int xs = getPosicionX(), ys = getPosicionY(), ancho = 0;
		if (getEncabezado() != null)
		{
			ancho = gc.textExtent(getEncabezado()).x;
			ys += altoDeLinea;
			xs += SANGRIA;
		}
		ys += getMargenInicial();
		for (Nodo n : sentencias)
		{
			ASentencia s = (ASentencia) n.getGrafo();
			ys += s.organizar(gc, xs, ys);
			ancho = Math.max(ancho, s.getMaximoAncho(null) + xs - getPosicionX());
		}
		if (getCierre() != null)
		{
			ancho = Math.max(ancho, gc.textExtent(getCierre()).x);
			ys += altoDeLinea;
		}
		setAncho(ancho);
		setAlto(Math.max(ys - getPosicionY() + getMargenFinal(), getAltoMinimo()));
		return getAlto() + offset.y;
	}

	protected int getMargenInicial()
	{
		return 0;
	}

	protected int getMargenFinal()
	{
		return 0;
	}

	protected int getAltoMinimo()
	{
		return 0;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (getEncabezado() != null)
			pintor.drawText(getEncabezado(), getPosicionX(), getPosicionY(), true);
		for (Nodo n : sentencias)
			n.getGrafo().dibujar(pintor, pizarra, aColor, token);
		if (getCierre() != null)
			pintor.drawText(getCierre(), getPosicionX(), getPosicionY() + getAlto() - altoDeLinea, true);
	}
}
