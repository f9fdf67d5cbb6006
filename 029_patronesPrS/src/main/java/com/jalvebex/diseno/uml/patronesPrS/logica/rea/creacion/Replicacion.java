package com.jalvebex.diseno.uml.patronesPrS.logica.rea.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Replicacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Replicacion extends Realizacion {
	public Replicacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
