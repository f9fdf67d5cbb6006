package com.jalvebex.diseno.lmmps.libretosMP;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmmps.libretosMP.presentacion.PaginaDeLibretosDisponibles;
import com.jalvebex.diseno.lmmps.libretosMP.presentacion.PaginaDeLibretosSeleccionado;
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
 * Clase que generará los libretos de metaprocesos
 * 
 * 
 */
public class WizardDeLibretos extends Wizard implements ILicenciable, IConectable
{
	// ===============================================================
	// Variables Críticas de Construcción de Proxies o Componentes
	// ===============================================================

	/**
	 * ResourceBundle con la información alfanumérica manejada por el
	 * componente en curso
	 */
	static public ResourceBundle idioma;

	/**
	 * Album utilizado para la búsqueda de imágenes desde el jar del
	 * componente en curso
	 */
	static public final Album album = hacerProxy();

	/**
	 * Método que genera el recipiente para el ResourceBundle y la galería
	 * de imágenes
	 * 
	 * @return Album configurado para el componente de tipo jar
	 */
	public static Album hacerProxy() {
		// Buscar el recurso de idioma desde la plataforma, asociado
		// específicamente al componente
		idioma = Ini.getRecursoDelIdioma(
				"com.jalvebex.diseno.lmmps.libretosMP.idioma",
				WizardDeLibretos.class);
		// Runs once, while the class is initialised, because it feeds the static final album.
		// idioma is filled here as a side effect, so any read of idioma triggers this first.
		return new Album(new String[] { "AIA", "LMMPS"}, "Libretos", WizardDeLibretos.class);
	}//Fin del método: hacerProxy

	/**
	 * Ruta base de localización de los recursos de interés. En esta variable
	 * de tipo String, se guarda la ruta virtual a partir de la cual se va a
	 * hacer la búsqueda de la información.  Para esto se debe tener en cuenta
	 * que si se va a abrir por Proxy la primera o segunda parte componente del
	 * espacio de nombres hay que indicarla desde la instanciación de la clase
	 * Album, sin embargo si se va a abrir desde una focalización explícita el
	 * nombre del package puede ser adicionado a la ruta base con el fin de
	 * obviar su inclusión en todos los llamados sucesivos de búsqueda.
	 * Entonces para abrir desde una foco explícita, RUTA_BASE va a estar
	 * conformado por el nuevo contexto adicionado al nombre del package.
	 * <br><code><b>
	 * private static final String RUTA_BASE =
	 * 		"com/jalvebex/general/autenticadorLMMPS/";</b></code><br>
	 * Para focalizaciones derivadas que no sean elementos que deben ser
	 * buscados con el driver de clases, se asume que se tiene un ClassLoader
	 * que funciona igual que el driver de clases.  En este caso es necesario
	 * adicionar la ruta completa a todos los llamados.
	 * En caso de estar trabajando el componente directamente desde el Proxy,
	 * el cual se centra en los primeros 2 niveles de identificación del foco
	 * de búsqueda, el llamado a los recursos debe ser hecho a partir del
	 * componente inmediatamente posterior al primero.
	 * <br><code><b>public static final String RUTA_BASE = "autenticadorLMMPS/"
	 * </b></code><br>
	 */
	public static final String RUTA_BASE_LibretosLMMPS = "AIA_LMMPS_Libretos/";

	// ===============================================================
	// Final de las Variables Críticas de Construcción de los Proxies o
	// 			Componentes
	// ===============================================================

	// ===============================================================
	// Definición de los datos del componente.
	// ===============================================================
	// Datos descriptivos del componente, no serializables
	transient AComponente componente;

	/**
	 * Método para crear propiamente los datos del componente
	 * 
	 * @return AComponente con todos los datos inicializados
	 */
	private AComponente crearComponenteParaDescribirlo() {
		// descripcion.condiciones, nombre and tipo are resource keys resolved through idioma.
		// icono and proveedor are used as they stand.
		return new AComponente()
		{
			// Builds a new Licencia on every call rather than caching one.
			public Licencia getLicencia() {
				Licencia retorno = new Licencia();
				retorno.setIcono(descripcion.icono);
				// The same icono value serves both as the stored name and as the lookup key in
				// album.
				retorno.setImagen(album.getImagen(descripcion.icono));
				retorno.setCondiciones(idioma.getString(descripcion.condiciones));
				retorno.setNombre(idioma.getString(descripcion.nombre));
				retorno.setProveedor(descripcion.proveedor);
				retorno.setTipo(idioma.getString(descripcion.tipo));
				return retorno;
			}// Fin del método: getLicencia

			// Reports the wizard class, not the anonymous subclass, as the component's class.
			public Class getClase() {
				return WizardDeLibretos.class;
			}// Fin del método: getClase
		};//Fin de la creación de la clase anónima
	}//Fin del método: crearComponenteParaDescribirlo

