package com.jalvebex.diseno.uml.patronesPrS.logica.rea.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

/**
 * La realizacion del caso de uso de Instanciacion: el cliente, el caso, la colaboracion que lo realiza y
 * su arquitecto.
 */
public class Instanciacion extends Realizacion {
	public Instanciacion(WizardDePatrones pWiz) {
		super(pWiz);
	}
}
