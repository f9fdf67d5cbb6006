package fGrafico;

import java.util.List;

/**
 * Regla de atado de un lenguaje: que arcos hay, entre que nodos puede ir cada uno.
 */
public interface IAtable {

	List<String[]> getArcosYReglas();

	List<String> getInfoDelLenguaje();

	List<String[]> getFuentesContraSusObjetivos();

	List<String[]> getNodos();

	String getRuta();

	boolean isAtableAlNodoFuente(INodo nodo);

	boolean isAtableAlNodoObjetivo(INodo nodo);

	void setFuentesContraSusObjetivos(List<String[]> fuentesVsObjetivos);
}
