package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;

import org.eclipse.swt.graphics.GC;

/** Realizacion: de la clase (fuente) a la interface que realiza, discontinua con punta hueca. */
public class Realizacion extends Relacion {
	static final long serialVersionUID = 1705197201;

	public Realizacion() {
		super("Realizacion");
	}

	protected boolean isDiscontinua() {
		return true;
	}

	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
		int[] t = puntaDeFlecha(previo, punta);
		gc.fillPolygon(t);
		gc.drawPolygon(t);
	}
}
