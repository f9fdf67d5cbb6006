/*
 * A free statement stored as typed; getCodigo appends a semicolon only when needed, and firmar
 * mirrors the result into the signature.
 */
package com.uml_ee.logica.core.sentencias.instruccion;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.uml.logica.componentes.secuencia.api.IEnunciado;

import java.io.Serializable;

/**
 * Una instruccion cualquiera, escrita tal cual: "valor;".
 */
public class Enunciado implements IEnunciado, Serializable
{
	static final long serialVersionUID = 1705197201;

	public String valor = "";
	public LineaDeTexto firma = new LineaDeTexto(null);

	public String getCodigo()
	{
		// The ending is checked on the trimmed text, but the untrimmed valor is returned: "x++ "
		// gives "x++ ;", while "}" or "a = 1;" stay unchanged.
		String v = valor.trim();
		return v.endsWith(";") || v.endsWith("{") || v.endsWith("}") ? valor : valor + ";";
	}

	public void firmar()
	{
		firma.setTexto(getCodigo());
	}
}
