/*
 * Serves six local HTML pages, each titled and filled with its own name, and drives the browser
 * through its controls. Each load is judged by the shell title the test waits for. Setup points
 * the homeDelNavegador property of Ini.inicio at the Inicio page, so a new browser opens there.
 * One test covers the address field, the go button, back, forward, the home icon and the
 * five-entry history; the other covers the section variant.
 */
package com.jalvebex.navegador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

import com.prilelio.Ini;

/**
 * Abre paginas locales con el navegador: la de inicio de inicio.xml, una escrita en la direccion, el
 * boton ir, atras, adelante y el icono animado que vuelve al inicio.
 */
public class NavegadorTest
{
	static Display display;
	static String inicio, a, b, c, d, e;

	@BeforeClass
	public static void preparar() throws Exception
	{
		// Fuera de OSGi, las secciones de Forms preguntan el sistema a la propiedad osgi.os
		System.setProperty("osgi.os", "linux");
		display = Display.getDefault();
		File carpeta = Files.createTempDirectory("paginas").toFile();
		inicio = pagina(carpeta, "Inicio");
		a = pagina(carpeta, "A");
		b = pagina(carpeta, "B");
		c = pagina(carpeta, "C");
		d = pagina(carpeta, "D");
		e = pagina(carpeta, "E");
		// The folder exists before Ini.inicio is used, as IniTest also arranges.
		new File("complementos/recursos").mkdirs();
		Ini.inicio.crearPropiedad("homeDelNavegador", inicio);
	}

	static String pagina(File carpeta, String titulo) throws Exception
	{
		File f = new File(carpeta, titulo + ".html");
		Files.writeString(f.toPath(), "<html><head><title>" + titulo + "</title></head><body>" + titulo + "</body></html>");
		return "file://" + f.getAbsolutePath();
	}

	/**
	 * Pumps UI events until the condition holds or 15 s pass; when the queue is idle, a 20 ms
	 * no-op timer wakes sleep() so the condition is checked again.
	 */
	static void esperar(BooleanSupplier condicion)
	{
		long fin = System.currentTimeMillis() + 15000;
		while (!condicion.getAsBoolean() && System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
			{
				display.timerExec(20, () -> {});
				display.sleep();
			}
	}

	static void ir(Shell shell, String titulo)
	{
		esperar(() -> titulo.equals(shell.getText()));
		// Checks again so that a timeout fails showing the expected and actual titles.
		assertEquals(titulo, shell.getText());
	}

	@Test
	public void navegaYGuardaLasUltimasCincoDirecciones()
	{
		Shell shell = new Shell(display);
		shell.setSize(500, 400);
		shell.open();
		Navegador n = new Navegador(shell, SWT.NONE) {};
		ir(shell, "Inicio");
		n.textoDeDireccion.setText(a);
		// DefaultSelection is what pressing Enter in the field sends.
		n.textoDeDireccion.notifyListeners(SWT.DefaultSelection, new Event());
		ir(shell, "A");
		n.textoDeDireccion.setText(b);
		n.itemIr.notifyListeners(SWT.Selection, new Event());
		ir(shell, "B");
		n.itemAtras.notifyListeners(SWT.Selection, new Event());
		ir(shell, "A");
		n.itemAdelante.notifyListeners(SWT.Selection, new Event());
		ir(shell, "B");
		// A click on the animated icon goes back to Inicio.
		n.canvas.notifyListeners(SWT.MouseDown, new Event());
		ir(shell, "Inicio");
		// The most recent address comes first, and each address appears once.
		assertArrayEquals(new String[] {inicio, b, a}, n.textoDeDireccion.getItems());
		n.cargarURL(c, null, null);
		n.cargarURL(d, null, null);
		n.cargarURL(e, null, null);
		ir(shell, "E");
		// Three more loads push a out, so the history keeps five.
		assertArrayEquals(new String[] {e, d, c, inicio, b}, n.textoDeDireccion.getItems());
		shell.dispose();
	}

	@Test
	public void laSeccionMuestraTituloYPagina()
	{
		Shell shell = new Shell(display);
		shell.setSize(500, 400);
		shell.open();
		Composite cuerpo = new Composite(shell, SWT.NONE);
		NavegadorConSeccion n = new NavegadorConSeccion();
		n.armar(cuerpo, new String[] {"Titulo", "Descripcion", a}, null);
		ir(shell, "A");
		assertEquals(Navegador.idioma.getString("Externo"), n.BExterno.getText());
		// The array replaces the section's title and description.
		n.cargarURL(b, new String[] {"Otro", "Segunda"}, null);
		ir(shell, "B");
		assertEquals("Otro", n.SPropiedad.getText());
		assertEquals("Segunda", n.LDescripcion.getText());
		assertFalse(n.esExterno());
		shell.dispose();
	}
}
