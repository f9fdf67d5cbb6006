package com.jalvebex.diseno.uml.patronesPrS.logica.rea.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Aprobacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Aprobacion extends Realizacion {
	public Aprobacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
