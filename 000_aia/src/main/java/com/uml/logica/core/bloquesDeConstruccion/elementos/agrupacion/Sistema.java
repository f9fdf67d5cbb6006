package com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion;

import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

public class Sistema extends AClasificador {
	static final long serialVersionUID = 1705197201;

	public Sistema() {
		nombreSimple = "Sistema";
	}

	protected String getEstereotipo() {
		return "\u00absubsystem\u00bb";
	}
}
