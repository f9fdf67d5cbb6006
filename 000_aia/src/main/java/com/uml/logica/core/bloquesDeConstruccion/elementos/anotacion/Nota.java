/*
 * Draws a note as a sheet with a folded top-right corner, showing its text one line at a time with
 * tabs widened. Its size is recomputed from the text on every paint, and also on getAncho or
 * getAlto when a display is present. The dialog edits the text inside the buffer it already has,
 * so any holder of that same StringBuffer sees the change.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.uml.MarcoDeTrabajoUML;
import com.uml.estados.DialogoDeTextos;
import com.uml.logica.core.bloquesDeConstruccion.elementos.Medidor;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * Nota UML: hoja con la esquina doblada que muestra un texto, casi siempre el codigo de una
 * operacion. Se mide al dibujarse.
 */
public class Nota extends AGrafo {
	static final long serialVersionUID = 1705197201;

	public static final int MARGEN = 6;
	public static final int DOBLEZ = 10;

	/**
	 * setCodigo never leaves this null, and the dialog edits it in place.
	 */
	StringBuffer codigo = new StringBuffer();
	boolean creado;

	public StringBuffer getCodigo() {
		return codigo;
	}

	public void setCodigo(StringBuffer codigo) {
		this.codigo = codigo == null ? new StringBuffer() : codigo;
	}

	public boolean isCreado() {
		return creado;
	}

	public void setCreado(boolean creado) {
		this.creado = creado;
	}

	/**
	 * A note has no name: getNombre always gives the empty string and setNombre ignores its
	 * argument.
	 */
	public String getNombre() {
		return "";
	}

	public void setNombre(String nombre) {
	}

	/**
	 * Cambia el texto de la nota en su mismo buffer, que puede ser el codigo de una operacion.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
		DialogoDeTextos dialogo = new DialogoDeTextos(MarcoDeTrabajoUML.idioma.getString("Nota"), new String[]{"Texto"},
				new String[]{codigo.toString()});
		// A multi-line text field with a vertical scrollbar, so the text can span several lines.
		dialogo.estilo = SWT.MULTI | SWT.V_SCROLL | DialogoDeTextos.OPCION;
		dialogo.mostrar();
		if (dialogo.aceptado) {
			// The buffer is replaced in place rather than swapped, so a buffer shared through
			// setCodigo keeps showing the edit.
			codigo.replace(0, codigo.length(), dialogo.valores[0]);
			DialogoDeTextos.registrarCambio(pizarra);
		}
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno);
		Color contorno = crearColor(colorDeContorno);
		pintor.setBackground(relleno);
		pintor.setForeground(contorno);
		dibujarHoja(pintor);
		pintor.setBackground(cba);
		pintor.setForeground(cfa);
		relleno.dispose();
		contorno.dispose();
		// The selection marks are drawn after the colours are restored, at the size just measured.
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
	}

	protected void medir(GC gc) {
		int ancho = 60;
		// Empty text splits to one empty line, so a blank note is still one line tall.
		String[] lineas = codigo.toString().split("\n");
		for (String s : lineas)
			ancho = Math.max(ancho, gc.textExtent(s.replace("\t", "   ")).x + 2 * MARGEN + DOBLEZ);
		this.ancho = ancho;
		// With 3 lines and a 15-pixel font this gives 45 + 12 = 57.
		this.alto = lineas.length * gc.getFontMetrics().getHeight() + 2 * MARGEN;
	}

	public int getAncho() {
		// Without a display nothing is measured, so the last size is returned.
		Medidor.medir(this::medir);
		return ancho;
	}

	public int getAlto() {
		Medidor.medir(this::medir);
		return alto;
	}

	protected void dibujarHoja(GC gc) {
		medir(gc);
		int altoDeLinea = gc.getFontMetrics().getHeight();
		int x = posicionX, y = posicionY;
		// A five-point outline whose top-right corner is cut diagonally by DOBLEZ pixels.
		int[] borde = {x, y, x + ancho - DOBLEZ, y, x + ancho, y + DOBLEZ, x + ancho, y + alto, x, y + alto};
		gc.fillPolygon(borde);
		gc.drawPolygon(borde);
		// The fold: down from the cut's start, then across to the right edge.
		gc.drawPolyline(new int[]{x + ancho - DOBLEZ, y, x + ancho - DOBLEZ, y + DOBLEZ, x + ancho, y + DOBLEZ});
		int yy = y + MARGEN;
		for (String s : codigo.toString().split("\n")) {
			gc.drawText(s.replace("\t", "   "), x + MARGEN, yy, true);
			yy += altoDeLinea;
		}
	}
}
