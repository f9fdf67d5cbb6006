/*
 * A variable declaration rendered as one line of code; firmar copies that line into its signature.
 */
package com.uml_ee.logica.core.sentencias.instruccion;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.uml.logica.componentes.secuencia.api.IEnunciado;

import java.io.Serializable;

/**
 * Declaracion de una variable: "tipo nombre dimension = valor;" (sin valor, "tipo nombre
 * dimension;").
 */
public class Declaracion implements IEnunciado, Serializable
{
	static final long serialVersionUID = 1705197201;

	public String tipo = "";
	public String nombre = "";
	public String dimension = "";
	public String valor = "";
	public LineaDeTexto firma = new LineaDeTexto(null);

	public String getCodigo()
	{
		// The dimension follows the name with no space: "int", "a", "[]", "{1}" give "int a[] =
		// {1};". A null or empty valor drops the " = " part, giving "int a[];".
		String declarada = tipo + " " + nombre + dimension;
		return (valor == null || valor.length() == 0) ? declarada + ";" : declarada + " = " + valor + ";";
	}

	public void firmar()
	{
		firma.setTexto(getCodigo());
	}
}
