package com.gui.logica.api;

/**
 * Crea un artefacto de la pizarra: el nodo con su grafo.
 */
public interface FabricaDeAArtefacto
{
	public Object crear();
}
