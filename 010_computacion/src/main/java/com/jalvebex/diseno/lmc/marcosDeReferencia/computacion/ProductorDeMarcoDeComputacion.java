/*
 * Registers the computing frame of reference as a component. It loads the shared language bundle
 * and image album used by Computacion, builds the license from localized text, and hands out
 * Computacion instances.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.computacion;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class ProductorDeMarcoDeComputacion extends AComponente implements IProductorDeMarcoDeReferencia{

	public static ResourceBundle idioma;
	//Creamos el album
	public static final Album album = hacerProxy();
	
	/**
	 * Run by album's initializer, it stores the bundle in idioma before building the album. idioma
	 * has no initializer of its own, so that value is not overwritten afterwards.
	 */
	public static Album hacerProxy(){
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.lmc.marcosDeReferencia.computacion.idioma", ProductorDeMarcoDeComputacion.class);
		return new Album(new String[]{"AIA","LMC","MarcosDeReferencia"},"Computacion",ProductorDeMarcoDeComputacion.class);
	}
	
	@Override
	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		// icono is both the stored value and the album key; condiciones, nombre and tipo are
		// bundle keys, and proveedor is used as is.
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}

	@Override
	public IMarcoDeReferecia getMarcoDeReferencia() {
		return new Computacion();
	}
}
