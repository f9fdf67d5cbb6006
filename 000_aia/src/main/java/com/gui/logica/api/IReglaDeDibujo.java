package com.gui.logica.api;

import com.aia.logica.api.IConectable;

/**
 * Regla de dibujo de la pizarra; se conecta a la barra del marco con su propio boton.
 */
public interface IReglaDeDibujo extends IConectable
{
	void setVisible(boolean visible);

	boolean isVisible();
}
