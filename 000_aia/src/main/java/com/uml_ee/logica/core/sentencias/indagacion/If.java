/*
 * A conditional statement whose question wraps proposicion in "if (...)"; firmar writes that
 * question into the inherited signature line. Example: "x > 0" gives "if (x > 0)".
 */
package com.uml_ee.logica.core.sentencias.indagacion;

/**
 * if (proposicion) { ... }
 */
public class If extends Indagacion
{
	static final long serialVersionUID = 1705197201;

	public String proposicion = "";

	public String getPregunta()
	{
		return "if (" + proposicion + ")";
	}

	public void firmar()
	{
		firma.setTexto(getPregunta());
	}
}
