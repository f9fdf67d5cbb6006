package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;

import org.eclipse.swt.graphics.GC;

/** Dependencia: el cliente (fuente) usa al proveedor (objetivo), discontinua con flecha abierta. */
public class Dependencia extends RelacionClienteProveedor {
	static final long serialVersionUID = 1705197201;

	public Dependencia() {
		super("Dependencia");
	}

	protected boolean isDiscontinua() {
		return true;
	}

	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
		int[] t = puntaDeFlecha(previo, punta);
		gc.drawPolyline(new int[]{t[2], t[3], punta.x, punta.y, t[4], t[5]});
	}
}
