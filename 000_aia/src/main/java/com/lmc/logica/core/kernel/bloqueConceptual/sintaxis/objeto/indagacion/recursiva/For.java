package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Para: repite su elaboracion contando desde 0 con la variable de su pregunta
 * {variable, comparacion, limite}, por ejemplo {"i", "<", "n"}.
 */
public class For extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	String[] pregunta = {"i", "<", "0"};

	public For()
	{
		colorDeContorno = new Color(0, 160, 160);
		palabra = "Para";
	}

	public void setPregunta(String[] pregunta)
	{
		this.pregunta = pregunta;
		criterio = new StringBuffer(String.join("", pregunta));
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		String v = pregunta[0];
		generarBloque(metodo, sangria, "for(int " + v + "=0;" + criterio + ";" + v + "++){", "}");
	}
}
