/*
 * Allows generalization only between two nodes of the same kind, giving three standard pairs:
 * class to class, interface to interface and system to system.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas;

import java.util.List;

/**
 * Un clasificador hereda de otro de su misma clase.
 */
public class ReglaDeGeneralizacion extends ReglaUML {
	static final long serialVersionUID = 1705197201;

	protected List<String[]> getFuentesContraSusObjetivosEstandar() {
		List<String[]> pares = pares(new String[]{"Clase"}, new String[]{"Clase"});
		// addAll extends, in place, the ArrayList that the first pares call returned.
		pares.addAll(pares(new String[]{"Interface"}, new String[]{"Interface"}));
		pares.addAll(pares(new String[]{"Sistema"}, new String[]{"Sistema"}));
		return pares;
	}
}
