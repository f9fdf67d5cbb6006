/*
 * Factory for generalizations: hands Generalizacion and ReglaDeGeneralizacion to
 * FabricaDeARelacion.crear, which sets creado and chooses the line from tipoDeRecta.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeGeneralizacion;

public class FabricaDeGeneralizacion extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeGeneralizacion(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeGeneralizacion(boolean creado, boolean esSysML) {
		// tipoDeRecta is null here, so the line is straight.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeGeneralizacion(boolean esSysML) {
		// creado false and no line type: each generalization starts unfinished with a RectaSimple.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Generalizacion();
	}

	protected AdaptadorAtable crearRegla() {
		// Created fresh for each relation.
		return new ReglaDeGeneralizacion();
	}
}
