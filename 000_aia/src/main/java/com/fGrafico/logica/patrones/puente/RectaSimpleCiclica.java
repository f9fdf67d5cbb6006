package com.fGrafico.logica.patrones.puente;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.jalvebex.Punto;

/**
 * Trazo de un arco que sale de un nodo y vuelve a el: sube, rodea la esquina y entra por el lado.
 */
public class RectaSimpleCiclica extends ARecta {
	static final long serialVersionUID = 1705197201;

	public static final int SALIENTE = 20;

	Arco arco;

	public RectaSimpleCiclica(Arco arco) {
		this.arco = arco;
	}

	public Punto[] getPuntos() {
		int arriba = Math.min(puntoInicial.y, puntoFinal.y) - SALIENTE;
		int derecha = Math.max(puntoInicial.x, puntoFinal.x) + SALIENTE;
		return new Punto[]{
				puntoInicial,
				new Punto(puntoInicial.x, arriba),
				new Punto(derecha, arriba),
				new Punto(derecha, puntoFinal.y),
				puntoFinal};
	}
}
