package com.gui.presentacion.marcoGrafico.dialogos;

import com.gui.logica.api.uml.IParametro;

import java.io.Serializable;

/**
 * Parametro de una operacion: nombre y tipo, firmado como "nombre: tipo".
 */
public class Parametro implements IParametro, Serializable {
	static final long serialVersionUID = 1705197201;

	String nombre = "";
	String tipo = "";
	String firma = "";
	String valor;

	public Parametro() {
	}

	public Parametro(String tipo, String nombre) {
		this.tipo = tipo;
		this.nombre = nombre;
	}

	public Parametro(String tipo, String nombre, String valor) {
		this(tipo, nombre);
		this.valor = valor;
	}

	/**
	 * El valor con el que se inicia el parametro, o null si se pide al ejecutar.
	 */
	public String getValor() {
		return valor;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void firmar() {
		firma = nombre + ": " + tipo;
	}

	public String getFirma() {
		return firma;
	}

	/**
	 * Como se escribe en una firma de Java: "tipo nombre".
	 */
	public String getArgumento() {
		return tipo + " " + nombre;
	}
}
