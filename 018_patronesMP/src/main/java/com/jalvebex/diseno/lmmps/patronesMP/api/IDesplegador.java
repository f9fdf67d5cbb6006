/*
 * Contract for an object that draws a pattern's controls into a group.
 */
package com.jalvebex.diseno.lmmps.patronesMP.api;

import org.eclipse.swt.widgets.Group;

public interface IDesplegador {
	public void desplegarPatron(Group plantilla);
}
