/*
 * Makes empty declarations, either alone through getInstruccion or wrapped in an Instruccion
 * inside a graph node named "Declaracion". crear goes through getInstruccion, so both paths start
 * alike.
 */
package com.uml_ee.logica.core.sentencias.instruccion.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.uml_ee.logica.core.sentencias.instruccion.Declaracion;
import com.uml_ee.logica.core.sentencias.instruccion.Instruccion;

/**
 * Crea declaraciones: sueltas (getInstruccion) o como sentencia en su nodo (crear).
 */
public class FabricaDeDeclaracion implements FabricaDeAArtefacto
{
	public Declaracion getInstruccion()
	{
		return new Declaracion();
	}

	public Object crear()
	{
		Nodo nodo = new Nodo(new Instruccion(getInstruccion()));
		nodo.setNombre("Declaracion");
		return nodo;
	}
}
