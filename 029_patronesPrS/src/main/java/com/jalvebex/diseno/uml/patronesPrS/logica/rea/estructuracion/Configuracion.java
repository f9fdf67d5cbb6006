package com.jalvebex.diseno.uml.patronesPrS.logica.rea.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Configuracion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Configuracion extends Realizacion {
	public Configuracion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
