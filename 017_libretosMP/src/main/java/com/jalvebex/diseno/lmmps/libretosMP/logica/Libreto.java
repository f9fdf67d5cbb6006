package com.jalvebex.diseno.lmmps.libretosMP.logica;

import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.api.IConstructor;
import com.jalvebex.diseno.lmmps.libretosMP.api.IDesplegador;

import org.eclipse.swt.widgets.Group;

/**
 * Base de los libretos de procesos: construye, con las herramientas de los antipatrones (crear
 * elementos, llenar combos, trazar interacciones, ubicar en linea), sobre la pizarra del marco de
 * trabajo del asistente de libretos.
 */
public abstract class Libreto extends AntiPatron implements IConstructor, IDesplegador {

	public Libreto() {
		super(WizardDeLibretos.mt);
	}

	public Object[] construirLibreto() {
		return construirAntiPatron();
	}

	public void desplegarLibreto(Group plantilla) {
		desplegarAntiPatron(plantilla);
	}
}
