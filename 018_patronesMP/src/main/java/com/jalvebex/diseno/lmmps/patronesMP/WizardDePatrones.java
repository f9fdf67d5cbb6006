/*
 * A JFace wizard with two pages: the user picks a pattern on the first page, the second page shows
 * the chosen pattern, and Finish builds that pattern and refreshes the board of the workspace
 * frame. The same class is also the pluggable entry: its toolbar action opens a dialog holding a
 * new wizard bound to the frame taken from the toolbar's plugin. The static bundle idioma, the
 * static album and the static frame mt are shared by every instance. addPages must run before
 * canFinish, getNextPage or performFinish, because those read the page fields it sets.
 */
package com.jalvebex.diseno.lmmps.patronesMP;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmmps.patronesMP.presentacion.PaginaDePatronSeleccionado;
import com.jalvebex.diseno.lmmps.patronesMP.presentacion.PaginaDePatronesDisponibles;
import com.gui.MarcoDeTrabajo;
import com.prilelio.Ini;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class WizardDePatrones extends Wizard implements ILicenciable, IConectable{
	public static ResourceBundle idioma;
	/**
	 * Initialising album runs hacerProxy, which also loads idioma. idioma has no initializer of
	 * its own, so the value set there is kept.
	 */
	public static final Album album = hacerProxy();
	public static final String RUTA_BASE_PatronesMP = "AIA_LMMPS_PatronesMP/";
	transient AComponente componente;
	PaginaDePatronSeleccionado patronEscogido;
	PaginaDePatronesDisponibles patrones;
	/**
	 * Static, so each call to the one-argument constructor replaces the frame that performFinish
	 * uses for every instance.
	 */
	public static com.gui.MarcoDeTrabajo mt;
	public static Album hacerProxy() {
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.lmmps.patronesMP.idioma", WizardDePatrones.class);
		return new Album(new String[]{"AIA","LMMPS"}, "PatronesMP", WizardDePatrones.class);
	}
	/**
	 * Only builds the describing component; the title, page image and mt are left as they are.
	 */
	public WizardDePatrones(){
		componente = crearComponenteParaDescribirlo();
		
	}
	/**
	 * The licence reads fields of descripcion. Name, conditions and type are looked up as keys in
	 * idioma, the icon is used both as is and as an album image path, and the provider is copied
	 * unchanged.
	 */
	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {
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

			public Class getClase() {
				return WizardDePatrones.class;
			}

		};
	}
public Licencia getLicencia(){
	return componente.getLicencia();
}
	
	
/**
 * Stores the frame statically, then sets the title from the "Patrones" key and the default page
 * image from a path relative to this class.
 */
public WizardDePatrones(MarcoDeTrabajo mt) {
		
		this.mt= mt ;
		setWindowTitle(idioma.getString("Patrones"));
		setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(
				this.getClass(), RUTA_BASE_PatronesMP+ "patrones.png")  	);
	}

	@Override
	public boolean performFinish() {
		// The Object[] that construirPatron returns is not used. The board is then refreshed so
		// the new elements are drawn, and returning true lets the wizard close.
		patronEscogido.getPatron().construirPatron();
		mt.getMarcoGrafico().getPizarra().actualizar();
		return true;
	}

	@Override
	public void addPages() {
		// The order of addPage fixes the page order, so super.getNextPage leads from the list page
		// to the detail page.
		patrones = new PaginaDePatronesDisponibles(idioma.getString("Patrones"));
		addPage(patrones);
		
		patronEscogido = new PaginaDePatronSeleccionado(idioma.getString("Patron"));
		addPage(patronEscogido);
	}

	@Override
	public boolean canFinish() {//mientras la pagina de patrones este activa no se habilita el boton finalizar
		// Because Finish stays off until the list page is no longer active, performFinish can only
		// run after getNextPage has filled in patronEscogido.
		if(patrones.estaActiva())
			return false;
		return true;
	}
	
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
	// Runs for whatever page is passed, so each call pushes the current selection into the detail
	// page and redraws it. The full name includes the category; the message shows the name alone.
	patronEscogido.setNombreDelPatronEscogido(patrones.getNombreDelPatronEscogidoConSuCategoria());
	patronEscogido.setMessage(patrones.getNombreDelPatronEscogido());
	patronEscogido.desplegarPatronEscogido();
		return super.getNextPage(page);
	}
	@Override
	public String[] getCategorias(){
		return null;
	}
	@Override
	public String[] getToolTips() {
		// Returns one tooltip, matching the single image that getImagenes returns.
		return new String[]{idioma.getString("PatronesMP")};
	}
	@Override
	public Image[] getImagenes() {
		return new Image[]{album.getImagen(RUTA_BASE_PatronesMP+"patronesMP.png")};
	}
	@Override
	public void accion(Menu menu) { }
	@Override
	public void accion(ToolBar barra) {
		Shell s = new Shell(Display.getCurrent());
		// The toolbar's "plug" data must be an APlugin whose editor is an MModelador; any other
		// value makes the casts throw. This local mt shadows the static field, and the constructor
		// below then stores it there.
		MarcoDeTrabajo mt = ((MModelador)((APlugin)barra.getData("plug")).getEditorGrafico()).getMt();
		WizardDialog dialogo = new WizardDialog(s, new WizardDePatrones(mt));
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD, LandF.ALTO_DE_WIZARD);
		// WizardDialog blocks on open, so the temporary shell is disposed only after the dialog
		// closes.
		dialogo.open();
		s.dispose();
		
		
	}
}
