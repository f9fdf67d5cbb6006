package com.fGrafico.logica.corazon.grafo.dibujo;

import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;

/**
 * Dibujo de la pizarra que no es un nodo del modelo: la regla, el selector, el cuaderno, los
 * botones. Puede decorar otro componente visual.
 */
public abstract class ADibujo extends AElementoVisual
{
	static final long serialVersionUID = 1705197201;

	protected transient ComponenteVisual componenteDecorable;

	public void setComponenteDecorable(ComponenteVisual componenteDecorable)
	{
		this.componenteDecorable = componenteDecorable;
	}
}
