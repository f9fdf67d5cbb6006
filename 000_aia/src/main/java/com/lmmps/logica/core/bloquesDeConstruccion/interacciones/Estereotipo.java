package com.lmmps.logica.core.bloquesDeConstruccion.interacciones;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import java.io.Serializable;

/**
 * El estereotipo de una interaccion: la linea de texto que se lee sobre ella.
 */
public class Estereotipo implements Serializable
{
	static final long serialVersionUID = 1705197201;

	LineaDeTexto lineaDeTexto;

	public Estereotipo(String texto)
	{
		lineaDeTexto = new LineaDeTexto(texto);
	}

	public LineaDeTexto getLineaDeTexto()
	{
		return lineaDeTexto;
	}
}
