package com.jalvebex.diseno.uml.organizadorJar.presentacion;

import static org.junit.Assert.assertEquals;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeComponente;

import java.io.File;
import java.nio.file.Files;
import java.util.jar.JarFile;

import javax.tools.ToolProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

public class DialogoDeOrganizacionTest
{
	@Test
	public void empacaLasClasesCompiladasEscogidasDelComponenteConSuPaquete() throws Exception
	{
		Display display = Display.getDefault();
		MarcoIngenierilArtistico.dialogos = Ini.getRecursoDelIdioma("com.aia.dialogos", MarcoIngenierilArtistico.class);
		Shell shell = new Shell();
		File proyecto = Files.createTempDirectory("proyecto").toFile();
		File fuente = new File(proyecto, "a/b/C.java");
		fuente.getParentFile().mkdirs();
		Files.writeString(fuente.toPath(), "package a.b; public class C{}");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fuente.getPath()));
		// Added to the static list of frames, so the project folder set here is reachable from
		// code that consults that list.
		MarcoDeTrabajo.getListaMarcoDeTrabajos().add(new MarcoDeTrabajo()
		{
			{
				marcoGrafico = new MarcoGrafico(shell, this);
				marcoGrafico.setRutaDelProyecto(proyecto.getPath());
			}
		});
		Pizarra interna = new Pizarra(shell, null);
		Clase clase = new Clase("C");
		clase.setPaquete("a.b");
		interna.adicionarNodo(new Nodo(clase));
		Interface sinArchivos = new Interface();
		sinArchivos.setNombreSimple("I");
		interna.adicionarNodo(new Nodo(sinArchivos));
		// The note is not listed; the tree below shows exactly two rows, C and I.
		interna.adicionarNodo(new Nodo(new Nota()));
		Componente componente = new Componente(new Pizarrita(interna));
		componente.setPaquete("a");
		// Expected output path: the project folder, then the component package a, then
		// Componente.jar. It is compared with the dialog's own field inside the queued actions.
		File jar = new File(proyecto, "a/Componente.jar");

		Shell ventana = new Shell();
		DialogoDeOrganizacion dialogo = new DialogoDeOrganizacion(ventana, "", componente);
		String[] filas = new String[2];
		display.asyncExec(() -> {
			TreeItem[] items = dialogo.explorador.getArbol().getItems()[0].getItems();
			filas[0] = items[0].getText(0) + " " + items[0].getText(1) + " " + items[0].getText(2);
			filas[1] = items.length + " " + items[1].getText(0) + " " + items[1].getText(1);
			items[0].setChecked(true);
			// setChecked sends no event in SWT, so Selection is fired by hand for the dialog to
			// notice the check.
			dialogo.explorador.getArbol().notifyListeners(SWT.Selection, new Event());
			dialogo.BBinario.setSelection(true);
			// Uses the jar tool from the bin folder of the running Java home.
			dialogo.TRutaDelJarExe.setText(System.getProperty("java.home") + File.separator + "bin" + File.separator + "jar");
			assertEquals(jar.getPath(), dialogo.TRutaDelArchivoOrganizadoJar.getText());
			dialogo.BBinario.notifyListeners(SWT.Selection, new Event());
			dialogo.BGenerarJar.notifyListeners(SWT.Selection, new Event());
			// The window closes after 3000 ms so that mostrar returns and the jar can be
			// inspected.
			display.timerExec(3000, () -> ventana.close());
		});
		dialogo.mostrar();
		assertEquals("a.b.C true true", filas[0]);
		assertEquals("2 I false", filas[1]);
		try (JarFile j = new JarFile(jar))
		{
			// Exactly one entry, with the package folders kept in its name.
			assertEquals(1, j.stream().filter(e -> e.getName().equals("a/b/C.class")).count());
		}
	}

	@Test
	public void unComponenteDeLaPaletaListaLosNodosQueQuedanDentroDeSuArea()
	{
		Shell shell = new Shell();
		MarcoDeTrabajo mt = new MarcoDeTrabajo()
		{
			{
				marcoGrafico = new MarcoGrafico(shell, this);
			}
		};
		MarcoDeTrabajo.getListaMarcoDeTrabajos().add(mt);
		Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
		Nodo nodo = (Nodo)new FabricaDeComponente(pizarra).crear();
		Componente componente = (Componente)nodo.getGrafo();
		// With a 300 by 200 area, Dentro moved to x 20 is expected inside it and Fuera at x 400
		// outside it.
		componente.setAncho(300);
		componente.setAlto(200);
		pizarra.adicionarNodo(nodo);
		Clase dentro = new Clase("Dentro");
		dentro.mover(20, 40, 1);
		Clase fuera = new Clase("Fuera");
		fuera.mover(400, 40, 1);
		pizarra.adicionarNodo(new Nodo(dentro));
		pizarra.adicionarNodo(new Nodo(fuera));

		Explorador explorador = new Explorador(shell, componente, SWT.NONE);
		explorador.crearArbolDeArchivos(componente.getContenedor().getPizarra());
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(mt);
		TreeItem[] items = explorador.getArbol().getItems()[0].getItems();
		assertEquals(1, items.length);
		assertEquals("Dentro", items[0].getText(0));
	}
}
