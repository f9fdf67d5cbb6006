package com.fGrafico.logica.corazon.grafo.texto;

import com.jalvebex.Punto;

import fGrafico.ILineaDeTexto;

import java.io.Serializable;

/**
 * Una linea de texto de un grafo (una firma, una etiqueta): su texto, si se muestra y su
 * desplazamiento desde donde la ubica su dueno.
 */
public class LineaDeTexto implements ILineaDeTexto, Serializable {
	static final long serialVersionUID = 1705197201;

	protected String texto;
	protected boolean visible = true;
	protected Punto offset;
	protected byte tipo;

	public LineaDeTexto(String texto) {
		this.texto = texto == null ? "" : texto;
	}

	public LineaDeTexto(String texto, byte tipo) {
		this(texto);
		this.tipo = tipo;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Punto getOffset() {
		return offset;
	}

	public void setOffset(Punto offset) {
		this.offset = offset;
	}
}
