/*
 * Returns the icon image at an index from the path list.
 */
package com.fGrafico.logica.componentes;

import com.jalvebex.central.Album;

import fGrafico.IMultiIcono;

import java.io.Serializable;

import org.eclipse.swt.graphics.Image;

public class MultiIcono implements IMultiIcono, Serializable {
	static final long serialVersionUID = 1705197201;

	String[] rutas;
	/**
	 * Transient, so a deserialized instance has no album and getIcono falls back to
	 * Album.rastrearImagen.
	 */
	transient Album album;

	public MultiIcono(String[] rutas, Album album) {
		this.rutas = rutas;
		this.album = album;
	}

	public Image getIcono(int indice) {
		// A null list or an out-of-range index gives null, not an exception.
		if (rutas == null || indice < 0 || indice >= rutas.length)
			return null;
		return album != null ? album.getImagen(rutas[indice]) : Album.rastrearImagen(rutas[indice]);
	}
}
