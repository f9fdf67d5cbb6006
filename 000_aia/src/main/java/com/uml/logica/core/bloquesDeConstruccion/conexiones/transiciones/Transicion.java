/*
 * Draws a state transition as an arc that ends in an open, two-stroke arrowhead, with its "trigger
 * / effect" label above the midpoint of its ends. The EventoDeTransicion it owns holds both
 * operations. The dialog writes their names and signs them again, and dibujar reads the label text
 * on every paint.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.jalvebex.Punto;
import com.uml.estados.DialogoDeTextos;
import com.uml.estados.MarcoDeTrabajoDeEstados;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Transicion entre dos estados: una flecha abierta con la etiqueta "disparador / efecto" en su
 * mitad.
 */
public class Transicion extends Arco
{
	static final long serialVersionUID = 1705197201;

	/**
	 * Length, in pixels, of each stroke of the arrowhead.
	 */
	private static final int PUNTA = 10;

	private EventoDeTransicion transicion = new EventoDeTransicion();

	public Transicion()
	{
		super("Transicion", null, null, null, null, false);
	}

	public EventoDeTransicion getTransicion()
	{
		return transicion;
	}

	/**
	 * Pide el disparador y el efecto (nombres de operaciones; vacio si no lo hay) y los firma.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		DialogoDeTextos dialogo = new DialogoDeTextos(MarcoDeTrabajoDeEstados.idioma.getString("Transicion"),
				new String[]{"Disparador", "Efecto"}, new String[]{transicion.getTrigger().getNombre(), transicion.getEfecto().getNombre()});
		dialogo.mostrar();
		// On cancel the names stay as they were and the board is neither marked changed nor
		// refreshed.
		if (!dialogo.aceptado)
			return;
		transicion.getTrigger().setNombre(dialogo.valores[0]);
		transicion.getTrigger().firmar();
		transicion.getEfecto().setNombre(dialogo.valores[1]);
		transicion.getEfecto().firmar();
		// The board is marked as changed before it is repainted, so the new label shows on the
		// next paint.
		pizarra.cambiado();
		pizarra.actualizar();
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		// The arc is drawn first, so the arrowhead and label are painted over it.
		super.dibujar(pintor, pizarra, aColor, token);
		Color cfa = pintor.getForeground();
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		Punto[] p = getImplementadorDeRecta().getPuntosVisibles();
		// The arrowhead follows the last segment, so there must be at least two visible points.
		Punto previo = p[p.length - 2], punta = p[p.length - 1];
		// Each stroke leans PI/7, about 25.7 degrees, off the segment. For a segment pointing
		// right (angle 0), both strokes end about 9 pixels behind the tip and 4.3 above or below
		// it.
		double angulo = Math.atan2(punta.y - previo.y, punta.x - previo.x), abertura = Math.PI / 7;
		pintor.drawPolyline(new int[]{
				(int)Math.round(punta.x - PUNTA * Math.cos(angulo - abertura)), (int)Math.round(punta.y - PUNTA * Math.sin(angulo - abertura)),
				punta.x, punta.y,
				(int)Math.round(punta.x - PUNTA * Math.cos(angulo + abertura)), (int)Math.round(punta.y - PUNTA * Math.sin(angulo + abertura))});
		String texto = transicion.getTexto();
		if (!texto.isEmpty())
		{
			Punto inicio = p[0];
			Point t = pintor.textExtent(texto);
			// Centres the text on the x midpoint of the first and last points, and puts its top
			// one text height above their y midpoint.
			pintor.drawText(texto, (inicio.x + punta.x - t.x) / 2, (inicio.y + punta.y) / 2 - t.y, true);
		}
		pintor.setForeground(cfa);
		// Only the colour made here is disposed; the painter's own colour was restored first.
		contorno.dispose();
	}
}
