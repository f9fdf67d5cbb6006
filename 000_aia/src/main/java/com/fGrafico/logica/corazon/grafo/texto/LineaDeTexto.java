package com.fGrafico.logica.corazon.grafo.texto;

import com.jalvebex.Punto;

import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IVerificadorDeSintaxis;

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

	/**
	 * Con el modificador que cambia como se dibuja (imagen, color), o null.
	 */
	public LineaDeTexto(String texto, Punto offset, byte tipo, IModificadorDeTexto modificador) {
		this(texto, tipo);
		this.offset = offset;
		this.modificador = modificador;
	}

	protected IModificadorDeTexto modificador;
	protected transient IVerificadorDeSintaxis verificador;

	public IModificadorDeTexto getModificador() {
		return modificador;
	}

	public void setVerificador(IVerificadorDeSintaxis verificador) {
		this.verificador = verificador;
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

	protected int alineacion;

	/**
	 * 1 izquierda, 2 centro, 3 derecha (0, sin fijar, se toma como centro).
	 */
	public int getAlineacion() {
		return alineacion;
	}

	public void setAlineacion(int alineacion) {
		this.alineacion = alineacion;
	}

	public Punto getOffset() {
		return offset;
	}

	public void setOffset(Punto offset) {
		this.offset = offset;
	}
}
