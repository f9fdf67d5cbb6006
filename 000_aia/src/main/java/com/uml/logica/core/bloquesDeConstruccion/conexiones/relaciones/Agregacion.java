package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;

import org.eclipse.swt.graphics.GC;

/** Agregacion: el todo (fuente) agrega a la parte (objetivo), rombo hueco en el todo. */
public class Agregacion extends RelacionClienteProveedor {
	static final long serialVersionUID = 1705197201;

	public Agregacion() {
		super("Agregacion");
	}

	protected void dibujarTerminalInicial(GC gc, Punto siguiente, Punto punta) {
		int[] r = rombo(siguiente, punta);
		gc.fillPolygon(r);
		gc.drawPolygon(r);
	}
}
