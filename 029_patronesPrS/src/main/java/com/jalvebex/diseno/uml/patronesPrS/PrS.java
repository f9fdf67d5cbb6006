/*
 * Connects the PrS pattern catalogue to the modelling platform. Loading the class fills a shared
 * array of resource bundles and builds the image album. Instances then report licence, category,
 * tooltip and image data from these, and the toolbar action opens a wizard for choosing and
 * instantiating a pattern. The bundle array is filled as a side effect of creating album, so it is
 * set before any instance or static lookup runs.
 */
package com.jalvebex.diseno.uml.patronesPrS;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.gui.MarcoDeTrabajo;
import com.prilelio.Ini;
import com.uml.logica.componentes.patrones.PaginaDePatronesDisponibles;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class PrS implements ILicenciable,IConectable {
	/**
	 * Indexes 0 and 1 both load the idiomaModelo bundle, and 2 to 4 the three example bundles.
	 * This file reads only index 0, but the whole array goes to the wizard and its pattern page.
	 */
	public static ResourceBundle[] idioma_ModeloCasos;
	/**
	 * Initialising album runs hacerProxy, which assigns idioma_ModeloCasos; that field has no
	 * initializer of its own, so the assignment is not overwritten.
	 */
	public static final Album album = hacerProxy();
	public static final String RUTA_BASE_PatronesPrS = "AIA_UML_PatronesPrS/";

	public static Album hacerProxy() {
		idioma_ModeloCasos = new ResourceBundle[]{
				Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesPrS.idiomaModelo",PrS.class)	 ,
				Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesPrS.idiomaModelo",PrS.class)	 ,
				Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesPrS.idiomaEjemplo1",PrS.class),
				Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesPrS.idiomaEjemplo2",PrS.class),
				Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesPrS.idiomaEjemplo3",PrS.class)
		};
		return new Album(new String[]{"AIA","UML"},"PatronesPrS",PrS.class);
	}
	/**
	 * Each instance builds its own describing component when constructed, and transient keeps it
	 * out of Java serialization.
	 */
	transient						AComponente componente 		= crearComponenteParaDescribirlo(); 	
	public Licencia getLicencia(){
		return componente.getLicencia();
	}

	/**
	 * Builds a fresh Licencia on each call from the inherited descripcion. Its icono is kept as a
	 * path and also loaded through album, condiciones, nombre and tipo are keys looked up in
	 * bundle 0, and proveedor is passed unchanged.
	 */
	private AComponente crearComponenteParaDescribirlo(){
		return new AComponente(){
			public Licencia getLicencia() {
				Licencia licencia = new Licencia();	
				licencia.setIcono	(descripcion.icono);
				licencia.setImagen	(album.getImagen(descripcion.icono));
				licencia.setCondiciones	(idioma_ModeloCasos[0].getString( descripcion.condiciones));
				licencia.setNombre		(idioma_ModeloCasos[0].getString( descripcion.nombre));
				licencia.setProveedor	(descripcion.proveedor);
				licencia.setTipo	(idioma_ModeloCasos[0].getString( descripcion.tipo));
				return licencia;
			}
			@Override
			public Class getClase() {
				return PrS.class;
			}
		};
	}

	/*Control de paquetes*/
	public String[] getCategorias() {
		// Categories, tooltips and images share one order: index 0 for the general Patrones entry,
		// index 1 for PatronesPrS.
		return new 									String[]{idioma_ModeloCasos[0].getString ("Patrones"),
				idioma_ModeloCasos[0].getString ("PatronesPrS"),
		};
	}
	public String[] getToolTips() {
		return new 									String[]{idioma_ModeloCasos[0].getString ("Patrones"),
				idioma_ModeloCasos[0].getString ("PatronesPrS"),
		};
	}
	public Image[] getImagenes() {
		return new Image[]{
				album.getImagen(RUTA_BASE_PatronesPrS + "patrones.png"),
				album.getImagen(RUTA_BASE_PatronesPrS + "prs.png"),
		};
	}

	/**
	 * ResourceBundle.getString throws MissingResourceException when the key is absent from bundle
	 * 0.
	 */
	public static String getClave(String id) {
		return idioma_ModeloCasos[0].getString(id);
	}


	/**
	 * The toolbar's "plug" data must be an APlugin whose graphic editor is an MModelador, and that
	 * editor's workbench is what the wizard works on. WizardDialog blocks on open, so the
	 * temporary shell is disposed only after the wizard closes.
	 */
	@Override
	public void accion(ToolBar barra) {
		Shell s   						= new Shell    (Display.getCurrent());
		MModelador mm					= (MModelador) ((APlugin)barra.getData("plug")).getEditorGrafico();
		MarcoDeTrabajo mt 				= (MarcoDeTrabajo) mm.getMt();

		ImageDescriptor id[] = {	
				ImageDescriptor.createFromFile(getClass(),RUTA_BASE_PatronesPrS + "publicidad0.png"),
				ImageDescriptor.createFromFile(getClass(),RUTA_BASE_PatronesPrS + "publicidad1.png"),
				ImageDescriptor.createFromFile(getClass(),RUTA_BASE_PatronesPrS + "publicidad2.png"),
		};

		String mensaje = idioma_ModeloCasos[0].getString("SeleccioneElPatron");
		// Four localized titles, handed to the wizard in the order t0 to t3.
		String t0=idioma_ModeloCasos[0].getString("PatronesPrS"),
				t1=idioma_ModeloCasos[0].getString("RealizacionPrS"),
				t2=idioma_ModeloCasos[0].getString("PatronPrS"),
				t3=idioma_ModeloCasos[0].getString("SecuenciaPrS");

		String rutaDeInstanciamiento =  "com.jalvebex.diseno.uml.patronesPrS.logica.";

		PaginaDePatronesDisponibles ppd = new PaginaDePatronesDisponibles("patrones", idioma_ModeloCasos, album,RUTA_BASE_PatronesPrS,idioma_ModeloCasos[0].getString("PatronesPrS")){	
			// Each category getter reads the section with the matching bracketed tag from the
			// patrones.pat resource beside this class.
			private String[] getPatronesDeCreacion(){
				return cargarCategoriaDePatronesIndicada("[creacion]" ,PrS.class.getResource("patrones.pat"));
			}
			private String[] getPatronesDeEstructuracion(){
				return cargarCategoriaDePatronesIndicada("[estructuracion]" ,PrS.class.getResource("patrones.pat"));
			}
			private String[] getPatronesDeComportamiento(){
				return cargarCategoriaDePatronesIndicada("[comportamiento]" ,PrS.class.getResource("patrones.pat"));
			}
			@Override
			protected Tree cargarArbolDePatrones(Composite padre,Tree arbol){ 
				// The tree is built only when none is passed in, and an existing tree is returned
				// untouched, so repeated calls add no duplicate items.
				if(arbol==null){
					arbol= armarArbol(padre);
					TreeItem i = new TreeItem(arbol,SWT.NONE);
					i.setText(idioma_ModeloCasos[0].getString("Creacion"));
					// Each category node keeps an untranslated id under "categoria" next to its
					// localized text, and is expanded after its patterns are added.
					i.setData("categoria","creacion");
					i.setImage(album.getImagen(RUTA_BASE_PatronesPrS + "creacion.png"));
					poblarElArbol(i,getPatronesDeCreacion());
					i.setExpanded(true);
					i = new TreeItem(arbol,SWT.NONE);
					i.setText(idioma_ModeloCasos[0].getString("Estructuracion"));
					i.setData("categoria","estructuracion");
					i.setImage(album.getImagen(RUTA_BASE_PatronesPrS + "estructuracion.png"));
					poblarElArbol(i,getPatronesDeEstructuracion());
					i.setExpanded(true);
					i = new TreeItem(arbol,SWT.NONE);
					i.setText(idioma_ModeloCasos[0].getString("Comportamiento"));
					i.setData("categoria","comportamiento");
					i.setImage(album.getImagen(RUTA_BASE_PatronesPrS + "comportamiento.png"));
					poblarElArbol(i,getPatronesDeComportamiento());
					i.setExpanded(true);
				}
				return arbol;
			}
		};
		org.eclipse.jface.wizard.WizardDialog dialogo =

				new WizardDialog(s,new WizardDePatrones(mt,idioma_ModeloCasos,album,RUTA_BASE_PatronesPrS,id,mensaje ,new String[]{t0,t1,t2,t3},rutaDeInstanciamiento,ppd));
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD,LandF.ALTO_DE_WIZARD);
		dialogo.open();
		s.dispose();
	}
	/**
	 * The menu entry does nothing; only the toolbar opens the wizard.
	 */
	@Override
	public void accion(Menu menu) {}

}
