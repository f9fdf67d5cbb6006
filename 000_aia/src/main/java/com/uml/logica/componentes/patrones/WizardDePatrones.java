/*
 * Runs a two-page JFace wizard: the caller's page of available patterns, then a page that shows
 * the chosen one. Leaving the first page asks the second to display the pattern named by its
 * category-qualified name. That page builds the pattern by reflection through instanciarPatron and
 * lets it draw into its group. Finish stays disabled until a pattern exists, and finishing builds
 * it and refreshes the board.
 */
package com.uml.logica.componentes.patrones;

import com.gui.MarcoDeTrabajo;
import com.jalvebex.central.Album;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Asistente de patrones de un marco de trabajo: la pagina de patrones disponibles y la del patron
 * escogido, que se instancia por nombre (rutaDeInstanciamiento + "categoria.Patron") con el
 * cargador de la pagina, el del complemento. Finalizar construye el patron en la pizarra.
 */
public class WizardDePatrones extends Wizard {
	MarcoDeTrabajo mt;
	ResourceBundle[] idioma;
	Album album;
	String RUTA_BASE;
	String rutaDeInstanciamiento;
	String mensaje;
	PaginaDePatronesDisponibles patrones;
	PaginaDePatronEscogido patronEscogido;

	/**
	 * id needs at least three descriptors: index 0 for the available-patterns page, 1 for the
	 * chosen-pattern page and 2 for the default image.
	 */
	public WizardDePatrones(MarcoDeTrabajo mt, ResourceBundle[] idioma, Album album, String RUTA_BASE,
			ImageDescriptor[] id, String mensaje, String titulo, String rutaDeInstanciamiento,
			PaginaDePatronesDisponibles ppd) {
		this.mt = mt;
		this.idioma = idioma;
		this.album = album;
		this.RUTA_BASE = RUTA_BASE;
		this.mensaje = mensaje;
		this.rutaDeInstanciamiento = rutaDeInstanciamiento;
		this.patrones = ppd;
		setWindowTitle(titulo);
		patrones.setImageDescriptor(id[0]);
		patronEscogido = new PaginaDePatronEscogido(titulo);
		patronEscogido.setImageDescriptor(id[1]);
		setDefaultPageImageDescriptor(id[2]);
	}

	public void addPages() {
		addPage(patrones);
		addPage(patronEscogido);
	}

	public Patron getPatron() {
		return patronEscogido.patron;
	}

	public boolean canFinish() {
		// patron stays null when reflection failed, so Finish stays disabled for an unknown or
		// broken pattern.
		return !patrones.estaActiva() && patronEscogido.patron != null;
	}

	/**
	 * Al pasar a la segunda pagina despliega el patron escogido, si cambio.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		// desplegar returns early when the name is unchanged, so going back and forward keeps the
		// same pattern instance and what the user entered in it.
		if (page == patrones)
			patronEscogido.desplegar(patrones.getNombreDelPatronEscogidoConSuCategoria(),
					patrones.getNombreDelPatronEscogido());
		return super.getNextPage(page);
	}

	public boolean performFinish() {
		patronEscogido.patron.construirPatron();
		mt.getMarcoGrafico().getPizarra().actualizar();
		return true;
	}

	Patron instanciarPatron(String nombre) {
		try {
			// The class name is the prefix plus the category-qualified name, resolved with the
			// page's class loader and initialized. The class needs a public constructor taking
			// (MarcoDeTrabajo, ResourceBundle[], Album, String).
			Class<?> clase = Class.forName(rutaDeInstanciamiento + nombre, true, patrones.getClass().getClassLoader());
			return (Patron) clase.getConstructor(MarcoDeTrabajo.class, ResourceBundle[].class, Album.class, String.class)
					.newInstance(mt, idioma, album, RUTA_BASE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	class PaginaDePatronEscogido extends WizardPage {
		Patron patron;
		String nombre;
		Group plantilla;
		ScrolledComposite sc;

		PaginaDePatronEscogido(String titulo) {
			super("patron");
			setTitle(titulo);
			setMessage(mensaje);
		}

		public void createControl(Composite c) {
			// createControl must run before desplegar, since desplegar uses sc and plantilla.
			sc = new ScrolledComposite(c, SWT.V_SCROLL | SWT.H_SCROLL);
			plantilla = new Group(sc, SWT.NONE);
			sc.setContent(plantilla);
			sc.setExpandHorizontal(true);
			sc.setExpandVertical(true);
			setControl(sc);
		}

		void desplegar(String nombreConCategoria, String mensaje) {
			// nombre starts as null, so the first call always builds a pattern. nombreConCategoria
			// must not be null.
			if (nombreConCategoria.equals(nombre))
				return;
			nombre = nombreConCategoria;
			setMessage(mensaje);
			// The previous pattern's widgets are disposed first so the new pattern draws into an
			// empty group.
			for (Control control : plantilla.getChildren())
				control.dispose();
			patron = instanciarPatron(nombreConCategoria);
			if (patron != null)
				patron.desplegarPatron(plantilla);
			plantilla.layout();
			// Sets the content's natural size as the minimum so scroll bars appear when it exceeds
			// the page.
			sc.setMinSize(plantilla.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}
	}
}
