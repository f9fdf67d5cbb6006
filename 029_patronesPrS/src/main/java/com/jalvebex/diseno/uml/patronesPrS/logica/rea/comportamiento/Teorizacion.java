package com.jalvebex.diseno.uml.patronesPrS.logica.rea.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Teorizacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Teorizacion extends Realizacion {
	public Teorizacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
