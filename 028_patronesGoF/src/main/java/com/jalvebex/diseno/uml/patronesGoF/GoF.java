/*
 * Exposes a design-pattern module to the host through ILicenciable and IConectable: license data,
 * localized categories and tooltips, icons, and a toolbar action. Static initialization loads the
 * language bundle together with the image album, and all localized text is then read from the
 * first bundle. The toolbar action builds a page whose tree lists three categories read from
 * patrones.pat. It passes that page with the editor's MarcoDeTrabajo to WizardDePatrones and waits
 * until the dialog closes.
 */
package com.jalvebex.diseno.uml.patronesGoF;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.gui.MarcoDeTrabajo;
import com.prilelio.Ini;
import com.uml.logica.componentes.patrones.PaginaDePatronesDisponibles;
import com.uml.logica.componentes.patrones.WizardDePatrones;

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

public class GoF implements ILicenciable, IConectable {
 
	/**
	 * Filled only as a side effect of hacerProxy while albumGoF initializes. Because this field
	 * has no initializer, that value survives; an initializer placed after albumGoF would
	 * overwrite it.
	 */
	public static ResourceBundle idioma_ModeloCasos[];
	
	public static final Album albumGoF = hacerProxy();
	
    public static final String RUTA_BASE_PatronesGoF = "AIA_UML_PatronesGoF/";
    
    public static Album hacerProxy() {
    	idioma_ModeloCasos = new ResourceBundle[]{
        		Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.patronesGoF.idioma", GoF.class)
        };
    	return new Album(
        	    new String[]{"AIA", "UML"},
    			"PatronesGoF",
    			GoF.class
    	);
    }
	
