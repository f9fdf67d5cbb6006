package fGrafico;

import java.util.List;

/**
 * Cuaderno de hojas de diseno de una pizarra: cada hoja guarda sus nodos y arcos.
 */
public interface ICuadernoDeDiseno
{
	List<?> getListaDeHojas();

	void setListaDeHojas(List<?> hojas);

	void actualizarHojaAlMomentoActual();

	int getCapacidad();

	void setCapacidad(int capacidad);

	boolean hayMasPaginas();

	void pasarAUnaNuevaHoja();
}
