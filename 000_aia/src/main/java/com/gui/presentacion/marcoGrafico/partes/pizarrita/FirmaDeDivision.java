package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

import java.io.Serializable;

/**
 * La firma de una division de una pizarrita: la linea de texto con su nombre.
 */
public class FirmaDeDivision implements IFirmable, Serializable
{
	static final long serialVersionUID = 1705197201;

	String nombre = "";
	LineaDeTexto firma;

	public void setNombre(String nombre)
	{
		this.nombre = nombre == null ? "" : nombre;
	}

	public void firmar()
	{
		firma = new LineaDeTexto(nombre);
	}

	public ILineaDeTexto getFirma()
	{
		return firma;
	}
}
