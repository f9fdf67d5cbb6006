package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas;

import java.util.List;

/**
 * Un clasificador se enlaza con una nota, o una nota con un clasificador.
 */
public class ReglaDeEnlace extends ReglaUML {
	static final long serialVersionUID = 1705197201;

	protected List<String[]> getFuentesContraSusObjetivosEstandar() {
		List<String[]> pares = pares(CLASIFICADORES, new String[]{"Nota"});
		pares.addAll(pares(new String[]{"Nota"}, CLASIFICADORES));
		return pares;
	}
}
