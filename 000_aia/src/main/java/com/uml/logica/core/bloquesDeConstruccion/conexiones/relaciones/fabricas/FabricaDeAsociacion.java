/*
 * Factory for bidirectional associations: supplies Asociacion and ReglaDeAsociacion to
 * FabricaDeARelacion.crear, which sets creado and the line type.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Asociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeAsociacion;

public class FabricaDeAsociacion extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeAsociacion(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeAsociacion(boolean creado, boolean esSysML) {
		// Null tipoDeRecta: straight line.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeAsociacion(boolean esSysML) {
		// creado false and no line type, so each relation starts unfinished and straight.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Asociacion();
	}

	protected AdaptadorAtable crearRegla() {
		// New rule per relation, never shared.
		return new ReglaDeAsociacion();
	}
}
