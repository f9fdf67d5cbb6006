/*
 * Draws a one-way association: the plain line from Relacion with an open arrowhead at the target
 * end.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;

import org.eclipse.swt.graphics.GC;

/** Asociacion navegable solo hacia el proveedor (objetivo): flecha abierta. */
public class AsociacionUnidireccional extends RelacionClienteProveedor {
	static final long serialVersionUID = 1705197201;

	public AsociacionUnidireccional() {
		super("AsociacionUnidireccional");
	}

	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
		int[] t = puntaDeFlecha(previo, punta);
		// Only the two wing vertices (indices 2 to 5) with the tip between them, drawn as a
		// polyline, so the head stays open.
		gc.drawPolyline(new int[]{t[2], t[3], punta.x, punta.y, t[4], t[5]});
	}
}