	/**
	 * Constructor sin parámetros para la "creación fantasma" del componente
	 */
	public WizardDeLibretos() {
		// Only this constructor sets componente. It sets neither mt, the title nor the page image,
		// so this instance serves for licensing and accion, not for display.
		componente = crearComponenteParaDescribirlo();
	}//Fin del método: Constructor

	/**
	 * Método de la interface ILicenciable para extraer los datos
	 * de descripción del componente en cuestión
	 */
	public Licencia getLicencia() {
		// Depends on componente, which only the no-argument constructor sets.
		return componente.getLicencia();
	}//Fin del método: getLicencia
	// ===============================================================
	// Final de la definición de los datos del componente.
	// ===============================================================

	/**
	 * Variable almacenadora del marco de trabajo en uso, que viene desde los
	 * parámetros del constructor
	 */
	public static MarcoDeTrabajo mt;

	/**
	 * Tabla de libretos seleccionados
	 */
	PaginaDeLibretosSeleccionado libretoEscogido;

	/**
	 * Tabla de libretos disponibles
	 */
	PaginaDeLibretosDisponibles libretos;



	/**
	 *  Manipulador de la información para un wizard.
	 *
	 * @param mt Marco de trabajo en el que se puede construir el wizard. Es
	 * importante notificar que este marco de trabajo existe cuando se inicia la
	 * secuencia para dar inicio al wizard. Esto es porque una vez se solicita
	 * el acceso a elementos, el marco de trabajo ya debe existir, ya debe estar
	 * validado.
	 *
	 */
	public WizardDeLibretos( MarcoDeTrabajo mt) {
		// Registrar el marco de trabajo sobre el cual se debe construir
		// el wizard
		this.mt=mt;

		// Definir el título del wizard
		setWindowTitle(idioma.getString("Libretos"));

		// Definición de la imagen que aparecerá como identificador
		// principal cuando el panel se encuentra activo.
		setDefaultPageImageDescriptor(ImageDescriptor
				.createFromFile(getClass(),
						RUTA_BASE_LibretosLMMPS + "libretos.png"));

	}//fin del constructor


	/**
	 * Marca el final del Wizard
	 *
	 */
	public boolean performFinish()
	{

		//Lo primero que se va a hacer es generar la información de parte del libreto para el elemento de interés
		this.libretoEscogido.getLibreto().construirLibreto();
		// Uses the static mt, which holds the marco passed to the most recently built wizard.
		mt.getMarcoGrafico().getPizarra().actualizar();
		// Always true, so the dialog closes once construirLibreto returns.
		return true;
	}//Fin del método:performFinish


	/**
	 * Método usado para la adición de las páginas al wizard
	 */
	public void addPages()
	{
		// Agregar las páginas que requiere el wizard para completar
		// el proceso
		libretos = new PaginaDeLibretosDisponibles(idioma.getString("Libretos"));
		// Pages are added in order and super.getNextPage follows that order: libretos first, then
		// libretoEscogido.
		this.addPage(libretos);
		// canFinish and getNextPage read both fields, so they are usable only after this method
		// has run.
		libretoEscogido=new PaginaDeLibretosSeleccionado(idioma.getString("Libreto"));
		this.addPage(libretoEscogido);
	}//Fin del método: addPages

	/**
	 * Método sobrecargado para controlar cuando se pueda pedir el cierre
	 * del wizard.
	 * En este caso solo se va a permitir el cierre una vez ya se ha
	 * garantizado que se escogio un patron.
	 * @return boolean: true si está activo el boton de finalización
	 */
	public boolean canFinish(){
		// Finish is enabled only while libretos.estaActiva() returns false.
		return !libretos.estaActiva();
	}//fin del método: canFinish

