/*
 * Palette factory for free text: FabricaDeElemento.crear takes each new Texto from here, gives it
 * a container in the given board, and wraps it in a named node.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Texto;

public class FabricaDeTexto extends FabricaDeElemento
{
	public FabricaDeTexto(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Texto();
	}
}
