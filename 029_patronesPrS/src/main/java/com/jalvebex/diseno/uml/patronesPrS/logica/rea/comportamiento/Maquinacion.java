package com.jalvebex.diseno.uml.patronesPrS.logica.rea.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Maquinacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Maquinacion extends Realizacion {
	public Maquinacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
