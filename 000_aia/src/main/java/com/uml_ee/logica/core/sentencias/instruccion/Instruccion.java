/*
 * Wraps one statement (a declaration or a free statement) as a sentence. Its lines are built from
 * that statement's current code on each call, so later edits to the statement show up without
 * rebuilding this object.
 */
package com.uml_ee.logica.core.sentencias.instruccion;

import com.uml.logica.componentes.secuencia.ASentencia;
import com.uml.logica.componentes.secuencia.api.IEnunciado;
import com.uml.logica.componentes.secuencia.api.IInstruccionable;

import java.util.List;

/**
 * Sentencia de una sola instruccion (una declaracion o un enunciado) en un foco.
 */
public class Instruccion extends ASentencia implements IInstruccionable
{
	static final long serialVersionUID = 1705197201;

	protected IEnunciado instruccion;

	public Instruccion(IEnunciado instruccion)
	{
		this.instruccion = instruccion;
	}

	public IEnunciado getInstruccion()
	{
		return instruccion;
	}

	public List<String> getLineas()
	{
		return lineas(instruccion.getCodigo());
	}
}
