/*
 * UML interface: a classifier named "Interface" by default, edited with the same classifier dialog
 * as Clase and shown with the interface stereotype.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.gui.logica.api.uml.IInterface;

import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IPizarra;

public class Interface extends AClasificador implements IInterface {
	static final long serialVersionUID = 1705197201;

	public Interface() {
		nombreSimple = "Interface";
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
		DialogoDeClasificador.editar(this, pizarra);
	}

	/**
	 * The stereotype word wrapped in guillemets, written as unicode escapes.
	 */
	protected String getEstereotipo() {
		return "\u00abinterface\u00bb";
	}
}
