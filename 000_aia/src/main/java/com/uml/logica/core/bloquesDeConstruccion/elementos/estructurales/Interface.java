package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.gui.logica.api.uml.IInterface;

import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

public class Interface extends AClasificador implements IInterface {
	static final long serialVersionUID = 1705197201;

	public Interface() {
		nombreSimple = "Interface";
	}

	protected String getEstereotipo() {
		return "\u00abinterface\u00bb";
	}
}
