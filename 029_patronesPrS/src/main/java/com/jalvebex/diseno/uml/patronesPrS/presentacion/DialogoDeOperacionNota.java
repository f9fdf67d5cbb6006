/*
 * Builds a one-tab dialog that shows one row per glosa, pairing the class operation the glosa is
 * linked to with its note, and writes the choices back when extraerInformacion runs. Each row's
 * label shows an operation signature. A drop-down on the label offers the class operations that
 * are not already shown, and picking one rewrites the label text. A second button edits the
 * glosa's code and documentation. The labels are stored on the glosas and keep their starting
 * signature as widget data, and extraerInformacion reads them to replace matching OSobre entries
 * and to load code and documentation into each glosa.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion;

import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Glosa;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.uml.IOperacion;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.prilelio.UI;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.presentacion.dialogos.elementos.estructurales.DialogoDeCodigoYDocumentacionDeOperacion;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;

public class DialogoDeOperacionNota extends Dialogo {

	Label[] LabelsParaCadaOperacion;
	List<IOperacion> operaciones;
	IOperacion operacionActual;
	Album album;
	String RUTA_BASE_Patrones;
	Glosa[] glosas;
	/**
	 * Entries are replaced in place by extraerInformacion, so the array the caller passed holds
	 * the new operations afterwards.
	 */
	Operacion[] OSobre;

	public DialogoDeOperacionNota(List<IOperacion> operaciones,
								  Operacion[] OSobre,
								  Glosa[] glosas,
								  Album album,
								  String RUTA_BASE_Patrones) {
		super(new Shell());
		
		this.operaciones = operaciones;
		this.OSobre = OSobre;
		this.glosas = glosas;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		
	}

	/**
	 * Returns null when there are no glosas, since the rows of the dialog are built by iterating
	 * over glosas.
	 */
	public DialogoDeOperacionNota aprobar() {
		return glosas != null ? this : null;
	}

	@Override
	protected void dibujarImagenDeFondo(GC gc) {
		super.dibujarImagenDeFondo(gc);
		
		Image imagen = MarcoDeTrabajo.albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/logoUML_E.png");
		
		// Places the logo at the top, flush against the right edge of the publicidad area: x is
		// that area's width minus the image width.
		gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds().width, 0);
	}

	protected String getTextoDePublicidad() {
		return "Operaciones-Enlace";
	}

	protected void cargarHojasDelDialogo() {
		// The dialog has a single General tab that holds the grid of operations and notes.
		Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, 0);

		// Tab 1: Datos Generales
		llenarDialogoGeneral(hojaGeneral);
		llenarItem(hojaGeneral, "General", MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_GUI/tabs/general.png"));

	}

	protected void llenarDialogoGeneral(Composite padre) {

		padre.setLayout(new GridLayout(1, true));
		padre.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		// An inner composite with zero horizontal margin holds the grid, and the message label
		// goes below it in padre's single column.
		Composite c = UI.ui.crearComposite(padre, SWT.FLAT);
		GridLayout gl = new GridLayout();
		gl.marginWidth = 0;
		c.setLayout(gl);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));

		mostrarOperacionesNotas(c);

		ponerEtiquetaDeMensaje(padre);
	}

	private void crearEscucha(final Menu menu,
							  final Composite c,
							  final Widget widget) {

		widget.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Rectangle rect = null;
				if (widget instanceof Button) {
					rect = ((Button) widget).getBounds();
				} else if (widget instanceof ToolItem) {
					rect = ((ToolItem) widget).getBounds();
				}

				// The bounds are relative to the parent c, so the widget's bottom-left corner is
				// converted to screen coordinates and the menu opens just under the widget.
				Point pt = new Point(rect.x, rect.y + rect.height);
				pt = c.toDisplay(pt);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});
	}

	protected StyledText getTextoEnfocado() {
		return null;
	}

	private ToolItem crearItemDeBarra(ToolBar barra,
									  Image imagen,
									  String tooltip,
									  int opcion) {
		ToolItem botonItem = new ToolItem(barra, opcion);
		botonItem.setImage(imagen);
		botonItem.setToolTipText(tooltip);
		return botonItem;
	}

	private void crearItemDeBarraConMenu(ToolBar barra,
										 Image imagen,
										 String tooltip,
										 final Label l) {

		ToolItem botonItem = crearItemDeBarra(barra, imagen, tooltip,
				2097156);
		// The menu is built once, when the toolbar is created, so its entries reflect only the
		// labels that exist at that moment; the listener only shows it.
		final Menu menu = crearMenu(botonItem, l);
		crearEscucha(menu, barra, botonItem);
	}

	@SuppressWarnings("unchecked")
	private Menu crearMenu(Widget boton,
			final Label l) {
		// The menu gets its own shell, which is disposed together with the button so that it does
		// not outlive the toolbar.
		final Shell shellDelMenu = new Shell();
		final Menu menu = new Menu(shellDelMenu);
		boton.addListener(SWT.Dispose, e -> shellDelMenu.dispose());
		// Each element of operaciones must be an Operacion, because the list is cast wholesale to
		// read getFirma for the menu entries.
		for (Operacion operacion: (List<Operacion>) (List<?>) operaciones) {
			String firma = operacion.getFirma().getTexto();
			// Signatures already shown in a row are left out, including this row's own signature,
			// because its label is created before its menu; a later row's label is built after
			// this menu, so that row's signature can still appear here.
			if (operacionEstaEnOtrosLabels(firma))
				continue;

			MenuItem menuItem = new MenuItem(menu, SWT.NONE);
			menuItem.setText(firma);
			menuItem.setImage(album.getImagen(RUTA_BASE_Patrones + "operacion.png"));
			menuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Picking an entry changes only the label text; the glosa and OSobre stay
					// untouched until extraerInformacion reads the labels.
					menu.setVisible(false);
					MenuItem mi = (MenuItem)e.widget;
					l.setText(mi.getText());
				}
			});
		}
		return menu;
	}

	/**
	 * True when any glosa's label already shows this signature; glosas whose label is null,
	 * because it is not built yet or was disposed, are skipped.
	 */
	private boolean operacionEstaEnOtrosLabels(String firma) {
		for (Glosa glosa_i: glosas) {
			if (glosa_i.LOPeracion == null)
				continue;

			if (glosa_i.LOPeracion.getText().equals(firma))
				return true;
		}
		return false;
	}

	private ToolBar crearLaBarra(Composite Criterio,
								 int alineamiento) {

		ToolBar barra = new ToolBar(Criterio, SWT.FLAT);
		UI.ui.adaptar(barra);

		// The toolbar takes no extra width, so alineamiento decides whether it sits at the start
		// or the end of its cell.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalAlignment = alineamiento;
		barra.setLayoutData(gd);

		return barra;
	}

	private void crearLaBarraDeOperaciones(Composite Criterio,
										   int alineamiento,
										   final Label label) {

		ToolBar barra = crearLaBarra(Criterio, alineamiento);
		crearItemDeBarraConMenu(barra,
								album.getImagen(RUTA_BASE_Patrones + "operacion.png"),
								"operaciones",
								label);
	}

	private void crearLaBarraDelCodigoDeNota(Composite c, int alineamiento, final Glosa glosa_i) {

		ToolBar barra = crearLaBarra(c, alineamiento);
		ToolItem toolItem = crearItemDeBarra(barra,
								 album.getImagen(RUTA_BASE_Patrones + "codigoNota.png"),
								 "codigo",
								 SWT.FLAT);
		
		// Opens the code and documentation dialog with the glosa's current values, and copies the
		// edited values back into the glosa once mostrar returns.
		toolItem.addListener(SWT.Selection, Event -> {

			DialogoDeCodigoYDocumentacionDeOperacion dcdo = new DialogoDeCodigoYDocumentacionDeOperacion(
					new Shell());

			dcdo.setCodigo(glosa_i.codigo);
			dcdo.setDocumentacion(glosa_i.docmto);
			dcdo.mostrar();

			glosa_i.codigo = dcdo.getCodigo();
			glosa_i.docmto = dcdo.getDocumentacion();
		});
	}

	private void crearEncabezado(Composite grupo) {
		Color gris = new Color(null, 250, 250, 250);
		Color azul = new Color(null, 35, 190, 255);
		// Each header label fills one of grupo's two columns, Operaciones above the operation
		// cells and Notas above the note cells, and both share the two colors and the bold font.
		Label LOpe = UI.ui.crearLabel(grupo, "Operaciones");
		LOpe.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		LOpe.setBackground(gris);
		LOpe.setForeground(azul);
		LOpe.setAlignment(SWT.CENTER);

		FontData[] fD = LOpe.getFont().getFontData();
		// The bold font is derived from the label's current font by changing the style of its
		// first font data entry.
		fD[0].setStyle(SWT.BOLD);
		Font fontBold = new Font(null, fD[0]);
		LOpe.setFont(fontBold);

		Label LNot = UI.ui.crearLabel(grupo, "Notas");
		LNot.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		LNot.setBackground(gris);
		LNot.setForeground(azul);
		LNot.setAlignment(SWT.CENTER);
		LNot.setFont(fontBold);

		// Los recursos se liberan cuando ya no los usan las etiquetas
		grupo.addListener(SWT.Dispose, e -> {
			fontBold.dispose();
			gris.dispose();
			azul.dispose();
		});
	}

	private void montarOperaciones(Composite grupo,final Glosa glosa_i) {

		Composite c = UI.ui.crearComposite(grupo, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		c.setLayout(new GridLayout(2, false));

		// A glosa without an operation shows the placeholder ???? as its signature.
		String firma = (glosa_i.operacion != null) ?
									glosa_i.operacion.getFirma().getTexto() : "????";
		glosa_i.LOPeracion = UI.ui.crearLabel(c, firma);
		// The starting signature is kept as widget data, so extraerInformacion can tell which
		// OSobre entries this row replaces even after the label text changes.
		glosa_i.LOPeracion.setData("operacionOriginal", firma);
		glosa_i.LOPeracion.setLayoutData(new GridData(SWT.FILL,
									SWT.FILL, true, false));
		// Clearing the reference on dispose lets operacionEstaEnOtrosLabels skip the row, so
		// extraerInformacion must run while the labels still exist.
		glosa_i.LOPeracion.addListener(SWT.Dispose, e -> glosa_i.LOPeracion = null); 

		crearLaBarraDeOperaciones(c, GridData.END, glosa_i.LOPeracion);
	}

	private void montarNota(Composite grupo, final Glosa glosa_i) {
		Composite c = UI.ui.crearComposite(grupo, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		c.setLayout(new GridLayout(2, false));

		crearLaBarraDelCodigoDeNota(c, SWT.BEGINNING, glosa_i); 
		Label LNota = UI.ui.crearLabel(c, glosa_i.ID_CodigoDeLaNota);
		LNota.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	}

	/**
	 * Each glosa adds two cells, operation first and then note, which the two-column grid lays out
	 * as one row under the header.
	 */
	private void montarOperacionesNota(Composite grupo, Glosa glosa_i) {

		montarOperaciones(grupo, glosa_i);
		montarNota(grupo, glosa_i);
	}

	private void mostrarOperacionesNotas(Composite c) {

		Composite grupo = new Composite(c, SWT.FLAT);

		GridLayout gl = new GridLayout(2, true);
		gl.horizontalSpacing = 1;
		gl.marginWidth = 1;
		gl.verticalSpacing = 1;
		gl.marginHeight = 1;
		grupo.setLayout(gl);
		grupo.setLayoutData(new GridData(GridData.FILL_BOTH));

		crearEncabezado(grupo);

		for (Glosa anotacion_i: glosas)
			montarOperacionesNota(grupo, anotacion_i);

	}

	protected void ponerEtiquetaDeMensaje(Composite padre) {
		GCaracteristica.ponerMensaje(padre, "mensaje");
	}

	protected void extraerInformacion() {

		// Marks OSobre entries that are already replaced, so an entry changed for one row is not
		// matched again by a later row: if row A changes f() to g() and row B started as g(), the
		// entry that now holds g() keeps A's choice.
		boolean[] reemplazado = new boolean[OSobre.length];
		for (Glosa glosa_i: glosas) {

			String firmaOrigin = (String)glosa_i.LOPeracion.getData("operacionOriginal");

			for (int j = 0; j < OSobre.length; j++) {

				Operacion operacionSobre = OSobre[j];
				if (operacionSobre == null || reemplazado[j])
					continue;

				// Every unreplaced entry whose signature equals the row's starting signature is
				// replaced, not only the first one. The new value is the class operation that
				// matches the label's current text, or null when none matches.
				if (operacionSobre.getFirma().getTexto().equals(firmaOrigin)) {

					Operacion operacion = sacarOperacionDeLaClase(glosa_i.LOPeracion.getText());
					OSobre[j] = operacion;
					reemplazado[j] = true;
				}
			}
		}


		// Second pass: each row loads code and documentation into its glosa from every class
		// operation whose signature equals the label's current text.
		for (Glosa glosa_i: glosas) {

			String firmaActual = glosa_i.LOPeracion.getText();

			for (IOperacion operacionDeLaClase: operaciones) {
				if (operacionDeLaClase.getFirma().getTexto().equals(firmaActual)) {
					glosa_i.motarOperacionCodigoYDocumentacion((Operacion)operacionDeLaClase);
				}
			}
		}
	}

	/**
	 * Returns the first class operation with this signature, or null when there is none.
	 */
	private Operacion sacarOperacionDeLaClase(String firmaActual) {

		for (IOperacion operacion: operaciones)
			if (operacion.getFirma().getTexto().equals(firmaActual))
				return (Operacion) operacion;
	
		return null;
	}

	protected void cancelar() {
		// Nada especial para hacer
	}
}
