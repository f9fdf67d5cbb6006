/*
 * Builds wildcard relation arcs for the graphic editor and describes itself as a licensed
 * component. crear gives each new RelacionComodin the shared album icon, the rules adapter passed
 * to the constructor and a Regla that accepts any nodes. Loading the class runs hacerProxy once,
 * which also fills the static idioma bundle used by the tooltip and licence text.
 */
package com.jalvebex.diseno.relacionComodin;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.gui.logica.api.uml.TFabricaDeARelacion;
import com.prilelio.Ini;

import fGrafico.IFabricador;

import java.io.Serializable;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;

public class FabricaDeRelacionComodin implements TFabricaDeARelacion,IFabricador, Serializable,ILicenciable,IConectable {
	static final long serialVersionUID=1705197201;
	
	AdaptadorAtable reglasDeAtado;

	public static ResourceBundle idioma;

	/**
	 * Keeps the adapter whose arc-and-rule list every created wildcard later offers in its menu;
	 * this constructor leaves componente unset, so only instances from the no-argument constructor
	 * build a licence.
	 */
	public FabricaDeRelacionComodin(AdaptadorAtable reglasDeAtado) {
		this.reglasDeAtado=reglasDeAtado;
	}
	
	@Override
	public Object crear() {
		String[] rutas={RUTA_BASE_RelacionComodin+"verPosiblesRelaciones.png"};
		RelacionComodin relacionComodin=new RelacionComodin("Comodin",new MultiIcono(rutas, album),reglasDeAtado);
		relacionComodin.setRegla(new Regla());
		return relacionComodin;
	}

	public Class crearClase() {
		return RelacionComodin.class;
	}
	
	/**
	 * Set during class initialization through hacerProxy, so idioma is already loaded before any
	 * method here runs.
	 */
	public static final Album album=hacerProxy();
	public static final String RUTA_BASE_RelacionComodin="AIA_GUI_RelacionComodin/";
	AComponente componente;

	public static Album hacerProxy() {
		idioma=Ini.getRecursoDelIdioma("com.jalvebex.diseno.relacionComodin.idioma", RelacionComodin.class);
		return new Album(new String[]{"AIA","GUI"}, "RelacionComodin", RelacionComodin.class);
	}

	/**
	 * Leaves reglasDeAtado null while building the component that getLicencia delegates to.
	 */
	public FabricaDeRelacionComodin() {
		componente=crearComponenteParaDescribirlo();
	}

	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {
			@Override
			public Licencia getLicencia() {
				Licencia licencia=new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(album.getImagen(descripcion.icono));
				licencia.setCondiciones(idioma.getString(descripcion.condiciones));
				licencia.setNombre(idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase() {
				return FabricaDeRelacionComodin.class;
			}
		};
	}
	
	public Licencia getLicencia() {
		return componente.getLicencia();
	}

	public String[] getCategorias() {
		return null;
	}

	public String[] getToolTips() {
		return new String[]{idioma.getString("RelacionComodin")};
	}

	public Image[] getImagenes() {
		return new Image[]{album.getImagen(RUTA_BASE_RelacionComodin+"verPosiblesRelaciones.png")};
	}

	public void accion(ToolBar barra) {
	}

	public void accion(Menu menu) {
	}
}
