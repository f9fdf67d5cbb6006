/*
 * Base for LMMPS interactions drawn as an arc. dibujar strokes the line through the bridged
 * ARecta, caps it with an arrowhead aimed along the last visible segment, and writes the
 * stereotype text near the middle of the line. Subclasses choose a dashed or solid line through
 * isDiscontinua, which also decides whether the head is filled or open; creado is only stored
 * here.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.interacciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.jalvebex.Punto;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Interaccion entre dos elementos de LMMPS: un arco con punta en su objetivo y su estereotipo
 * escrito a mitad del trazo.
 */
public abstract class MInteraccion extends Arco
{
	static final long serialVersionUID = 1705197201;

	public static final int TAMANO_DE_PUNTA = 10;

	protected Estereotipo estereotipo;
	protected boolean creado;

	public MInteraccion(String nombre, String estereotipo)
	{
		super(nombre, null, null, null, null, false);
		this.estereotipo = new Estereotipo(estereotipo);
	}

	public Estereotipo getEstereotipo()
	{
		return estereotipo;
	}

	public boolean isCreado()
	{
		return creado;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	/**
	 * Las estaticas se trazan discontinuas.
	 */
	protected boolean isDiscontinua()
	{
		return false;
	}

	/**
	 * Punta llena (dinamica) o abierta (estatica).
	 */
	protected boolean isPuntaLlena()
	{
		return !isDiscontinua();
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		pintor.setBackground(contorno);
		int ga = pintor.getLineWidth();
		// Selected or hovered arcs are drawn two pixels wide, and the previous width is restored
		// after the arrowhead.
		if (escogido || sobrepasado)
			pintor.setLineWidth(2);
		ARecta recta = getImplementadorDeRecta();
		pintor.setLineStyle(isDiscontinua() ? SWT.LINE_DASH : SWT.LINE_SOLID);
		recta.dibujar(pintor);
		// The style is reset to solid so the arrowhead outline is never dashed.
		pintor.setLineStyle(SWT.LINE_SOLID);
		Punto[] p = recta.getPuntosVisibles();
		// This needs at least two visible points, and the head follows the direction of the last
		// segment.
		int[] punta = puntaDeFlecha(p[p.length - 2], p[p.length - 1]);
		if (isPuntaLlena())
			pintor.fillPolygon(punta);
		else
			pintor.drawPolyline(new int[]{punta[2], punta[3], punta[0], punta[1], punta[4], punta[5]});
		pintor.setLineWidth(ga);
		String texto = estereotipo.getLineaDeTexto().getTexto();
		if (texto.length() > 0 && estereotipo.getLineaDeTexto().isVisible())
		{
			// These are the endpoints of the middle segment: four points give p[1] and p[2], and
			// three points give p[1] twice; the text is centered just above them.
			Punto a = p[(p.length - 1) / 2], b = p[p.length / 2];
			Point t = pintor.textExtent(texto);
			pintor.setForeground(cfa);
			pintor.drawText(texto, (a.x + b.x) / 2 - t.x / 2, (a.y + b.y) / 2 - t.y - 2, true);
		}
		pintor.setForeground(cfa);
		pintor.setBackground(cba);
		// A new Color is created on every call, so it must be disposed of here.
		contorno.dispose();
	}

	/**
	 * Los tres vertices de la punta que llega a punta desde previo: {punta, ala1, ala2}.
	 */
	protected static int[] puntaDeFlecha(Punto previo, Punto punta)
	{
		// Worked example: previo (0,0) and punta (100,0) give an angle of 0, with wings 10 pixels
		// back at about ±25.7 degrees, so the result is {100,0,91,4,91,-4}.
		double angulo = Math.atan2(punta.y - previo.y, punta.x - previo.x);
		double abertura = Math.PI / 7;
		return new int[]{punta.x, punta.y,
				(int)Math.round(punta.x - TAMANO_DE_PUNTA * Math.cos(angulo - abertura)),
				(int)Math.round(punta.y - TAMANO_DE_PUNTA * Math.sin(angulo - abertura)),
				(int)Math.round(punta.x - TAMANO_DE_PUNTA * Math.cos(angulo + abertura)),
				(int)Math.round(punta.y - TAMANO_DE_PUNTA * Math.sin(angulo + abertura))};
	}
}
