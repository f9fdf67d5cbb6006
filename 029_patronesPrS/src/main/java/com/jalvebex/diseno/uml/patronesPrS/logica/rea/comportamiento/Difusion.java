package com.jalvebex.diseno.uml.patronesPrS.logica.rea.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Difusion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Difusion extends Realizacion {
	public Difusion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
