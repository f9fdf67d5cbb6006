/*
 * Registers the mathematics frame as a component and holds the bundle and album that Matematica
 * reads. Loading the class runs hacerProxy for album, and that call assigns idioma as a side
 * effect before building the album. Both are therefore set before any other member is used.
 * getLicencia builds a license from the inherited descripcion, translating some of its fields
 * through the bundle.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.matematica;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class ProductorDeMarcoDeMatematica extends AComponente implements
		IProductorDeMarcoDeReferencia {

	public static ResourceBundle idioma;

	/**
	 * The only place idioma is assigned is inside hacerProxy, which this initializer calls.
	 */
	public static final Album album = hacerProxy();

	public static Album hacerProxy() {
		idioma = Ini
				.getRecursoDelIdioma(
						"com.jalvebex.diseno.lmc.marcosDeReferencia.matematica.idioma",
						ProductorDeMarcoDeMatematica.class);
		return new Album(new String[] { "AIA", "LMC", "MarcosDeReferencia" },
				"Matematica", ProductorDeMarcoDeMatematica.class);
	}

	@Override
	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		// The same icono value is stored as a name and used as the album path of the image.
		licencia.setImagen(album.getImagen(descripcion.icono));
		// Condiciones, nombre and tipo are bundle keys that get translated, while the provider is
		// copied as it is.
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));

		return licencia;
	}

	@Override
	public IMarcoDeReferecia getMarcoDeReferencia() {
		// Each call returns a new, stateless frame.
		return new Matematica();
	}

}
