/*
 * Factory for one-way associations: gives FabricaDeARelacion.crear an AsociacionUnidireccional and
 * a ReglaDeAsociacionUnidireccional, and crear then applies creado and the line type.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.AsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeAsociacionUnidireccional;

public class FabricaDeAsociacionUnidireccional extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeAsociacionUnidireccional(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeAsociacionUnidireccional(boolean creado, boolean esSysML) {
		// Leaves tipoDeRecta null, so relations get a RectaSimple.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeAsociacionUnidireccional(boolean esSysML) {
		// Equivalent to creado false with no tipoDeRecta: unfinished, straight.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new AsociacionUnidireccional();
	}

	protected AdaptadorAtable crearRegla() {
		// Built again for every relation.
		return new ReglaDeAsociacionUnidireccional();
	}
}
