/*
 * Builds a component's licence from its description, translating text keys through a static
 * language bundle and fetching the icon image from an album. Loading the class runs hacerProxy
 * once, which fills both statics before getLicencia reads them.
 */
package com.jalvebex.diseno.enredadores.efectos.movimiento;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class Movimiento extends AComponente implements IEnredador {
	
	public static ResourceBundle idioma;
	
	/**
	 * hacerProxy sets idioma as a side effect, so idioma must carry no initializer of its own, or
	 * it would reset this.
	 */
	public static final Album album = hacerProxy();
	
	public static Album hacerProxy() {
		// Cogemos el idioma a usar
		idioma = Ini.getRecursoDelIdioma(
				"com.jalvebex.diseno.enredadores.efectos.movimiento.idioma",
				Movimiento.class);
		// Creamos el Album
		return new Album(new String[] { "AIA", "GUI", "Efecto" }, "Movimiento",
				Movimiento.class);
	}

	@Override
	public Licencia getLicencia() {
		// Condiciones, nombre and tipo are bundle keys, while icono and proveedor are copied
		// unchanged.
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}

}
