package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Entrada: pide al usuario el valor de una variable con el dialogo de entrada; declara la variable
 * salvo que ya exista. Un texto de dimension 1 se lee entero: su programa toma cada letra.
 */
public class Entrada extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	String tipo = "", nombre = "";
	int dimension;
	boolean yaExisteVariable;

	public Entrada()
	{
		colorDeContorno = new Color(160, 0, 120);
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void setDimension(int dimension)
	{
		this.dimension = dimension;
	}

	public void setYaExisteVariable(boolean yaExisteVariable)
	{
		this.yaExisteVariable = yaExisteVariable;
	}

	public String getEtiqueta()
	{
		return getPalabra("Entrada") + ": " + tipo + "[]".repeat(dimension) + " " + nombre;
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		String t = MetodoConceptual.convertirTipoDeMetaLenguajeALenguaje(tipo);
		String valor = MetodoConceptual.crearDialogoDeEntrada(tipo, nombre);
		metodo.escribir(sangria + (yaExisteVariable ? "" : t + " ") + nombre + " = " + valor + ";", this);
	}
}
