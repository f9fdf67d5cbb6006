package com.fGrafico.logica.patrones.puente;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.Punto;

/**
 * Trazo ortogonal de tres tramos. Si es vertical sale en vertical del punto inicial, cruza en
 * horizontal a la altura del segmento intermedio y entra en vertical al punto final; si no, lo
 * mismo con los ejes cambiados.
 */
public class RectaSegmentada extends ARecta {
	static final long serialVersionUID = 1705197201;

	public static final int DELTA = 20;

	boolean vertical = true;
	/**
	 * Coordenada (y si es vertical, x si no) del segmento intermedio.
	 */
	int intermedio;
	boolean inicializada;
	Punto[] puntos;

	public boolean isVertical() {
		return vertical;
	}

	public int getIntermedio() {
		return intermedio;
	}

	/**
	 * Comparte el segmento intermedio y el punto final de otra recta segmentada: asi dos arcos al
	 * mismo objetivo se dibujan con un solo tronco.
	 */
	public void unirA(RectaSegmentada otra) {
		otra.actualizarPuntos();
		vertical = otra.vertical;
		intermedio = otra.intermedio;
		inicializada = true;
		nodoObjetivo = otra.nodoObjetivo;
		offsetPuntoFinal = otra.offsetPuntoFinal;
		puntoFinal.x = otra.puntoFinal.x;
		puntoFinal.y = otra.puntoFinal.y;
		hallaPuntosDeLosSegmentos();
	}

	/**
	 * Orientacion segun los desplazamientos: un extremo pegado al borde de arriba o de abajo de
	 * su nodo (offset y 0 o alto) sale en vertical; si no, segun que distancia sea mayor. El
	 * segmento intermedio queda a medio camino.
	 */
	public void inicializarCalculosConLosPuntosInicialYFinal() {
		actualizarPuntos();
		int dx = Math.abs(puntoFinal.x - puntoInicial.x);
		int dy = Math.abs(puntoFinal.y - puntoInicial.y);
		if (offsetPuntoInicial != null && nodoFuente != null) {
			int alto = ((com.fGrafico.logica.corazon.grafo.AGrafo) nodoFuente.getGrafo()).getAlto();
			vertical = offsetPuntoInicial.y == 0 || offsetPuntoInicial.y == alto;
		} else {
			vertical = dy >= dx;
		}
		intermedio = vertical ? (puntoInicial.y + puntoFinal.y) / 2 : (puntoInicial.x + puntoFinal.x) / 2;
		inicializada = true;
		hallaPuntosDeLosSegmentos();
	}

	/**
	 * Los vertices con el segmento intermedio donde esta; la primera vez lo ubica a medio camino.
	 */
	public void hallaPuntosDeLosSegmentos() {
		if (!inicializada) {
			inicializarCalculosConLosPuntosInicialYFinal();
			return;
		}
		actualizarPuntos();
		if (vertical) {
			puntos = new Punto[]{puntoInicial, new Punto(puntoInicial.x, intermedio),
					new Punto(puntoFinal.x, intermedio), puntoFinal};
		} else {
			puntos = new Punto[]{puntoInicial, new Punto(intermedio, puntoInicial.y),
					new Punto(intermedio, puntoFinal.y), puntoFinal};
		}
	}

	/**
	 * Lleva el segmento intermedio a DELTA del punto inicial, hacia el final.
	 */
	public void correrSegmentoIntermedioAlInicio(Pizarra pizarra) {
		inicializarCalculosConLosPuntosInicialYFinal();
		int inicio = vertical ? puntoInicial.y : puntoInicial.x;
		int fin = vertical ? puntoFinal.y : puntoFinal.x;
		intermedio = inicio + (fin >= inicio ? DELTA : -DELTA);
		hallaPuntosDeLosSegmentos();
	}

	/**
	 * Pone el segmento intermedio desplazado del punto inicial: delta.y si es vertical, delta.x si
	 * no.
	 */
	public void correrSegmentoIntermedioAPartirDelPuntoInicial(Punto delta, Pizarra pizarra) {
		inicializarCalculosConLosPuntosInicialYFinal();
		intermedio = vertical ? puntoInicial.y + delta.y : puntoInicial.x + delta.x;
		hallaPuntosDeLosSegmentos();
	}

	public Punto[] getPuntos() {
		hallaPuntosDeLosSegmentos();
		return puntos;
	}
}
