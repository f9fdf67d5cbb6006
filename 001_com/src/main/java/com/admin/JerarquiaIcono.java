/*
 * Pairs a jerarquia string with an SWT image; it has no behaviour.
 */
package com.admin;

import org.eclipse.swt.graphics.Image;

public class JerarquiaIcono
{
	public String jerarquia;
	public Image icono;
}
