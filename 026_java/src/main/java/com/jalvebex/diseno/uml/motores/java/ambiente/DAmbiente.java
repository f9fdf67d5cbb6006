/*
 * Builds a modal SWT dialog for editing the Java toolchain settings: the compiler bin directory,
 * program arguments, four option editors (compiler, VM, debug VM, JDB) and a library list.
 * presonalizarAmbiente creates the shell, adds the compiler tab and the library tab, then the
 * OK/Cancel row. Each option editor gets a toolbar of drop-down menus whose entries are Paquete
 * objects that carry the shared observer `or`. The edited values stay in the widgets until OK is
 * pressed. OK then copies them into IVM.opciones slots 0 to 4, COMPILADOR_JRE[0] and LIBRERIAS,
 * and passes them to AExplorador before closing the shell.
 */
package com.jalvebex.diseno.uml.motores.java.ambiente;

import com.GT.LicenciaGT;
import com.GT.presentacion.AExplorador;
import com.aia.MarcoIngenierilArtistico;
import com.garronor.LandF;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;
import com.jalvebex.diseno.uml.motores.java.MotorJava;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.prilelio.UI;
import com.uml.MarcoDeTrabajoUML;

import fGrafico.IFirmable;

import fTextual.IEditor;
import fTextual.IEscaner;
import fTextual.IVM;

