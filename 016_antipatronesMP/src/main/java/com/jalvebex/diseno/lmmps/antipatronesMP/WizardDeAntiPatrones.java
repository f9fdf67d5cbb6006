package com.jalvebex.diseno.lmmps.antipatronesMP;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmmps.antipatronesMP.presentacion.PaginaDeAntiPatronSeleccionado;
import com.jalvebex.diseno.lmmps.antipatronesMP.presentacion.PaginaDeAntiPatronesDisponibles;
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

/**
 * Wizard with two pages: choose an anti-pattern, then fill it in and build it. It also describes
 * itself as a licensable, connectable component.
 */
public class WizardDeAntiPatrones extends Wizard implements ILicenciable,
		IConectable {
	/** indica el recurso del idioma actual */
	public static ResourceBundle idioma;
	/** proporciona acceso a los insumos del componente */
	public static final Album album = hacerProxy();
	public static final String RUTA_BASE_AntipatronesMP = "AIA_LMMPS_AntipatronesMP/";
	// licencia
	transient AComponente componente;
	// paginas del wizard
	PaginaDeAntiPatronSeleccionado antiPatronEscogido;
	PaginaDeAntiPatronesDisponibles antiPatrones;
	// marco de trabajo
	public static MarcoDeTrabajo mt;

	// referencia al album de imagenes
	public static Album hacerProxy() {
		// se carga el idioma
		idioma = Ini
				.getRecursoDelIdioma(
						"com.jalvebex.diseno.lmmps.antipatronesMP.idioma",
						WizardDeAntiPatrones.class);
		// se crea el album con las imagenes
		return new Album(new String[] { "AIA", "LMMPS" }, "AntipatronesMP",
				WizardDeAntiPatrones.class);
	}

	/**
	 * Constuctor usado para obtener la licencia del componente, MUY IMPORTANTE
	 */
	// metodo usado para construir un componente y obtener la licencia
	public WizardDeAntiPatrones() {
		// This instance only serves the licence and the toolbar launch. It sets no title, no pages
		// and no mt.
		componente = crearComponenteParaDescribirlo();
	}

	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {
			public Licencia getLicencia() {
				Licencia licencia = new Licencia();
				licencia.setIcono(descripcion.icono);
				// nombre, condiciones and tipo are language keys looked up in idioma. icono and
				// proveedor are used as they are.
				licencia.setImagen(album.getImagen(descripcion.icono));
				licencia.setCondiciones(idioma.getString(descripcion.condiciones));
				licencia.setNombre(idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase() {
				return WizardDeAntiPatrones.class;
			}
		};
	}

	/**
	 * Metodo que retorna la licencia del componente
	 */
	// metodo usado para obtener la licencia de un componente
	public Licencia getLicencia() {
		return componente.getLicencia();
	}

	/**
	 * Constructor que se invoca cuando se ejecuta el componente
	 * 
	 * @param mt
	 */
	public WizardDeAntiPatrones(MarcoDeTrabajo mt) {
		// mt is static, so each new wizard replaces the frame that performFinish of any open
		// wizard will use.
		this.mt = mt;
		setWindowTitle(idioma.getString("Antipatrones"));
		setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(getClass(),
				RUTA_BASE_AntipatronesMP + "antipatrones.png"));
	}

	/**
	 * boton de 'Finish' presionado
	 */
	@Override
	public boolean performFinish() {
		// A chosen anti-pattern is required on the second page, and the returned Object[] is
		// dropped. Returning true closes the dialog.
		antiPatronEscogido.getAntiPatron().construirAntiPatron();
		// actualiza todos los objetos en la pizarra
		mt.getMarcoGrafico().getPizarra().actualizar();
		return true;
	}

	/**
	 * metodo que se invoca una vez que se carga el wizard
	 */
	@Override
	public void addPages() {
		// cargar pagina de antipatrones disponibles
		antiPatrones = new PaginaDeAntiPatronesDisponibles(
				idioma.getString("Antipatrones"));
		// The order of the addPage calls is the page order: the list comes first and the chosen
		// anti-pattern second.
		addPage(antiPatrones);
		// carga pagina del antipatron escogido
		antiPatronEscogido = new PaginaDeAntiPatronSeleccionado(
				idioma.getString("Antipatron"));
		addPage(antiPatronEscogido);
	}

	/**
	 * indica si se puede finalizar el wizard
	 */
	@Override
	public boolean canFinish() {
		// Finish stays disabled while the list page is active, so the user must reach the second
		// page.
		return !antiPatrones.estaActiva();
	}

	/**
	 * se invoca en el momento de pasar de la primera pagina a la segunda
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// JFace can also call this when it refreshes button state, so the second page may be
		// refilled more than once for the same choice.
		antiPatronEscogido
				.setNombreDelAntiPatronEscogido(antiPatrones
						.getNombreDelPatronEscogidoConSuCategoria());
		antiPatronEscogido.setMessage(antiPatrones.getNombreDelPatronEscogido());
		antiPatronEscogido.desplegarAntiPatronEscogido();
		return super.getNextPage(page);
	}

	public String[] getCategorias() {
		return null;
	}

	public String[] getToolTips() {
		return new String[] { idioma.getString("AntipatronesMP") };
	}

	public Image[] getImagenes() {
		return new Image[] { album.getImagen(RUTA_BASE_AntipatronesMP
				+ "antipatronesMP.png") };
	}

	public void accion(Menu menu) {
		// no se carga desde el menu
	}

	public void accion(ToolBar barra) {
		// Display.getCurrent is null off the UI thread, so this must run there.
		Shell shell = new Shell(Display.getCurrent());
		// obtiene una referencia al editor grafico del plugin que hizo el
		// llamado
		MarcoDeTrabajo mt = ((MModelador) ((APlugin) barra.getData("plug"))
				.getEditorGrafico()).getMt();
		WizardDeAntiPatrones wizard = new WizardDeAntiPatrones(mt);
		WizardDialog dialogo = new WizardDialog(shell, wizard);
		// The size is set before open so that the first layout uses it.
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD, LandF.ALTO_DE_WIZARD);
		dialogo.open();
		shell.dispose();
	}
}
