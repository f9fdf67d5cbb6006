/*
 * Realization arc: a dashed line with a triangle at the target end. Joining two classifiers puts
 * an Implementacion for the target into the source's implementations list through Relacion's
 * hooks, replacing any earlier one to the same target.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Vinculo;

import java.util.List;

import org.eclipse.swt.graphics.GC;

/** Realizacion: de la clase (fuente) a la interface que realiza, discontinua con punta hueca. */
public class Realizacion extends Relacion {
	static final long serialVersionUID = 1705197201;

	public Realizacion() {
		super("Realizacion");
	}

	/**
	 * The dash applies only to the line. dibujarRelacion switches back to solid before drawing the
	 * terminals, so the triangle is drawn solid.
	 */
	protected boolean isDiscontinua() {
		return true;
	}

	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
		int[] t = puntaDeFlecha(previo, punta);
		gc.fillPolygon(t);
		gc.drawPolygon(t);
	}

	protected List getVinculos(AClasificador fuente) {
		// Relacion edits this list directly when the relation is connected.
		return fuente.getImplementaciones();
	}

	protected Vinculo vincular(AClasificador objetivo) {
		return new Implementacion(objetivo);
	}
}
