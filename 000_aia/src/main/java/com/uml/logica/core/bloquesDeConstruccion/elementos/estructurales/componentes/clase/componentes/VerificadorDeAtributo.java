/*
 * Parses an attribute signature with one regular expression and, only on a full match, copies
 * visibility, name, type and value into the attribute given at construction, then re-signs it. A
 * text that does not match changes nothing.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import fGrafico.IVerificadorDeSintaxis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Verifica la firma de un atributo, "visibilidad nombre: tipo = valor" (tipo y valor opcionales),
 * y la lleva al atributo.
 */
public class VerificadorDeAtributo implements IVerificadorDeSintaxis
{
	/**
	 * Example: "- edad: int = 0" yields the groups "-", "edad", "int", "0". A missing type or
	 * value leaves its group null, and verificar stores it as an empty string.
	 */
	static final Pattern FIRMA = Pattern.compile("\\s*([-+#~])\\s*([\\w$]+)\\s*(?::\\s*([^=]+?))?\\s*(?:=\\s*(.+?))?\\s*");

	Atributo atributo;

	public VerificadorDeAtributo(Atributo atributo)
	{
		this.atributo = atributo;
	}

	public boolean verificar(String texto)
	{
		Matcher m = FIRMA.matcher(texto);
		if (!m.matches())
			return false;
		atributo.setVisibilidad(m.group(1));
		atributo.setNombre(m.group(2));
		atributo.setTipo(m.group(3) != null ? m.group(3) : "");
		atributo.setValor(m.group(4) != null ? m.group(4) : "");
		atributo.firmar();
		return true;
	}
}
