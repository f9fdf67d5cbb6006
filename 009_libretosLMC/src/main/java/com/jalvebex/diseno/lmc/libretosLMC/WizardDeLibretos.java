/*
 * Runs a two-page JFace wizard in which the user picks a libreto from a list and then fills it in,
 * and also describes itself as a licensed, connectable component whose toolbar action opens the
 * wizard. The toolbar action builds the wizard with the workspace found on the toolbar's plugin,
 * which is stored in the static mt. Moving to the second page copies the choice over, and
 * finishing builds the libreto and repaints that workspace's whiteboard. Libreto instances read mt
 * when they are created, so mt must be set first.
 */
package com.jalvebex.diseno.lmc.libretosLMC;

import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.libretosLMC.presentacion.PaginaDeLibretosDisponibles;
import com.jalvebex.diseno.lmc.libretosLMC.presentacion.PaginaDeLibretosSeleccionado;
import com.gui.MarcoDeTrabajo;
import com.prilelio.Ini;

import java.util.ResourceBundle;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class WizardDeLibretos extends Wizard implements ILicenciable,
		IConectable {
	/**
	 * Shared image album; the license and getImagenes load their icons from it by path.
	 */
	public static final Album album = hacerProxy();

	public static Album hacerProxy() {
		return new Album(new String[] { "AIA", "LMC" }, "Libretos",
				WizardDeLibretos.class);
	}

	/**
	 * Language bundle behind every visible text of the wizard and of the libretos; a missing key
	 * makes getString throw.
	 */
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma(
			"com.jalvebex.diseno.lmc.libretosLMC.idioma",
			WizardDeLibretos.class);
	PaginaDeLibretosSeleccionado libretoEscogido;
	PaginaDeLibretosDisponibles libretos;

	public static MarcoDeTrabajo mt;
	/**
	 * Built only by the no-argument constructor, the form used to describe the component; the
	 * MarcoDeTrabajo constructor leaves it null.
	 */
	transient AComponente componente;

	public WizardDeLibretos() {
		componente = crearComponenteParaDescribirlo();
	}

	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {
			public Licencia getLicencia() {
				Licencia licencia = new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(WizardDeLibretos.album.getImagen(descripcion.icono));
				licencia.setCondiciones(WizardDeLibretos.idioma.getString(descripcion.condiciones));
				licencia.setNombre(WizardDeLibretos.idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(WizardDeLibretos.idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase() {
				return WizardDeLibretos.class;
			}

		};
	}

	public Licencia getLicencia() {
		return componente.getLicencia();
	}

	/**
	 * Overwrites the shared static mt, so the last wizard created decides which workspace every
	 * Libreto draws on.
	 */
	public WizardDeLibretos(MarcoDeTrabajo amt) {
		mt = amt;
		setWindowTitle(idioma.getString("Libretos"));
	}

	/**
	 * Delegates the building to the libreto held by the second page, then repaints the whiteboard
	 * so the new nodes show; it always reports success.
	 */
	public boolean performFinish() {
		libretoEscogido.getLibreto().construirLibreto();
		mt.getMarcoGrafico().getPizarra().actualizar();
		return true;
	}

	public void addPages() {
		libretos = new PaginaDeLibretosDisponibles(idioma.getString("Libretos"));
		addPage(libretos);

		libretoEscogido = new PaginaDeLibretosSeleccionado(idioma.getString("Libreto"));
		addPage(libretoEscogido);
	}

	/**
	 * Finish is enabled only once the list page is no longer the active page, that is, after
	 * moving on to the selected-libreto page.
	 */
	public boolean canFinish() {
		return !libretos.estaActiva();
	}

	/**
	 * Before JFace moves on, hands the chosen name with its category and the message to the second
	 * page and makes it display the choice.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		libretoEscogido.setNombreDelLibretoEscogido(libretos
				.getNombreDelPatronEscogidoConSuCategoria());
		libretoEscogido.setMessage(libretos
				.getNombreDelLibretoEscogido());
		libretoEscogido.desplegarPatronEscogido();
		return super.getNextPage(page);
	}

	public String[] getCategorias() {
		return null;
	}

	public String[] getToolTips() {
		return new String[] { idioma.getString("Libretos") };
	}

	public Image[] getImagenes() {
		return new Image[] { album.getImagen("AIA_LMC_Libretos/libretosLMC.png") };
	}

	/**
	 * Opens the wizard in a new shell on the current display, using the workspace taken from the
	 * plugin stored under "plug" on the toolbar; the shell is disposed once the dialog returns.
	 */
	public void accion(ToolBar barra) {
		Shell s = new Shell(Display.getCurrent());
		MarcoDeTrabajo mt = ((MModelador) ((APlugin) barra.getData("plug"))
				.getEditorGrafico()).getMt();
		WizardDialog dialogo = new WizardDialog(s,
				new WizardDeLibretos(mt));
		dialogo.setPageSize(LandF.ANCHO_DE_WIZARD,
				LandF.ALTO_DE_WIZARD);
		dialogo.open();
		s.dispose();
	}

	public void accion(Menu menu) {
	}
}
