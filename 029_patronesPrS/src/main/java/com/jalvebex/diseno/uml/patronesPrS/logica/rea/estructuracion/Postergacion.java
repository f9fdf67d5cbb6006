package com.jalvebex.diseno.uml.patronesPrS.logica.rea.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Postergacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Postergacion extends Realizacion {
	public Postergacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
