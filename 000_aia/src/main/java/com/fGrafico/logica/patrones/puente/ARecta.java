package com.fGrafico.logica.patrones.puente;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.jalvebex.Punto;

import fGrafico.INodo;

import java.io.Serializable;

import org.eclipse.swt.graphics.GC;

/**
 * Implementador del trazo de un arco: sus puntos inicial y final, pegados a sus nodos por un
 * desplazamiento desde la esquina superior izquierda de cada uno.
 */
public abstract class ARecta implements Serializable {
	static final long serialVersionUID = 1705197201;

	protected Punto puntoInicial = new Punto();
	protected Punto puntoFinal = new Punto();
	protected Punto offsetPuntoInicial;
	protected Punto offsetPuntoFinal;
	protected INodo nodoFuente;
	protected INodo nodoObjetivo;
	protected boolean movimientoLibre;

	public Punto getPuntoInicial() {
		return puntoInicial;
	}

	public Punto getPuntoFinal() {
		return puntoFinal;
	}

	public Punto getOffsetPuntoInicial() {
		return offsetPuntoInicial;
	}

	public void setOffsetPuntoInicial(Punto offsetPuntoInicial) {
		this.offsetPuntoInicial = offsetPuntoInicial;
	}

	public Punto getOffsetPuntoFinal() {
		return offsetPuntoFinal;
	}

	public void setOffsetPuntoFinal(Punto offsetPuntoFinal) {
		this.offsetPuntoFinal = offsetPuntoFinal;
	}

	public INodo getNodoFuente() {
		return nodoFuente;
	}

	public void setNodoFuente(INodo nodoFuente) {
		this.nodoFuente = nodoFuente;
	}

	public INodo getNodoObjetivo() {
		return nodoObjetivo;
	}

	public void setNodoObjetivo(INodo nodoObjetivo) {
		this.nodoObjetivo = nodoObjetivo;
	}

	public boolean isMovimientoLibre() {
		return movimientoLibre;
	}

	public void setMovimientoLibre(boolean movimientoLibre) {
		this.movimientoLibre = movimientoLibre;
	}

	private static void ubicar(Punto punto, INodo nodo, Punto offset) {
		if (nodo != null) {
			AGrafo grafo = (AGrafo) nodo.getGrafo();
			punto.x = grafo.getPosicionX() + (offset != null ? offset.x : grafo.getAncho() / 2);
			punto.y = grafo.getPosicionY() + (offset != null ? offset.y : grafo.getAlto() / 2);
		}
	}

	/**
	 * Lleva los puntos inicial y final a donde estan hoy sus nodos mas sus desplazamientos (al
	 * centro del nodo si el extremo no tiene desplazamiento).
	 */
	public void actualizarPuntos() {
		ubicar(puntoInicial, nodoFuente, offsetPuntoInicial);
		ubicar(puntoFinal, nodoObjetivo, offsetPuntoFinal);
	}

	/**
	 * Los vertices del trazo, del punto inicial al final.
	 */
	public abstract Punto[] getPuntos();

	/**
	 * Los vertices, con cada extremo que cae dentro de su nodo (como el centro, donde lo pone el
	 * trazado a mano) llevado al borde del nodo, donde se ve.
	 */
	public Punto[] getPuntosVisibles() {
		actualizarPuntos();
		Punto[] p = getPuntos().clone();
		int n = p.length;
		p[0] = recortar(p[0], p[1], nodoFuente);
		p[n - 1] = recortar(p[n - 1], p[n - 2], nodoObjetivo);
		return p;
	}

	private static Punto recortar(Punto extremo, Punto otro, INodo nodo) {
		if (nodo == null || nodo.getGrafo() == null)
			return extremo;
		AGrafo g = (AGrafo) nodo.getGrafo();
		int x0 = g.getPosicionX(), y0 = g.getPosicionY(), x1 = x0 + g.getAncho(), y1 = y0 + g.getAlto();
		if (extremo.x <= x0 || extremo.x >= x1 || extremo.y <= y0 || extremo.y >= y1)
			return extremo;
		double dx = otro.x - extremo.x, dy = otro.y - extremo.y;
		double t = Double.MAX_VALUE;
		if (dx != 0)
			t = Math.min(t, ((dx > 0 ? x1 : x0) - extremo.x) / dx);
		if (dy != 0)
			t = Math.min(t, ((dy > 0 ? y1 : y0) - extremo.y) / dy);
		if (t > 1)
			return extremo;
		return new Punto((int) Math.round(extremo.x + t * dx), (int) Math.round(extremo.y + t * dy));
	}

	public void dibujar(GC gc) {
		Punto[] p = getPuntosVisibles();
		int[] xy = new int[p.length * 2];
		for (int i = 0; i < p.length; i++) {
			xy[2 * i] = p[i].x;
			xy[2 * i + 1] = p[i].y;
		}
		gc.drawPolyline(xy);
	}

}
