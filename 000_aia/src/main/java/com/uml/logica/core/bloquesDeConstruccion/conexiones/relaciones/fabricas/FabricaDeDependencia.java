/*
 * Factory for dependencies: supplies Dependencia and ReglaDeDependencia to
 * FabricaDeARelacion.crear, which adds the creado flag and the line implementation.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Dependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeDependencia;

public class FabricaDeDependencia extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeDependencia(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeDependencia(boolean creado, boolean esSysML) {
		// tipoDeRecta stays null, which selects RectaSimple.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeDependencia(boolean esSysML) {
		// Same as creado false with no tipoDeRecta: an unfinished relation on a straight line.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Dependencia();
	}

	protected AdaptadorAtable crearRegla() {
		// A new rule per call.
		return new ReglaDeDependencia();
	}
}
