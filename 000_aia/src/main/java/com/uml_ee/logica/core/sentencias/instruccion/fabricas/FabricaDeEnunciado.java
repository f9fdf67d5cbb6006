/*
 * Makes empty free statements, either alone through getInstruccion or wrapped in an Instruccion
 * inside a graph node named "Enunciado". crear goes through getInstruccion, so both paths start
 * alike.
 */
package com.uml_ee.logica.core.sentencias.instruccion.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.uml_ee.logica.core.sentencias.instruccion.Enunciado;
import com.uml_ee.logica.core.sentencias.instruccion.Instruccion;

/**
 * Crea enunciados: sueltos (getInstruccion) o como sentencia en su nodo (crear).
 */
public class FabricaDeEnunciado implements FabricaDeAArtefacto
{
	public Enunciado getInstruccion()
	{
		return new Enunciado();
	}

	public Object crear()
	{
		Nodo nodo = new Nodo(new Instruccion(getInstruccion()));
		nodo.setNombre("Enunciado");
		return nodo;
	}
}
