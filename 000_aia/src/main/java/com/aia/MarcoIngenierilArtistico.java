package com.aia;

import java.util.ResourceBundle;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import com.admin.Admin;
import com.admin.entrada.Entrada;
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
		shell.setLayout(new FillLayout());
		shell.setSize(900, 600);
		shell.open();
	}
}
