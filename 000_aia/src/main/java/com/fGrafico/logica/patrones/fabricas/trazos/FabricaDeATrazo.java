package com.fGrafico.logica.patrones.fabricas.trazos;

import com.fGrafico.logica.corazon.trazo.Arco;

/**
 * Crea un arco de un tipo, con su regla y su trazo, listo para atarlo a sus nodos.
 */
public abstract class FabricaDeATrazo
{
	public abstract Arco crear();
}
