/*
 * Plugs the emoticon frame into the component platform. Class initialization loads the language
 * bundle and image album that Emoticons reads statically. getLicencia builds the component's
 * licence from them, and getMarcoDeReferencia hands out a new Emoticons on each call.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class ProductorDeMarcoDeEmoticons extends AComponente
implements IProductorDeMarcoDeReferencia {
	public static ResourceBundle idioma;
	/**
	 * Set through hacerProxy, which also assigns idioma. Because idioma has no initializer of its
	 * own, nothing overwrites the bundle after that call.
	 */
	public static final Album album = hacerProxy();
	
	// Also loads the language bundle before the album is created
	public static Album hacerProxy() {
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons.idioma", ProductorDeMarcoDeEmoticons.class);
		return new Album(new String[]{ "AIA", "LMC", "MarcosDeReferencia" }, "Emoticons", ProductorDeMarcoDeEmoticons.class);
	}
	
	/**
	 * Builds a new Licencia on each call. The icon and proveedor are copied as they are, the image
	 * is looked up in the album by the icon key, and condiciones, nombre and tipo are used as
	 * bundle keys and localized.
	 */
	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}

	public IMarcoDeReferecia getMarcoDeReferencia() {
		return new Emoticons();
	}

}
