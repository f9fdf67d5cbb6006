package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.uml.estados.DialogoDeTextos;
import com.uml.estados.MarcoDeTrabajoDeEstados;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Estado de un diagrama de estados UML: un rectangulo de esquinas redondeadas con su nombre. Los
 * pseudoestados (inicial, final, sincronizacion, decision, historicos) lo extienden y se dibujan
 * a su manera.
 */
public class Estado extends AGrafo
{
	static final long serialVersionUID = 1705197201;

	public Estado()
	{
		nombre = "Estado";
	}

	protected void dibujarContenido(GC pintor)
	{
		dibujarForma(pintor);
	}

	/**
	 * Cambia el nombre del estado; los pseudoestados no llevan nombre.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		if (getClass() != Estado.class)
			return;
		DialogoDeTextos.pedirNombre(MarcoDeTrabajoDeEstados.idioma.getString("Estado"), getNombre(), this::setNombre, pizarra);
	}

	/**
	 * Dibuja el estado con el fondo en el color de relleno y el trazo en el de contorno.
	 */
	protected void dibujarForma(GC pintor)
	{
		String texto = getNombre() != null ? getNombre() : "";
		Point t = pintor.textExtent(texto);
		ancho = Math.max(ANCHO_INICIAL, t.x + 16);
		pintor.fillRoundRectangle(posicionX, posicionY, ancho, alto, 16, 16);
		pintor.drawRoundRectangle(posicionX, posicionY, ancho, alto, 16, 16);
		pintor.drawText(texto, posicionX + (ancho - t.x) / 2, posicionY + (alto - t.y) / 2, true);
	}
}
