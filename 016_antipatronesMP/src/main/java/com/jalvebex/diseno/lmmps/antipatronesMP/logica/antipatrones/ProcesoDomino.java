/*
 * AntiPatron variant drawn from the "procesodomino" image pair, with a single process combo.
 */
package com.jalvebex.diseno.lmmps.antipatronesMP.logica.antipatrones;

import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;
import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import org.eclipse.swt.widgets.Group;

public class ProcesoDomino extends AntiPatron {

	@Override
	protected Pizarra construirElemento() {
		// The file names follow the lower-case class name: "procesodomino" plus ".png" and ".jpg".
		return construirProceso("procesodomino.png", "procesodomino.jpg");
	}

	@Override
	public void desplegarAntiPatron(Group plantilla) {
		// Reading WizardDeAntiPatrones.idioma runs that class's static setup, which loads the
		// bundle; a missing key throws MissingResourceException.
		super.desplegarAntiPatron(plantilla);
		// se pide que se escojan los elementos de esta combinacion
		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeAntiPatrones.idioma
				.getString("Proceso"), WizardDeAntiPatrones.idioma
				.getString("ProcesoDomino"));
	}
}
