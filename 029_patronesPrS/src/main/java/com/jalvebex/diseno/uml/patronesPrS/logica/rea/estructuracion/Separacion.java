package com.jalvebex.diseno.uml.patronesPrS.logica.rea.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Separacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Separacion extends Realizacion {
	public Separacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
