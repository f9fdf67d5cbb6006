package com.lmmps.logica.core.bloquesDeConstruccion.interacciones;

import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import fGrafico.IFabricador;

/**
 * Fabrica de un tipo de interaccion de LMMPS. tipoDeRecta "RectaSegmentada" da un trazo
 * ortogonal; sin el, recto. creado marca la interaccion como terminada.
 */
public abstract class FabricaDeInteraccion implements FabricaDeAArtefacto, IFabricador
{
	protected String tipoDeRecta;
	protected boolean creado;
	protected ReglaDeInteraccion regla;

	public FabricaDeInteraccion(String tipoDeRecta, boolean creado)
	{
		this.tipoDeRecta = tipoDeRecta;
		this.creado = creado;
	}

	protected abstract MInteraccion crearInteraccion();

	public Object crear()
	{
		MInteraccion interaccion = crearInteraccion();
		interaccion.setCreado(creado);
		interaccion.setRegla(regla != null ? regla : new ReglaDeInteraccion());
		interaccion.setImplemetadorDeRecta("RectaSegmentada".equals(tipoDeRecta) ? new RectaSegmentada() : new RectaSimple());
		return interaccion;
	}
}