	/**
	 * Built once per instance; getLicencia delegates here, so a new Licencia is assembled on every
	 * call.
	 */
	transient AComponente componente=crearComponenteParaDescribirlo();
	
	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {
			// icono serves both as the raw icon value and as the album path of the image.
			// condiciones, nombre and tipo are bundle keys, so a missing key makes getString throw
			// MissingResourceException.
			@Override
			public Licencia getLicencia() {				
				Licencia licencia=new Licencia();							
				licencia.setIcono(descripcion.icono);				
				licencia.setImagen(albumGoF.getImagen(descripcion.icono));					
				licencia.setCondiciones(idioma_ModeloCasos[0].getString(descripcion.condiciones));	
				licencia.setNombre(idioma_ModeloCasos[0].getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);								
				licencia.setTipo(idioma_ModeloCasos[0].getString(descripcion.tipo));							    					
				return licencia;
			}
			public Class getClase() {				
				return GoF.class;
			}
		};
	}
	
	@Override
	public Licencia getLicencia() {					
		return componente.getLicencia();
	}

	@Override
	public String[] getCategorias() {
		    // Returns a fresh array on each call, Patrones first and then PatronesGoF, the same
		    // keys in the same order that getToolTips uses.
		    return new String[]{
				idioma_ModeloCasos[0].getString("Patrones"),
				idioma_ModeloCasos[0].getString("PatronesGoF")
		    };	
		}

	@Override
	public String[] getToolTips() {	
		return new String[]{
			idioma_ModeloCasos[0].getString("Patrones"),
			idioma_ModeloCasos[0].getString("PatronesGoF")
		};		
	}
	
	
    @Override
    public Image[] getImagenes() {    
    	    return new Image[]{
    		albumGoF.getImagen(RUTA_BASE_PatronesGoF+"patrones.png"),    			
  			albumGoF.getImagen(RUTA_BASE_PatronesGoF+"gof.png")
  	    };   	    	   	    
    }
	
	@Override
	public void accion(ToolBar barra) {
		Shell shell=new Shell(Display.getCurrent());
		// Requires an APlugin stored on the toolbar under "plug" whose graphic editor is an
		// MModelador. Otherwise a cast fails, or a NullPointerException is thrown when there is no
		// data.
		MarcoDeTrabajo mt=((MModelador)((APlugin)barra.getData("plug")).getEditorGrafico()).getMt();
		ImageDescriptor[]id={
				ImageDescriptor.createFromFile(getClass(), RUTA_BASE_PatronesGoF+"publicidad0.png"),
				ImageDescriptor.createFromFile(getClass(), RUTA_BASE_PatronesGoF+"publicidad1.png"),
				ImageDescriptor.createFromFile(getClass(), RUTA_BASE_PatronesGoF+"publicidad2.png")
		};
		String mensaje=idioma_ModeloCasos[0].getString("SeleccioneElPatron");
		String titulo=idioma_ModeloCasos[0].getString("PatronesGoF");
        // Package prefix ending in a dot; it is the package that holds this module's pattern
        // classes, such as comportamiento.Comando.
        String rutaDeInstanciamiento="com.jalvebex.diseno.uml.patronesGoF.logica.";
		PaginaDePatronesDisponibles ppd=new PaginaDePatronesDisponibles(
          "patrones"
 		, idioma_ModeloCasos
 		, albumGoF
 		, RUTA_BASE_PatronesGoF
 		, idioma_ModeloCasos[0].getString("PatronesGoF")
 		){
        	// Each getter reads one bracketed section of the patrones.pat resource found next to
        	// GoF.class.
        	private String[]getPatronesCreacionales(){			
			return cargarCategoriaDePatronesIndicada("[creacionales]", GoF.class.getResource("patrones.pat"));		
        	}
			private String[]getPatronesEstructurales(){			
			return cargarCategoriaDePatronesIndicada("[estructurales]", GoF.class.getResource("patrones.pat"));		
			}
			private String[]getPatronesDeComportamiento(){			
			return cargarCategoriaDePatronesIndicada("[comportamiento]", GoF.class.getResource("patrones.pat"));		
			}
			protected Tree cargarArbolDePatrones(Composite padre, Tree arbol){
				// Builds the tree only when none is given; an existing tree is returned untouched,
				// so the categories are never added twice.
				if(arbol==null){
					arbol=armarArbol(padre);
				TreeItem item=new TreeItem(arbol,SWT.NULL);				
				item.setText(idioma_ModeloCasos[0].getString("Creacionales"));
				// The stored category is the section name without brackets, e.g. creacionales for
				// [creacionales].
				item.setData("categoria", "creacionales");
				item.setImage(album.getImagen(RUTA_BASE_PatronesGoF+"creacionales.png"));		
				poblarElArbol(item,getPatronesCreacionales());			
				item.setExpanded(true);
				
				item=new TreeItem(arbol,SWT.NULL);				
				item.setText(idioma_ModeloCasos[0].getString("Estructurales"));
				item.setData("categoria", "estructurales");
				item.setImage(album.getImagen(RUTA_BASE_PatronesGoF+"estructurales.png"));		
				poblarElArbol(item,getPatronesEstructurales());			
				item.setExpanded(true);
				
				item=new TreeItem(arbol,SWT.NULL);				
				item.setText(idioma_ModeloCasos[0].getString("Comportamiento"));
				item.setData("categoria", "comportamiento");
				item.setImage(album.getImagen(RUTA_BASE_PatronesGoF+"comportamiento.png"));		
				poblarElArbol(item,getPatronesDeComportamiento());			
				item.setExpanded(true);
				}
				return arbol;	
				}
		};
		WizardDialog dialogo=new WizardDialog(
				shell,
				new WizardDePatrones(mt,idioma_ModeloCasos,albumGoF,RUTA_BASE_PatronesGoF,id,mensaje,titulo,rutaDeInstanciamiento,ppd)
		);
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD,LandF.ALTO_DE_WIZARD);
		// JFace dialogs block on open by default, so the temporary shell is disposed only after
		// the wizard closes.
		dialogo.open();
		shell.dispose();
		
	}
	
	@Override
	public void accion(Menu menu) {
		return;
	}

}
