/*
 * Factory for aggregation relations: plugs Agregacion and ReglaDeAgregacion into
 * FabricaDeARelacion.crear, which adds the creado flag and the line implementation.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Agregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeAgregacion;

public class FabricaDeAgregacion extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeAgregacion(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeAgregacion(boolean creado, boolean esSysML) {
		// tipoDeRecta is left null, so the line is straight.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeAgregacion(boolean esSysML) {
		// Same as passing creado false with no tipoDeRecta: an unfinished relation on a
		// RectaSimple.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Agregacion();
	}

	protected AdaptadorAtable crearRegla() {
		// A fresh rule on each call.
		return new ReglaDeAgregacion();
	}
}
