package fGrafico;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * La pizarra vista por los elementos que se dibujan en ella.
 */
public interface IPizarra
{
	Composite getComposite();

	List<Nodo> getNodos();

	List<Arco> getArcos();

	void actualizar();

	void cambiado();

	void presentar();

	void borrarArco(Arco arco);
}
