package com.fGrafico.logica.patrones.puente;

import com.jalvebex.Punto;

/**
 * Trazo recto del punto inicial al final.
 */
public class RectaSimple extends ARecta {
	static final long serialVersionUID = 1705197201;

	public Punto[] getPuntos() {
		return new Punto[]{puntoInicial, puntoFinal};
	}
}
