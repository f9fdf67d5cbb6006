/*
 * Builds a graph node around a new If statement, using the fixed node name "If" rather than the
 * element's own name.
 */
package com.uml_ee.logica.core.sentencias.indagacion.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.uml_ee.logica.core.sentencias.indagacion.If;

/**
 * Crea el nodo de una sentencia if.
 */
public class FabricaDeIf implements FabricaDeAArtefacto
{
	public Object crear()
	{
		Nodo nodo = new Nodo(new If());
		nodo.setNombre("If");
		return nodo;
	}
}
