package com.jalvebex.diseno.lmmps.patronesMP.logica;

import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.api.IConstructor;
import com.jalvebex.diseno.lmmps.patronesMP.api.IDesplegador;

import org.eclipse.swt.widgets.Group;

/**
 * Base de los patrones de procesos: construye, con las herramientas de los antipatrones (crear
 * elementos, llenar combos, trazar interacciones, ubicar en linea), sobre la pizarra del marco de
 * trabajo del asistente de patrones.
 */
public abstract class Patron extends AntiPatron implements IConstructor, IDesplegador {

	public Patron() {
		super(WizardDePatrones.mt);
	}

	public Object[] construirPatron() {
		return construirAntiPatron();
	}

	public void desplegarPatron(Group plantilla) {
		desplegarAntiPatron(plantilla);
	}
}
