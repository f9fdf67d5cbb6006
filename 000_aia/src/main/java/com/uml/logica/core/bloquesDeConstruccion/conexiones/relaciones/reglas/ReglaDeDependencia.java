/*
 * Lists the standard dependency pairs: each of the three classifier kinds may depend on each one,
 * itself included, giving nine pairs and none with a note.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas;

import java.util.List;

/**
 * Cualquier clasificador depende de cualquier otro.
 */
public class ReglaDeDependencia extends ReglaUML {
	static final long serialVersionUID = 1705197201;

	protected List<String[]> getFuentesContraSusObjetivosEstandar() {
		return pares(CLASIFICADORES, CLASIFICADORES);
	}
}
