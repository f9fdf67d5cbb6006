package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas;

import java.util.List;

/**
 * Una clase o un sistema se relaciona con cualquier clasificador.
 */
public class ReglaDeAsociacionUnidireccional extends ReglaUML {
	static final long serialVersionUID = 1705197201;

	protected List<String[]> getFuentesContraSusObjetivosEstandar() {
		return pares(new String[]{"Clase", "Sistema"}, CLASIFICADORES);
	}
}
