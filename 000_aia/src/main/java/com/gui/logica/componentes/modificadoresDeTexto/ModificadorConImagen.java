package com.gui.logica.componentes.modificadoresDeTexto;

import com.jalvebex.central.Album;

import fGrafico.IModificadorDeTexto;

import java.io.Serializable;

import org.eclipse.swt.graphics.Image;

/**
 * Pone antes del texto la imagen de la ruta (la de la visibilidad, por ejemplo), tomada del album;
 * sin album o sin imagen no pone nada.
 */
public class ModificadorConImagen implements IModificadorDeTexto, Serializable
{
	static final long serialVersionUID = 1705197201;

	protected String ruta;
	protected transient Album album;
	protected boolean conImagen;

	public ModificadorConImagen(String ruta, Album album, boolean conImagen)
	{
		this.ruta = ruta;
		this.album = album;
		this.conImagen = conImagen;
	}

	public Image getImagen()
	{
		return conImagen && album != null ? album.getImagen(ruta) : null;
	}
}
