/*
 * Factory for realizations: gives FabricaDeARelacion.crear a Realizacion and a ReglaDeRealizacion,
 * and crear adds creado and the line type.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeRealizacion;

public class FabricaDeRealizacion extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeRealizacion(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeRealizacion(boolean creado, boolean esSysML) {
		// No tipoDeRecta, so the result is always a RectaSimple.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeRealizacion(boolean esSysML) {
		// Same as creado false without tipoDeRecta: unfinished and straight.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Realizacion();
	}

	protected AdaptadorAtable crearRegla() {
		// Each realization owns a separate rule.
		return new ReglaDeRealizacion();
	}
}
