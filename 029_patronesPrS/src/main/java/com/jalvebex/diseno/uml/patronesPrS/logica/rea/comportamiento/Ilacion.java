package com.jalvebex.diseno.uml.patronesPrS.logica.rea.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Ilacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Ilacion extends Realizacion {
	public Ilacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
