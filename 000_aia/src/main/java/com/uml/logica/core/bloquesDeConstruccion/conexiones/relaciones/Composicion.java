package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;

import org.eclipse.swt.graphics.GC;

/** Composicion: el todo (fuente) se compone de la parte (objetivo), rombo lleno en el todo. */
public class Composicion extends RelacionClienteProveedor {
	static final long serialVersionUID = 1705197201;

	public Composicion() {
		super("Composicion");
	}

	protected void dibujarTerminalInicial(GC gc, Punto siguiente, Punto punta) {
		int[] r = rombo(siguiente, punta);
		gc.setBackground(gc.getForeground());
		gc.fillPolygon(r);
	}
}