	/**
	 * Método sobrecargado para escoger la página siguiente en la secuencia
	 * de adiciones.
	 * @param currentPage IWizardPage: página que está desplegándose
	 * @return IWizardPage: página que se va a desplegar
	 */
	public IWizardPage getNextPage(IWizardPage currentPage) {
		//Antes de escoger la página que sigue, los datos de la página suministradora
		//deben estar disponibles en la nueva página, la cual no los obtiene,
		//a menos que se desplieguen explicitamente.
		libretoEscogido.setNombreDelLibretoEscogido(libretos.getNombreDelPatronEscogidoConSuCategoria());
		// The name with its category goes to setNombreDelLibretoEscogido, while the plain name
		// only becomes the page message.
		libretoEscogido.setMessage(libretos.getNombreDelLibretoEscogido());
		// JFace also calls getNextPage when it refreshes the buttons, and this block ignores
		// currentPage. So this display runs repeatedly, including from the last page.
		libretoEscogido.desplegarPatronEscogido();

		// Promover que se adicionen las páginas conforme al modelo básico
		return super.getNextPage(currentPage);
	}//Fin del método;getNextPage

	//Métodos requeridos por la interface iConectable ==================================================
	/**
	 * Método que entrega un conjunto de categorías recomendadas por este
	 * componente en particular.
	 * @return String[]: un mega-vector con todas las recomendaciones en
	 * cada uno de los elementos del vector
	 */
	public String[] getCategorias(){
		// No categories are offered. Callers receive null, not an empty array.
		return null;
	}//Fin del método: getCategorias

	/**
	 * Permite obtener los ToolTips que desea contener este elemento
	 * registrado como conectable
	 * @return String[]: el o los tooltips que se tienen para colocar en la
	 * barra de herramientas
	 */
	public String[] getToolTips()
	{
		// One tooltip, so getImagenes must return exactly one image in the same position.
		return new String[] { idioma.getString("Libretos")};
	}//Fin del método: getToolTips

	/**
	 * Permite tener todas las imágenes que se requieren para ser colocadas
	 * en el toolBar, una por cada tooltip
	 *
	 * @return Image[]: Todas las imágenes a colocar en la toolBar, una por
	 * cada tooltip
	 */
	public Image[] getImagenes()
	{
		//Almacenará todas las imágenes
		Image[] imagenes;

		//Se crea el arreglo de imágenes teniendo como base la cantidad de
		//tooltips
		imagenes = new Image[1];
		// Index 0 pairs with the single tooltip from getToolTips.
		imagenes[0] = album.getImagen(RUTA_BASE_LibretosLMMPS + "libretosMP.png");
		//Ya todas las imágenes están resueltas
		return imagenes;

	}//Fin del método: getImagenes

	/**
	 * Método que se encarga de establecer todas las indicaciones requeridas
	 * para el componente
	 * @param barra ToolBar de la cual se obtiene el plugin que provee el
	 * marco de trabajo
	 */
	public void accion(ToolBar barra)
	{
		//Creación del shell para alojar el wizard
		Shell s = new Shell(Display.getCurrent());

		//Proceder a alojar la acción
		//Obtención del marco de trabajo desde el Plugin que genera el proxy
		MarcoDeTrabajo mt=((MModelador) ((APlugin)barra.getData("plug")).getEditorGrafico()).getMt();
		
		// This instance only launches the dialog. A separate wizard carrying the modeller's mt is
		// shown. barra must hold under "plug" an APlugin whose editor is an MModelador, or the
		// casts fail.
		WizardDialog dialogo = new WizardDialog(s, new WizardDeLibretos(mt));
		// Page size comes from the shared LandF constants, so all wizards match.
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD, LandF.ALTO_DE_WIZARD);
		// A JFace dialog blocks by default, so this returns only after the wizard closes.
		dialogo.open();
		s.dispose();

	}//Fin del método:accion

	/**
	 * Método que se encarga de establecer todas las indicaciones requeridas
	 * para el componente cuando es contactado desde un menú y no por la barra
	 * de herramientas
	 * @param menu -----------> Menu: menú al cual se debe registrar la opción
	 * o elemento
	 */
	public void accion(Menu menu){}//Fin del método: accion

}//Fin de la clase
