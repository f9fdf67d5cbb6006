/*
 * Supplies an SWT image chosen by an integer index.
 */
package fGrafico;

import org.eclipse.swt.graphics.Image;

public interface IMultiIcono {

	Image getIcono(int indice);
}
