package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Variable: tipo (numero, texto o logico), nombre, valor inicial y dimension (0, 1 o 2). Un valor
 * entre llaves inicia el arreglo con sus elementos; uno entre corchetes da su tamano.
 */
public class Variable extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	String tipo = "", nombre = "", valor = "";
	int dimension;

	public Variable()
	{
		colorDeContorno = new Color(0, 140, 70);
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void setValor(String valor)
	{
		this.valor = valor;
	}

	public void setDimension(int dimension)
	{
		this.dimension = dimension;
	}

	public String getEtiqueta()
	{
		return getPalabra("Variable") + ": " + tipo + "[]".repeat(dimension) + " " + nombre
				+ (valor == null || valor.isEmpty() ? "" : " = " + valor);
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		String t = MetodoConceptual.convertirTipoDeMetaLenguajeALenguaje(tipo);
		String inicio = valor == null || valor.isEmpty() ? ""
				: valor.startsWith("[") ? " = new " + t + valor + "[]".repeat(Math.max(dimension - 1, 0))
				: " = " + valor;
		metodo.escribir(sangria + t + "[]".repeat(dimension) + " " + nombre + inicio + ";", this);
	}
}
