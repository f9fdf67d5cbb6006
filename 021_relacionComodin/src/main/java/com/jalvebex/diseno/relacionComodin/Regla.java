/*
 * Link rule given to each wildcard arc: it accepts any node as source and as target, returns null
 * from every list and path getter, and ignores the value passed to setFuentesContraSusObjetivos.
 */
package com.jalvebex.diseno.relacionComodin;

import fGrafico.IAtable;
import fGrafico.INodo;

import java.util.List;

public class Regla implements IAtable {
	static final long serialVersionUID=1705197201;

	public List<String[]> getArcosYReglas() {
		return null;
	}

	public List<String> getInfoDelLenguaje() {
		return null;
	}

	public List<String[]> getFuentesContraSusObjetivos() {
		return null;
	}

	public List<String[]> getNodos() {
		return null;
	}

	public String getRuta() {
		return null;
	}

	public boolean isAtableAlNodoFuente(INodo nodo) {
		return true;
	}

	public boolean isAtableAlNodoObjetivo(INodo nodo) {
		return true;
	}

	public void setFuentesContraSusObjetivos(List<String[]> fuentesVsObjetivos) {
	}
}
