package com.jalvebex.diseno.uml.patronesPrS.logica.rea.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Comunicacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Comunicacion extends Realizacion {
	public Comunicacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
