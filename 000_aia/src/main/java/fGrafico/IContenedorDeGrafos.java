package fGrafico;

import com.fGrafico.logica.corazon.grafo.Nodo;

import java.util.List;

/**
 * Elemento que guarda dentro una pizarra propia con sus nodos.
 */
public interface IContenedorDeGrafos
{
	IPizarra getPizarra();

	List<Nodo> getNodos();
}
