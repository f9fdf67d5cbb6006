/*
 * Draws a pattern's view inside the given parent composite.
 */
package com.jalvebex.diseno.uml.patronesPrS.componentes;

import org.eclipse.swt.widgets.Composite;

public interface IDesplegador {
	void desplegarPatron(Composite padre);
}
