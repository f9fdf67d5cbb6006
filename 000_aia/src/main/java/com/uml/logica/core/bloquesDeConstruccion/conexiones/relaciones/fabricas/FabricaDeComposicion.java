/*
 * Factory for compositions: hands Composicion and ReglaDeComposicion to FabricaDeARelacion.crear,
 * which adds the creado flag and the segmented or simple line.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Composicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeComposicion;

public class FabricaDeComposicion extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeComposicion(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeComposicion(boolean creado, boolean esSysML) {
		// Without tipoDeRecta the line is always simple.
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeComposicion(boolean esSysML) {
		// Passes creado false and no line type: unfinished, straight relations.
		super(false, esSysML);
	}

	protected Relacion crearRelacion() {
		return new Composicion();
	}

	protected AdaptadorAtable crearRegla() {
		// Each relation gets its own rule instance.
		return new ReglaDeComposicion();
	}
}
