/*
 * Generalization arc drawn with a triangle at the target end. Through Relacion's linking hooks,
 * joining two classifiers puts an Extension for the target into the source's extensions list. Any
 * earlier link to that same target is removed first.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Vinculo;

import java.util.List;

import org.eclipse.swt.graphics.GC;

/** Generalizacion: del hijo (fuente) al padre (objetivo), punta triangular hueca. */
public class Generalizacion extends Relacion {
	static final long serialVersionUID = 1705197201;

	public Generalizacion() {
		super("Generalizacion");
	}

	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
		int[] t = puntaDeFlecha(previo, punta);
		// Fills with the background colour, which dibujar sets to colorDeRelleno, then outlines in
		// the contour colour.
		gc.fillPolygon(t);
		gc.drawPolygon(t);
	}

	protected List getVinculos(AClasificador fuente) {
		// Relacion removes from and adds to whatever list this returns.
		return fuente.getExtensiones();
	}

	protected Vinculo vincular(AClasificador objetivo) {
		return new Extension(objetivo);
	}
}
