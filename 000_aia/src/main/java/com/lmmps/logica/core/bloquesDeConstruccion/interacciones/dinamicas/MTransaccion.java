package com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;

import fGrafico.INodo;

/**
 * Interaccion dinamica: algo pasa de un elemento a otro (un flujo, una generacion).
 */
public class MTransaccion extends MInteraccion
{
	static final long serialVersionUID = 1705197201;

	public MTransaccion(String nombre, String estereotipo)
	{
		super(nombre, estereotipo);
	}

	/**
	 * Hace que esta transaccion llegue al objetivo de existente por su mismo tronco: las dos pasan
	 * a ser rectas segmentadas que comparten el segmento intermedio y el punto final. Devuelve el
	 * nodo objetivo comun.
	 */
	public INodo unirRectasSegementadas(Arco existente, Pizarra pizarra)
	{
		if (pizarra != null)
			pizarra.actualizarEnBuffer();
		RectaSegmentada propia = new RectaSegmentada();
		ARecta recta = getImplementadorDeRecta();
		propia.setNodoFuente(recta.getNodoFuente());
		propia.setOffsetPuntoInicial(recta.getOffsetPuntoInicial());
		propia.getPuntoInicial().x = recta.getPuntoInicial().x;
		propia.getPuntoInicial().y = recta.getPuntoInicial().y;
		setImplemetadorDeRecta(propia);
		if (!(existente.getImplementadorDeRecta() instanceof RectaSegmentada))
		{
			ARecta vieja = existente.getImplementadorDeRecta();
			RectaSegmentada tronco = new RectaSegmentada();
			tronco.setNodoFuente(vieja.getNodoFuente());
			tronco.setNodoObjetivo(vieja.getNodoObjetivo());
			tronco.setOffsetPuntoInicial(vieja.getOffsetPuntoInicial());
			tronco.setOffsetPuntoFinal(vieja.getOffsetPuntoFinal());
			existente.setImplemetadorDeRecta(tronco);
		}
		propia.unirA((RectaSegmentada)existente.getImplementadorDeRecta());
		return existente.getNodoObjetivo();
	}
}
