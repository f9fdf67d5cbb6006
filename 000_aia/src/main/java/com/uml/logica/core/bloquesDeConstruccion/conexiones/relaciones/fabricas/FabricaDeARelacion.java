/*
 * Shared factory for UML relations. crear asks the subclass for a relation and its rule, copies
 * the creado flag, and picks a segmented or simple line from tipoDeRecta. crearClase reports the
 * concrete type by building a throwaway relation. esSysML is stored but crear does not read it.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.gui.logica.api.uml.TFabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;

import fGrafico.IFabricador;

import java.io.Serializable;

/**
 * Fabrica de un tipo de relacion UML. tipoDeRecta "RectaSegmentada" da un trazo ortogonal; sin
 * el, recto. creado marca la relacion como terminada; esSysML dice el lenguaje del marco.
 */
public abstract class FabricaDeARelacion implements TFabricaDeARelacion, IFabricador, Serializable {
	static final long serialVersionUID = 1705197201;

	/**
	 * Only the exact text "RectaSegmentada" gives a segmented line. Null, or any other value
	 * including a different case, gives RectaSimple.
	 */
	protected String tipoDeRecta;
	protected boolean creado;
	protected boolean esSysML;

	public FabricaDeARelacion(String tipoDeRecta, boolean creado, boolean esSysML) {
		this.tipoDeRecta = tipoDeRecta;
		this.creado = creado;
		this.esSysML = esSysML;
	}

	public FabricaDeARelacion(boolean creado, boolean esSysML) {
		// No tipoDeRecta, so relations from this form always get a straight line.
		this(null, creado, esSysML);
	}

	protected abstract Relacion crearRelacion();

	protected abstract AdaptadorAtable crearRegla();

	public Object crear() {
		Relacion relacion = crearRelacion();
		relacion.setCreado(creado);
		// Each call gets a new rule and a new line object, so no two relations share them.
		relacion.setRegla(crearRegla());
		relacion.setImplemetadorDeRecta("RectaSegmentada".equals(tipoDeRecta) ? new RectaSegmentada() : new RectaSimple());
		return relacion;
	}

	public Class crearClase() {
		// Builds a whole relation, without rule or line, just to read its class.
		return crearRelacion().getClass();
	}
}
