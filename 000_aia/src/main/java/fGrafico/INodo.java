/*
 * A node that yields its graph and can be tied to an arc.
 */
package fGrafico;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

public interface INodo
{
	AGrafo getGrafo();

	void atar(Arco arco);
}
