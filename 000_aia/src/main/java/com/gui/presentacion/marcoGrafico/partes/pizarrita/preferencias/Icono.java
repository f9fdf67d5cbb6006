package com.gui.presentacion.marcoGrafico.partes.pizarrita.preferencias;

import org.eclipse.swt.graphics.Image;

/**
 * Imagen con su ayuda, que acompana un mensaje.
 */
public class Icono
{
	public Image imagen;
	public String ayuda;

	public Icono(Image imagen, String ayuda)
	{
		this.imagen = imagen;
		this.ayuda = ayuda;
	}
}
