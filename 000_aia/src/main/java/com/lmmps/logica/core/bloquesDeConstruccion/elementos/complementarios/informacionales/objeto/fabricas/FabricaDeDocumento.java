/*
 * Palette factory for documents: FabricaDeElemento.crear takes each new Documento from
 * crearElemento, builds its container in the given board, and wraps it in a node named after it.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Documento;

public class FabricaDeDocumento extends FabricaDeElemento
{
	public FabricaDeDocumento(Pizarra pizarra)
	{
		super(pizarra);
	}

	protected AElemento crearElemento()
	{
		return new Documento();
	}
}
