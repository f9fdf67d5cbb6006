package com.jalvebex.diseno.lmc.libretosLMC.api;

import org.eclipse.swt.widgets.Group;

/**
 * Lets a libreto draw its own parameter form inside the wizard page.
 */
public interface IDesplegador {
	/**
	 * Describe como desplegara la interfaz para ingresar los parametros que
	 * necesita el libreto.
	 * 
	 * @param plantilla
	 *            Sobre la cual se debe realizar el desdibujado.
	 */
	public void desplegarLibreto(Group plantilla);
}