import java.lang.reflect.Constructor;
import java.util.List;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class DAmbiente {

	/**
	 * Created by montarLibrerias; the OK listener rebuilds LIBRERIAS from its parametrosComodin,
	 * so the library tab must be built before OK can be pressed.
	 */
	GLibrerias gLib;

	/**
	 * Holds the bin directory path; textoP below holds the program arguments and is written to
	 * IVM.opciones[2].
	 */
	Text textoPB;
	Text textoP;
	Text textoPuerto;
	/**
	 * Option editors written on OK to IVM.opciones slots 0 (STextoC), 1 (STextoVM), 4 (STextoJDB)
	 * and 3 (STextoVMD).
	 */
	StyledText STextoC;
	StyledText STextoVM;
	StyledText STextoJDB;
	StyledText STextoVMD;

	/**
	 * A new shell is created on each presonalizarAmbiente call; menus and the directory dialog use
	 * it as parent, and both buttons close it.
	 */
	Shell s;
	/**
	 * Reassigned by every cargarEditor call, so the crearItemDeBarra calls that follow it always
	 * add items to the toolbar of the editor just built.
	 */
	protected ToolBar barraDeOpciones;

	/**
	 * Only OK receives the alignment and enabled flag; Cancel keeps default layout data. The
	 * arrays and list are the caller's own objects, so OK writes its results through them.
	 */
	private void crearBotonOkCancel(Composite c, int posicion, boolean habilitado, final Tree arbol, final String[] COMPILADOR_JRE, final List<String> LIBRERIAS) {
		Button OK = new Button(c, SWT.PUSH);
		String ok = MarcoIngenierilArtistico.dialogos.getString("Aceptar");
		OK.setText(ok);
		OK.setSize(50, 20);
		GridData data = new GridData();
		data.horizontalAlignment = posicion;
		data.grabExcessHorizontalSpace = true;
		OK.setLayoutData(data);
		OK.setEnabled(habilitado);
		OK.addListener(SWT.Selection, Event -> {
			// The bin path goes into slot 0 of the caller's array before ubicarBinCompilador reads
			// it.
			COMPILADOR_JRE[0] = textoPB.getText();
			AExplorador.ubicarBinCompilador(false, arbol, COMPILADOR_JRE);
			IVM.opciones[0] = STextoC.getText();
			IVM.opciones[1] = STextoVM.getText();
			IVM.opciones[2] = textoP.getText();
			IVM.opciones[3] = STextoVMD.getText();
			IVM.opciones[4] = STextoJDB.getText();
			// Removing the list from itself empties it in place, so the caller's reference sees
			// only the rebuilt entries.
			LIBRERIAS.removeAll(LIBRERIAS);
			for (IFirmable cad : gLib.parametrosComodin)
				LIBRERIAS.add(cad.getFirma().getTexto());
			AExplorador.adicionarLibreria(false, arbol, LIBRERIAS);
			s.close();
		});
		Button Cancel = new Button(c, SWT.PUSH);
		Cancel.setText("Cancel");
		Cancel.setSize(50, 20);
		// Cancel writes nothing back, so IVM.opciones, COMPILADOR_JRE and LIBRERIAS keep their
		// previous contents.
		Cancel.addListener(SWT.Selection, Event -> {
			s.close();
		});
	}

	private Composite crearHoja(CTabFolder folder, String etiqueta, Image imagen) {
		return crearHoja(folder, 1, true, etiqueta, imagen);
	}

	/**
	 * Each call appends a new tab to the folder and returns its page; n_col columns with t_igual
	 * choosing equal column widths.
	 */
	private Composite crearHoja(CTabFolder folder, int n_col, boolean t_igual, String etiqueta, Image imagen) {

		Composite hoja = new Composite(folder, SWT.NONE);
		hoja.setBackground(LandF.SWT_BLANCO_REAL);
		hoja.setLayout(new GridLayout(n_col, t_igual));
		hoja.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		CTabItem item = new CTabItem(folder, SWT.NONE);
		item.setControl(hoja);
		item.setText(etiqueta);
		item.setImage(imagen);
		return hoja;
	}

	/**
	 * The extra style bits are ORed onto the flat bordered folder; the inner options folder passes
	 * SWT.BOTTOM to put its tabs at the bottom.
	 */
	private CTabFolder montarFolder(Composite padre, int estilo) {
		CTabFolder folder = new CTabFolder(padre, SWT.FLAT | SWT.BORDER | estilo);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		folder.setLayout(new GridLayout());
		return folder;
	}

	/**
	 * Fills the compiler tab: bin path with a Buscar link, an argument text, and an inner folder
	 * whose RunTime page places the compiler and VM editors side by side and whose Debbug page
	 * does the same for the debug VM and JDB editors.
	 */
	private void montarBinCompilador(CTabFolder folder, Tree arbol, String[] COMPILADOR_JRE) {
		final Composite hojaDeInformaion = crearHoja(folder, getClave("Compilador"), LicenciaGT.albumDeGT.getImagen("AIA_GaleriaGT_GT/compilador/bin.png"));
		Section SPathBin = UI.ui.crearSeccion(hojaDeInformaion, getClave("RutaDeBin"), Section.COMPACT);
		SPathBin.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Composite CPathBin = UI.ui.crearComposite(SPathBin, SWT.FLAT);
		CPathBin.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		CPathBin.setLayout(gl);
		SPathBin.setClient(CPathBin);
		textoPB = UI.ui.crearTexto(CPathBin, COMPILADOR_JRE[0]);
		textoPB.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Hyperlink botonBin = UI.ui.crearLink(CPathBin, getClave("Buscar"), SWT.FLAT);
		botonBin.addListener(SWT.MouseDown, Event -> {
			DirectoryDialog dd = new DirectoryDialog(s, SWT.FLAT);
			String cad = dd.open();
			// A null result means the directory dialog was dismissed, so the current path is kept.
			if (cad != null) {
				textoPB.setText(cad);
			}
		});

		// Index 1 of the returned array is the composite that receives the section content.
		Composite[] SArgumentos = UI.ui.crearSeccion(hojaDeInformaion, getClave("Argumentos"), 1, true, true, true);
		textoP = UI.ui.crearTexto(SArgumentos[1], IVM.opciones[2]);
		textoP.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite[] SRT = UI.ui.crearSeccion(hojaDeInformaion, getClave("Opciones"), 1, true, true, true);
		CTabFolder ctf = montarFolder(SRT[1], SWT.BOTTOM);

		Composite hojaA = crearHoja(ctf, 2, true, "RunTime", null);
		montarOpcionesDelCompilador(hojaA);
		montarOpcionesDeLaVM(hojaA);
		Composite hojaB = crearHoja(ctf, 2, true, "Debbug", null);
		montarOpcionesVMD(hojaB);
		montarOpcionesJDB(hojaB);
		ctf.setSelection(0);
	}

	/**
	 * Expects obj as Object[] {Paquete, StyledText, ...}, the layout built in crearMenu, and does
	 * nothing when the text is null. With a selection the operator replaces it: "abc" selected
	 * 1..2 with "-g" gives "a-gc" and caret 3. Without one it is inserted at the caret: caret 3 in
	 * "abc" gives "abc-g" and caret 5.
	 */
	public static void meterOperadorRemplazando(Object obj) {
		StyledText texto = (StyledText) ((Object[]) obj)[1];
		if (texto != null) {
			Paquete p = (Paquete) ((Object[]) obj)[0];
			Point x1x2 = texto.getSelection();
			StringBuffer s = new StringBuffer(texto.getText());
			if (x1x2.x != x1x2.y) {
				s.replace(x1x2.x, x1x2.y, p.operador);
				// setText replaces the whole content, so the caret is placed again just after the
				// inserted operator.
				texto.setText(s.toString());
				texto.setSelection(x1x2.x + p.operador.toString().length(), x1x2.x + p.operador.toString().length());
			} else {
				int i = texto.getCaretOffset();
				s.insert(i, p.operador);
				texto.setText(s.toString());
				texto.setSelection(i + p.operador.length(), i + p.operador.length());
			}
		}
	}

	/**
	 * Loads the scanner and editor classes by name, gives the scanner opciones as its constants
	 * and null for its other word groups, then builds the editor with the parent, style, initial
	 * text and the colours of MarcoDeTrabajoUML.editor. It returns the editor's StyledText, or
	 * null if any step throws.
	 */
	public static StyledText crearEditor(Composite padre, String criterio, int tipo, String... opciones) {
		try {
			IEscaner escaner = (IEscaner) Class.forName("com.fTextual.logica.editor.Escaner").newInstance();
			escaner.setConstantes(opciones);
			escaner.setElaboraciones(null);
			escaner.setPalabrasClave(null);
			escaner.setTipoDeDatoNativo(null);
			@SuppressWarnings("rawtypes")
			Class clase = Class.forName("com.fTextual.logica.editor.Editor");
			@SuppressWarnings("unchecked")
			Constructor c = clase.getConstructor(Composite.class, IEscaner.class, int.class, StringBuffer.class, Color[].class);
			IEditor editorS = (IEditor) c.newInstance(
				padre, 
				escaner,
				tipo,
				new StringBuffer(criterio),
				MarcoDeTrabajoUML.editor.getColores()
			);
			return editorS.getPizarra();
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * On selection the menu opens just below the widget: bounds x=40, y=0, height=22 give point
	 * (40,22) in c's coordinates, which is then converted to display coordinates. Bounds are read
	 * only from a Button or a ToolItem.
	 */
	private void crearEscucha(final Menu menu, final Label ayuda, final Composite c, final Widget widget) {
		widget.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				Rectangle rect = null;
				if (widget instanceof Button) {
					rect = ((Button) widget).getBounds();
				}
				else if (widget instanceof ToolItem) {
					rect = ((ToolItem) widget).getBounds();
				}
				Point pt = new Point(rect.x, rect.y + rect.height);
				pt = c.toDisplay(pt);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
				// The hide listener clears the help label and then removes itself, so repeated
				// openings do not pile up listeners.
				menu.addMenuListener(new MenuAdapter() {
					@Override
					public void menuHidden(MenuEvent e) {
						ayuda.setText("");
						menu.removeMenuListener(this);
					}
				});
			}
		});
	}

	/**
	 * Builds one item per Paquete, with the Paquete stored as item data. Arming an item shows its
	 * asistencia text in the help label. Selecting it hides the menu and calls ejecutar with
	 * {paquete, editor, button}, the array shape meterOperadorRemplazando reads.
	 */
	private Menu crearMenu(Paquete[] paquetes, final Widget boton, final Label ayuda, final StyledText textoEnfocado) {
		final Menu menu = new Menu(s);
		for (final Paquete paq_i : paquetes) {
			final MenuItem menuItem = new MenuItem(menu, SWT.NONE);
			menuItem.setText(paq_i.operador);
			menuItem.setImage(paq_i.imagen);
			menuItem.setData(paq_i);
			menuItem.addArmListener(e -> {
				ayuda.setText(paq_i.asistencia);
			});
			menuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					menu.setVisible(false);
					final MenuItem mi = (MenuItem) e.widget;
					((Paquete) mi.getData()).ejecutar(new Object[] { (Paquete) mi.getData(), textoEnfocado, boton });
				}
			});
		}
		return menu;
	}

	private void crearItemDeBarra(ToolBar barra, Image imagen, String tooltip, Paquete[] paquetes, final Label ayuda, final StyledText textoEnfocado) {
		// The menu is located against the toolbar because a ToolItem's bounds are relative to its
		// toolbar.
		final ToolItem botonItem = new ToolItem(barra, SWT.DROP_DOWN);
		botonItem.setImage(imagen);
		botonItem.setToolTipText(tooltip);
		crearEscucha(crearMenu(paquetes, botonItem, ayuda, textoEnfocado), ayuda, barra, botonItem);
	}

	/**
	 * Resolves the icon path through MotorJava.album, then delegates to the Image overload.
	 */
	private void crearItemDeBarra(ToolBar barra, String ruta, String tooltip, Paquete[] paquetes, final Label ayuda, final StyledText textoEnfocado) {
		crearItemDeBarra(barra, MotorJava.album.getImagen(ruta), tooltip, paquetes, ayuda, textoEnfocado);
	}

	private ToolBar crearLaBarra(Composite Criterio, int alineamiento) {
		ToolBar barra = new ToolBar(Criterio, SWT.FLAT);
		UI.ui.adaptar(barra);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalAlignment = alineamiento;
		barra.setLayoutData(gd);
		return barra;
	}

	/**
	 * Looks up a localized string in MotorJava.idioma by key.
	 */
	protected String getClave(String cad) {
		return MotorJava.idioma.getString(cad);
	}

	/**
	 * Word lists passed to crearEditor as scanner constants, one for each of the four option
	 * editors.
	 */
	private static String[] getContantesDeCompilacion() {
		return new String[] { "g", "Xlint", "none", "source", "lines", "vars", "all", "unchecked", "cast", "deprecation", "divzero", "empty", "rawtypes" };
	}

	private String[] getConstantesDeVM() {
		return new String[] { "Xns", "Xms", "Xmx", "Xgc", "XX", "MaxNewSize" };
	}

	private String[] getConstantesDeVMD() {
		return new String[] { "-Xdebug", "-Xrunjdwp:transport=dt_socket,server=y,suspend=y,address=8080" };
	}

	private String[] getConstantesDeJDB() {
		return new String[] { "-connect", "com.sun.jdi.SocketAttach:hostname=localhost,port=8080" };
	}

	/**
	 * Field initializers run in textual order, so ruta and `or` must stay above the Paquete arrays
	 * that read them during construction.
	 */
	String ruta = "AIA_UML_Motor_Java/";

	/**
	 * Shared by every Paquete below; each update forwards the event array to
	 * meterOperadorRemplazando.
	 */
	IObservador or = new IObservador() {
		@Override
		public void actualizar(Object obj) {
			meterOperadorRemplazando(obj);
		}
	};

	/**
	 * Each entry holds the text to insert, its icon, its localized help shown while the item is
	 * armed, and the observer.
	 */
	public final Paquete[] OPCIONES_DE_DEBUG = {
			new Paquete("-g", MotorJava.album.getImagen(ruta + "dtodo.png"), getClave("Informar_depuracion"), or),
			new Paquete("-g:none", MotorJava.album.getImagen(ruta + "dnada.png"), getClave("No_informar_depuracion"), or),
			new Paquete("-g:source", MotorJava.album.getImagen(ruta + "dfuente.png"), getClave("Mostrar_fuente"), or),
			new Paquete("-g:lines", MotorJava.album.getImagen(ruta + "dlineas.png"), getClave("Mostrar_lineas"), or),
			new Paquete("-g:vars", MotorJava.album.getImagen(ruta + "dvars.png"), getClave("Mostrar_vars"), or) };

	public final Paquete[] OPCIONES_DE_XLINT = {
			new Paquete("-Xlint", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Xlint"), or),
			new Paquete("-Xlint:none", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Ningun_aviso"), or),
			new Paquete("-Xlint:all", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Todo_aviso"), or),
			new Paquete("-Xlint:unchecked", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_chequeo"), or),
			new Paquete("-Xlint:cast", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_conversion"), or),
			new Paquete("-Xlint:deprecation", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_obseletos"), or),
			new Paquete("-Xlint:divzero", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_division_por_cero"), or),
			new Paquete("-Xlint:empty", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_vacio"), or),
			new Paquete("-Xlint:rawtypes", MotorJava.album.getImagen(ruta + "xlint.png"), getClave("Avisar_plantillas"), or), };

	public final Paquete[] OPCIONES_DE_VM = {
			new Paquete("-Xns10m", MotorJava.album.getImagen(ruta + "xvm.png"), getClave("Tamano_semillero"), or),
			new Paquete("-Xms512m", MotorJava.album.getImagen(ruta + "xvm.png"), getClave("Min_tamano_del_monticulo"), or),
			new Paquete("-Xmx512m", MotorJava.album.getImagen(ruta + "xvm.png"), getClave("Max_tamano_del_monticulo"), or),
			new Paquete("-Xgc:parallel", MotorJava.album.getImagen(ruta + "xvm.png"), getClave("Recolector"), or),
			new Paquete("-XX:MaxNewSize=128m", MotorJava.album.getImagen(ruta + "xvm.png"), getClave("Max_tamano"), or), };

	/**
	 * Each entry inserts a whole multi-flag string as one unit at the caret or over the selection.
	 */
	public final Paquete[] OPCIONES_DE_VMD = {
			new Paquete("-Xdebug -Xrunjdwp:transport=dt_socket,server=y,suspend=y,address=8080", MotorJava.album.getImagen(ruta + "xdebug.png"), getClave("Depurar_con_socket"), or),
			new Paquete("-Xdebug -Xrunjdwp:transport=dt_socket,server=y,suspend=n,address=8080", MotorJava.album.getImagen(ruta + "xdebug.png"), getClave("Depurar_con_memoria_compartida"), or), };

	public final Paquete[] OPCIONES_DE_JDB = {
			new Paquete("-connect com.sun.jdi.SocketAttach:hostname=localhost,port=8080", MotorJava.album.getImagen(ruta + "conectar.png"), getClave("Conectar_con_socket"), or),
			new Paquete("-attach 8080", MotorJava.album.getImagen(ruta + "conectar.png"), getClave("Conectar_con_memoria_compartida"), or), };

	/**
	 * Creates a flat toolbar on the form through a ToolBarManager and adapts it to the UI style.
	 */
	public ToolBar crearBarraDeForma(Form forma) {
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(forma);
		UI.ui.adaptar(toolbar);
		return toolbar;
	}

	/**
	 * Lays out a two-column subform: a help label and the option toolbar on the first row, the
	 * editor spanning both columns below. The label is returned through texto[0], and
	 * barraDeOpciones is set as a side effect for the caller's toolbar items.
	 */
	private StyledText cargarEditor(Composite c, String valor, String etiqueta, Label[] texto, String... opciones) {
		Form f = UI.ui.crearSubForma(c, etiqueta);
		f.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite CEstructura = f.getBody();
		CEstructura.setLayoutData(new GridData(GridData.FILL_BOTH));
		CEstructura.setLayout(new GridLayout(2, false));
		texto[0] = UI.ui.crearLabel(CEstructura, "   ");
		texto[0].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		barraDeOpciones = crearLaBarra(CEstructura, 3);

		StyledText TValor = crearEditor(CEstructura, valor, SWT.FLAT | SWT.MULTI | Dialogo.OPCION, opciones);

		TValor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		return TValor;
	}

	/**
	 * The compiler editor gets two drop-downs, debug-info flags and Xlint warnings, both inserting
	 * into STextoC and reporting help in the same label.
	 */
	private void montarOpcionesDelCompilador(Composite SCompilador) {
		Label[] texto = new Label[1];
		STextoC = cargarEditor(SCompilador, IVM.opciones[0], getClave("Compilador"), texto, getContantesDeCompilacion());
		crearItemDeBarra(barraDeOpciones, ruta + "opcionesDeCompilacionParaDepuracion.png", getClave("Opciones_de_compilacion_para_depuracion"), OPCIONES_DE_DEBUG, texto[0], STextoC);
		crearItemDeBarra(barraDeOpciones, ruta + "opcionesDeXlint.png", getClave("Opciones_de_Xlint"), OPCIONES_DE_XLINT, texto[0], STextoC);
	}

	private void montarOpcionesDeLaVM(Composite SVM) {
		Label[] texto = new Label[1];
		STextoVM = cargarEditor(SVM, IVM.opciones[1], getClave("MaquinaVirtual"), texto, getConstantesDeVM());
		crearItemDeBarra(barraDeOpciones, ruta + "opcionesDeVM.png", getClave("Opciones_de_VM"), OPCIONES_DE_VM, texto[0], STextoVM);
	}

	private void montarOpcionesVMD(Composite SCompilador) {
		Label[] texto = new Label[1];
		STextoVMD = cargarEditor(SCompilador, IVM.opciones[3], getClave("MaquinaVirtual"), texto, getConstantesDeVMD());
		crearItemDeBarra(barraDeOpciones, ruta + "opcionesDeVMD.png", getClave("Opciones_de_VMD"), OPCIONES_DE_VMD, texto[0], STextoVMD);
	}

	private void montarOpcionesJDB(Composite SCompilador) {
		Label[] texto = new Label[1];
		STextoJDB = cargarEditor(SCompilador, IVM.opciones[4], "JDB", texto, getConstantesDeJDB());
		crearItemDeBarra(barraDeOpciones, ruta + "opcionesDeDepuracion.png", getClave("Opciones_de_depuracion"), OPCIONES_DE_JDB, texto[0], STextoJDB);
	}

	/**
	 * Wraps the caller's library list in GLibrerias and builds its text group, replace/add buttons
	 * and filled list in that order on a new tab.
	 */
	private void montarLibrerias(CTabFolder folder, List<String> LIBRERIAS) {
		Composite padre = crearHoja(folder, getClave("Librerias"), LicenciaGT.albumDeGT.getImagen("AIA_GaleriaGT_GT/compilador/librerias.png"));
		gLib = new GLibrerias(LIBRERIAS);
		gLib.craerGrupoDeEspecificacionDeTextoComodin(padre, getClave("Libreria"));
		gLib.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gLib.llenarGrupoDeTextoComodin(padre, getClave("Librerias"));
	}

	/**
	 * Adds a right-aligned row of two equal columns to the shell below the tab folder.
	 */
	private void montarBotonOK(final Tree arbol, final String[] COMPILADOR_JRE, final List<String> LIBRERIAS) {
		Composite cokcancel = new Composite(s, SWT.NONE);
		cokcancel.setLayout(new GridLayout(2, true));
		cokcancel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		crearBotonOkCancel(cokcancel, SWT.FILL, true, arbol, COMPILADOR_JRE, LIBRERIAS);
	}

	/**
	 * Shell.open returns without waiting, so results reach the caller only later, when OK writes
	 * into the passed array and list.
	 */
	public void presonalizarAmbiente(final Tree arbol, final String[] COMPILADOR_JRE, final List<String> LIBRERIAS) {
		s = new Shell(SWT.PRIMARY_MODAL | SWT.CLOSE);

		s.setImage(MarcoIngenierilArtistico.album.getImagen(MarcoIngenierilArtistico.RUTA_BASE_AIA + "framework/coloso.png"));
		s.setText(MarcoIngenierilArtistico.dialogos.getString("PlataformaColoso"));
		s.setLayout(new GridLayout());

		CTabFolder folder = montarFolder(s, SWT.NONE);
		montarBinCompilador(folder, arbol, COMPILADOR_JRE);
		montarLibrerias(folder, LIBRERIAS);
		montarBotonOK(arbol, COMPILADOR_JRE, LIBRERIAS);
		s.setSize(LandF.ANCHO_DE_WIZARD, LandF.ALTO_DE_WIZARD);
		s.open();
	}
}
