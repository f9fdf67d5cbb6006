/*
 * AntiPatron variant built from the "procesoinmutable" image pair, with one process selection.
 */
package com.jalvebex.diseno.lmmps.antipatronesMP.logica.antipatrones;

import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;
import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import org.eclipse.swt.widgets.Group;

public class ProcesoInmutable extends AntiPatron {

    /**
     * Same shape as the sibling classes; only the two file names change.
     */
    @Override
    protected Pizarra construirElemento() {
	// construye y retoma el proceso
	return construirProceso("procesoinmutable.png", "procesoinmutable.jpg");
    }

    @Override
    public void desplegarAntiPatron(Group plantilla) {
	// Super runs first on the same Group, then CProceso is set from the combo helper using two
	// localized strings.
	super.desplegarAntiPatron(plantilla);
	// se pide que se escojan los elementos de esta combinacion
	CProceso = diligenciarRolyComboConProcesos(plantilla,
		WizardDeAntiPatrones.idioma.getString("Proceso"), WizardDeAntiPatrones.idioma
			.getString("ProcesoInmutable"));
    }

}
