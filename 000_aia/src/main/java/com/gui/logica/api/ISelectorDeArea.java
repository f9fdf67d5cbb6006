package com.gui.logica.api;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;

/**
 * Area de seleccion que se arrastra sobre la pizarra.
 */
public interface ISelectorDeArea
{
	void terminarSelector(Pizarra pizarra);

	boolean hayAreaDeSeleccionActiva();

	boolean ejecutoAlgunComando();
}
