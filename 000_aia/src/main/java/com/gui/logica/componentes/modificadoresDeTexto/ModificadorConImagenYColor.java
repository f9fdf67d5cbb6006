package com.gui.logica.componentes.modificadoresDeTexto;

import com.garronor.Color;
import com.jalvebex.central.Album;

/**
 * Como ModificadorConImagen, y ademas el color del texto que lleva el porta coloreador (el del
 * lenguaje).
 */
public class ModificadorConImagenYColor extends ModificadorConImagen
{
	static final long serialVersionUID = 1705197201;

	protected Color color;

	public ModificadorConImagenYColor(String ruta, Album album, boolean conImagen, Color portaColoreador)
	{
		super(ruta, album, conImagen);
		this.color = portaColoreador;
	}

	public Color getColor()
	{
		return color;
	}
}
