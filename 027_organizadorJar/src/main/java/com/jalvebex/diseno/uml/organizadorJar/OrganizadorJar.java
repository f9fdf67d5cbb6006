/*
 * Registers a plug-in that packs a UML component's files into a jar, providing its licence,
 * category, icon and entry point. Loading the class runs hacerProxy, which fills the shared idioma
 * bundle and builds the shared album of images. DialogoDeOrganizacion and getLicencia read both
 * statics. realizarOrganizacion treats the element it is given as a component and opens the
 * packing dialog for it.
 */
package com.jalvebex.diseno.uml.organizadorJar;

import com.aia.logica.api.IConectable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.Licenciador;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.organizadorJar.presentacion.DialogoDeOrganizacion;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizable;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizador;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;

import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class OrganizadorJar extends Licenciador implements IOrganizador, IConectable {

	/**
	 * Assigned only as a side effect of hacerProxy while album is initialised, so it is set once
	 * the class has loaded.
	 */
	public static ResourceBundle idioma;
	public static final Album album = hacerProxy();
	public static final String RUTA_BASE_OrganizadorJar = "AIA_UML_OrganizadorJar/";
	Componente componente;

	public static Album hacerProxy() {
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.organizadorJar.idioma", OrganizadorJar.class);
		return new Album(new String[] { "AIA", "UML" }, "OrganizadorJar",
				OrganizadorJar.class);
	}

	@Override
	public Licencia getLicencia() {
		// The icon key and the image looked up from it both come from descripcion. Conditions,
		// name and type are bundle keys translated through idioma, while the provider is used as
		// is.
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}
	public void realizarOrganizacion(IOrganizable artefactoOrganizable) {
		// Throws ClassCastException if the element is not a Componente.
		componente = (Componente) artefactoOrganizable;
		String comando = new String();
		// The dialog gets a fresh top-level Shell and an empty command string.
		DialogoDeOrganizacion d = new DialogoDeOrganizacion(new Shell(),comando,componente);
		d.mostrar();
	}

	public String[] getCategorias() {
		return new String[] { idioma.getString("OrganizadorJar") };
	}

	public String[] getToolTips() {
		return null;
	}

	public Image[] getImagenes() {
		return new Image[] { album.getImagen(RUTA_BASE_OrganizadorJar+"jar.png")  };
	}

	public void accion(ToolBar barra) {
	}

	public void accion(Menu menu) {
	}

}
