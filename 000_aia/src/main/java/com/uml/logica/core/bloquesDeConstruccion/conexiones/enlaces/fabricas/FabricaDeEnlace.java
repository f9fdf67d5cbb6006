/*
 * Supplies Enlace relations to FabricaDeARelacion, each paired with a ReglaDeEnlace rule. The
 * constructors only pass the trace type, the creado flag and the SysML flag up to the base class.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas;

import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeEnlace;

public class FabricaDeEnlace extends FabricaDeARelacion {
	static final long serialVersionUID = 1705197201;

	public FabricaDeEnlace(String tipoDeRecta, boolean creado, boolean esSysML) {
		super(tipoDeRecta, creado, esSysML);
	}

	public FabricaDeEnlace(boolean creado, boolean esSysML) {
		super(creado, esSysML);
	}

	/**
	 * La que usa la herramienta de la paleta y la relacion comodin: trazo recto, por terminar.
	 */
	public FabricaDeEnlace(boolean esSysML) {
		// creado is fixed to false here, and the base class chooses the trace type.
		super(false, esSysML);
	}

	/**
	 * Called by the base class to make each relation, so every relation this factory makes is an
	 * Enlace.
	 */
	protected Relacion crearRelacion() {
		return new Enlace();
	}

	protected AdaptadorAtable crearRegla() {
		return new ReglaDeEnlace();
	}
}
