package com.aia;

import java.util.Iterator;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

import com.admin.Admin;
import com.admin.IAdmin;
import com.admin.Info;
import com.admin.entrada.Entrada;
import com.gui.MarcoDeTrabajo;
import com.jalvebex.central.Album;
import com.prilelio.Ini;

/**
 * Arranque del programa: crea el Display antes que nada (LandF, UI y Entrada lo leen al cargarse),
 * carga los elementos de las carpetas de trabajo mostrando su licencia y abre la ventana principal.
 */
public class MarcoIngenierilArtistico
{
	public static final String RUTA_BASE_AIA = "AIA/";
	public static Admin admin;
	public static Album album;
	public static ResourceBundle dialogos;
	public static Shell shell;
	public static Entrada entrada;

	public static void main(String[] args)
	{
		cargar();
		abrirVentanaPrincipal();
		Display display = shell.getDisplay();
		while (!shell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

	public static void cargar()
	{
		// Las graficas se pintan en imagenes: el AWT de X11 no debe correr junto al GTK de SWT
		System.setProperty("java.awt.headless", "true");
		// Fuera de OSGi, las secciones de Forms leen de aqui el sistema operativo
		System.setProperty("osgi.os", "linux");
		shell = new Shell(Display.getDefault());
		album = new Album("AIA", MarcoIngenierilArtistico.class);
		dialogos = Ini.getRecursoDelIdioma("com.aia.dialogos", MarcoIngenierilArtistico.class);
		admin = new Admin();
		admin.cargarMandatorios();
		entrada = new Entrada(shell, album.getImagen("licencia.png"));
		admin.setEntrada(entrada);
		admin.cargar();
	}

	public static void abrirVentanaPrincipal()
	{
		shell.setText(dialogos.getString("PlataformaColoso"));
		shell.setLayout(new GridLayout());
		ToolBar marcos = new ToolBar(shell, SWT.FLAT | SWT.RIGHT);
		for (Iterator<Info> i = admin.getInfosDeElementosDisponiblesParaLaCategoriaDada(IAdmin.FRAMEWORK); i.hasNext();)
		{
			Info info = i.next();
			Class clase = admin.getClase(info.clase);
			if (clase == null || !MarcoDeTrabajo.class.isAssignableFrom(clase))
				continue;
			ToolItem item = new ToolItem(marcos, SWT.PUSH);
			item.setText(info.nombre);
			item.addListener(SWT.Selection, e -> abrirMarcoDeTrabajo(info.nombre));
		}
		shell.setSize(Math.max(900, shell.computeSize(SWT.DEFAULT, SWT.DEFAULT).x), 600);
		shell.open();
	}

	/**
	 * Abre en una ventana propia el marco de trabajo registrado con ese nombre.
	 */
	public static MarcoDeTrabajo abrirMarcoDeTrabajo(String nombre)
	{
		MarcoDeTrabajo mt = (MarcoDeTrabajo)admin.getElemento(nombre);
		Shell ventana = new Shell(shell, SWT.SHELL_TRIM);
		ventana.setText(nombre);
		ventana.setLayout(new FillLayout());
		mt.abrir(ventana, nombre, admin);
		ventana.setImage(mt.getMarcoGrafico().getIcono());
		ventana.setSize(1000, 700);
		ventana.open();
		return mt;
	}
}
