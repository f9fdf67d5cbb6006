/*
 * Attribute of a classifier, private by default, with a type, an initial value and a multiplicity.
 * firmar refreshes both the box line inherited from Caracteristica and the shorter role label,
 * keeping the two in step.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import com.gui.logica.api.uml.IAtributo;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

/**
 * Atributo: "visibilidad nombre: tipo = valor {propiedades}". Cuando hace de rol en una
 * relacion, firmaComoCadena ("visibilidad nombre") es la etiqueta junto al extremo.
 */
public class Atributo extends Caracteristica implements IAtributo {
	static final long serialVersionUID = 1705197201;

	String tipo = "";
	String valor = "";
	LineaDeTexto firmaComoCadena = new LineaDeTexto(null);

	public Atributo(AClasificador contexto) {
		super(contexto);
		visibilidad = "-";
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public LineaDeTexto getFirmaComoCadena() {
		return firmaComoCadena;
	}

	public String getFirmaComoTexto() {
		String texto = visibilidad + " " + nombre;
		// Type and value are added only when non-empty. Visibility "-", name "edad", type "int"
		// and value "0" give "- edad: int = 0", followed by any properties in braces.
		if (tipo != null && tipo.length() > 0)
			texto += ": " + tipo;
		if (valor != null && valor.length() > 0)
			texto += " = " + valor;
		return conPropiedades(texto);
	}

	public void firmar() {
		super.firmar();
		// The role label holds only the visibility and the name, without type or value.
		firmaComoCadena.setTexto(visibilidad + " " + nombre);
	}

	String multiplicidad = "";

	/**
	 * "[]" ... detras del nombre, o "".
	 */
	public String getMultiplicidad() {
		return multiplicidad;
	}

	public void setMultiplicidad(String multiplicidad) {
		this.multiplicidad = multiplicidad;
	}
}
