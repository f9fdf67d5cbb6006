package com.jalvebex.diseno.lmmps.antipatronesMP.api;

import org.eclipse.swt.widgets.Group;

/**
 * Interfaz que exige metodo necesario para desplegar un antipatron
 */
public interface IDesplegador {
	/**
	 * metodo usado para desplegar la dialogo del antipatron
	 * 
	 * @param plantilla
	 */
	public void desplegarAntiPatron(Group plantilla);
}
