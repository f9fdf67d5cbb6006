/*
 * Drives the PrS pattern wizard end to end with a class diagram, a sequence diagram and a use-case
 * realization diagram open, then checks what Finalizar drew in each one. abrir registers the three
 * work frames in the shared static list through marco and installs an Admin stub. construir opens
 * the wizard from a toolbar whose "plug" data holds an MModelador, and walks its pages from a
 * timer callback scheduled just before prs.accion is called. Any failure inside that callback is
 * stored and rethrown after accion returns, so the test fails with the real cause. The tests then
 * read the pizarras through de and clasificador, and cerrar resets the shared static state.
 */
package com.jalvebex.diseno.uml.patronesPrS;

import static org.junit.Assert.*;

import com.admin.Admin;
import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.computacion.Computacion;
import com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons.Emoticons;
import com.jalvebex.diseno.uml.motores.java.MotorJava;
import com.uml.logica.componentes.patrones.PaginaDePatronesDisponibles;
import com.uml.logica.componentes.secuencia.FocoObjetivo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Actor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml_ee.logica.core.diagramas.DiagramaDeRealizacionDeCasos;
import com.uml_ee.logica.core.diagramas.DiagramaDeSecuenciaExtendido;

import java.lang.reflect.Method;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import javax.tools.ToolProvider;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * El boton PrS de un diagrama de clases, con un diagrama de secuencia y uno de realizacion
 * abiertos: se escoge el patron y un caso de ejemplo, cada pagina apunta a su diagrama y Finalizar
 * dibuja en los tres.
 */
public class PrSTest
{
	Display display;
	Shell shell;
	/**
	 * One frame per diagram kind, created fresh for each test in abrir; some tests remove frames
	 * from the global list so the wizard sees fewer open diagrams.
	 */
	MarcoDeTrabajo clases, secuencia, realizacion;

	/**
	 * Builds the frame with an anonymous subclass whose instance initializer creates the diagram
	 * from the shell and the frame itself, so the diagram is bound to its owner before the frame
	 * is added to the global list.
	 */
	MarcoDeTrabajo marco(BiFunction<Shell, MarcoDeTrabajo, MarcoGrafico> diagrama)
	{
		MarcoDeTrabajo mt = new MarcoDeTrabajo() {
			{
				marcoGrafico = diagrama.apply(shell, this);
				// The file name comes from the diagram class, e.g.
				// "proyecto/DiagramaDeClases.uml", which gives each frame a distinct name; the
				// first test compares trace targets against these names.
				marcoGrafico.setRutaDelArchivo("proyecto/" + marcoGrafico.getClass().getSimpleName() + ".uml");
			}
		};
		MarcoDeTrabajo.getListaMarcoDeTrabajos().add(mt);
		return mt;
	}

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		// getClase resolves names with Class.forName and returns null when a class is missing.
		// Only names starting with "Marco de Referencia de " count as existing, and each yields
		// one Info whose jar is the last word, e.g. "Marco de Referencia de Emoticons" gives
		// "Emoticons.jar".
		MarcoIngenierilArtistico.admin = new Admin() {
			public Class getClase(String nombre)
			{
				try
				{
					return Class.forName(nombre);
				} catch (ClassNotFoundException e)
				{
					return null;
				}
			}

			public boolean existeAlgunElementoQueInicieCon(String nombre)
			{
				return nombre.startsWith("Marco de Referencia de ");
			}

			public List<Info> getInfosDeElementosQueInicienCon(String nombre)
			{
				return Arrays.asList(new Info(nombre.substring(nombre.lastIndexOf(' ') + 1) + ".jar", nombre, "Marco"));
			}
		};
		// Cleared so the library list checked at the end of the first test holds only what this
		// run added.
		Explorador.LIBRERIAS.clear();
		clases = marco(DiagramaDeClases::new);
		secuencia = marco(DiagramaDeSecuenciaExtendido::new);
		realizacion = marco(DiagramaDeRealizacionDeCasos::new);
	}

	@After
	public void cerrar()
	{
		MarcoDeTrabajo.getListaMarcoDeTrabajos().clear();
		// Copies element 1 back over element 0, so a value changed during a run does not carry
		// into the next test.
		PrS.idioma_ModeloCasos[0] = PrS.idioma_ModeloCasos[1];
		shell.dispose();
	}

	/**
	 * Depth-first walk that checks the root control itself and then every child in order. Matches
	 * are appended to the list passed in, and that same list is returned.
	 */
	static <T> List<T> buscar(Control c, Class<T> tipo, List<T> hallados)
	{
		if (tipo.isInstance(c))
			hallados.add(tipo.cast(c));
		if (c instanceof Composite)
			for (Control h : ((Composite)c).getChildren())
				buscar(h, tipo, hallados);
		return hallados;
	}

	/**
	 * Escoge el diagrama (la unica fila) de la tabla de la pagina.
	 */
	static void escogerDiagrama(IWizardPage pagina)
	{
		// Labels whose data is a MouseListener are taken as clickable rows, and each one gets a
		// MouseDown. With a single diagram row this selects it, so the page must then report
		// itself complete.
		for (Label l : buscar(pagina.getControl(), Label.class, new ArrayList<Label>()))
			if (l.getData() instanceof MouseListener)
				l.notifyListeners(SWT.MouseDown, new Event());
		assertTrue(pagina.isPageComplete());
	}

	/**
	 * Looks two levels deep (category, then item) for the item whose "patron" data equals the
	 * name. If nothing matches the selection is left unchanged; if several match, the last one
	 * wins.
	 */
	static void escogerPatron(PaginaDePatronesDisponibles ppd, String patron)
	{
		for (TreeItem categoria : ppd.getArbol().getItems())
			for (TreeItem item : categoria.getItems())
				if (patron.equals(item.getData("patron")))
					ppd.getArbol().setSelection(item);
	}

	/**
	 * Escoge cada patron dado y pasa a la pagina de casos, volviendo a la lista entre uno y otro;
	 * con el ultimo escoge el caso y, mientras Siguiente este habilitado, el diagrama de cada pagina;
	 * en la ultima finaliza.
	 */
	void construir(int caso, String... patrones) throws Exception
	{
		PrS prs = new PrS();
		ToolBar barra = new ToolBar(shell, SWT.NONE);
		// The toolbar's "plug" entry ties the PrS plugin to the class-diagram frame that the
		// wizard draws into.
		barra.setData("plug", new MModelador(prs, null, clases));
		Exception[] fallo = new Exception[1];
		// Runs 300 ms later, while the wizard is open, and finds the dialog through the data of
		// the open shells.
		display.timerExec(300, () -> {
			WizardDialog dialogo = null;
			for (Shell s : display.getShells())
				if (s.getData() instanceof WizardDialog)
					dialogo = (WizardDialog)s.getData();
			try
			{
				PaginaDePatronesDisponibles ppd = (PaginaDePatronesDisponibles)dialogo.getCurrentPage();
				IWizardPage pagina = null;
				// For each pattern it goes back to the list page, selects the pattern and checks
				// that Finish is still disabled, then shows the next page. Only the last pattern's
				// case page is kept.
				for (String patron : patrones)
				{
					dialogo.showPage(ppd);
					escogerPatron(ppd, patron);
					assertFalse(ppd.getWizard().canFinish());
					pagina = ppd.getWizard().getNextPage(ppd);
					dialogo.showPage(pagina);
				}
				// The case page must offer exactly four buttons; the one at index caso is pressed.
				List<Button> casos = buscar(pagina.getControl(), Button.class, new ArrayList<Button>());
				assertEquals(4, casos.size());
				casos.get(caso).notifyListeners(SWT.MouseDown, new Event());
				// Keeps advancing and choosing the single diagram on each page for as long as the
				// current page can flip forward.
				while (pagina.canFlipToNextPage())
				{
					pagina = ppd.getWizard().getNextPage(pagina);
					dialogo.showPage(pagina);
					escogerDiagrama(pagina);
				}
				assertTrue(ppd.getWizard().canFinish());
				// finishPressed is protected in JFace's WizardDialog, so it is called reflectively
				// to act like the Finish button.
				Method fin = WizardDialog.class.getDeclaredMethod("finishPressed");
				fin.setAccessible(true);
				fin.invoke(dialogo);
			} catch (Throwable e)
			{
				// Wraps a non-Exception Throwable so construir can rethrow it under its throws
				// clause, and closes the dialog so the wizard is not left open.
				fallo[0] = e instanceof Exception ? (Exception)e : new Exception(e);
				dialogo.close();
			}
		});
		prs.accion(barra);
		if (fallo[0] != null)
			throw fallo[0];
	}

	/**
	 * Collects node graphs first and then arcs, using isInstance, so subclasses match too; for
	 * example, a Colaboracion also counts as a CasoDeUso, which is why the first test filters
	 * those out.
	 */
	static <T> List<T> de(Pizarra pizarra, Class<T> tipo)
	{
		List<T> l = new ArrayList<T>();
		for (Nodo n : pizarra.getNodos())
			if (tipo.isInstance(n.getGrafo()))
				l.add(tipo.cast(n.getGrafo()));
		for (Arco a : pizarra.getArcos())
			if (tipo.isInstance(a))
				l.add(tipo.cast(a));
		return l;
	}

	/**
	 * Returns the first classifier with that simple name, or null if there is none.
	 */
	static AClasificador clasificador(Pizarra pizarra, String nombre)
	{
		for (AClasificador c : de(pizarra, AClasificador.class))
			if (nombre.equals(c.getNombreSimple()))
				return c;
		return null;
	}

	@Test
	public void delegacionEnElCasoDeSoporteTecnico() throws Exception
	{
		construir(1, "Delegacion");
		Pizarra p = clases.getMarcoGrafico().getPizarra();
		Clase soporte = (Clase)clasificador(p, "Soporte");
		assertTrue(soporte.isAbstracto());
		assertNotNull(clasificador(p, "MesaDeAyuda"));
		assertNotNull(clasificador(p, "Especialista"));
		Operacion main = soporte.getComportamiento().get(0);
		assertEquals("main", main.getNombre());
		assertTrue(main.isAlcanceDeClasificador());
		// Checks the main method's code, which builds the chain MesaDeAyuda to Especialista.
		assertTrue(main.getCodigo().toString().contains("Soporte escalado =  new MesaDeAyuda( new Especialista(null));"));
		assertEquals(2, de(p, Generalizacion.class).size());
		// Eight notes, and each link must point to a note that shares the very same code object as
		// the operation the link targets.
		assertEquals(8, de(p, Nota.class).size());
		for (Enlace e : de(p, Enlace.class))
			assertSame(e.getOperacionAlaQueApunta().getCodigo(), ((Nota)e.getNodoObjetivo().getGrafo()).getCodigo());

		Pizarra s = secuencia.getMarcoGrafico().getPizarra();
		List<Objeto> objetos = de(s, Objeto.class);
		assertEquals(3, objetos.size());
		assertSame(soporte, objetos.get(0).getClase());
		// The first object must sit to the left of the second in the sequence diagram.
		assertTrue(objetos.get(0).getPosicionX() < objetos.get(1).getPosicionX());
		Mensaje m_main = de(s, Mensaje.class).get(0);
		assertTrue(m_main.isCiclico());
		// Code generated from the focus of the first message.
		String codigo = ((FocoObjetivo)m_main.getFocoObjetivo().getGrafo()).generarCodigo("", 0);
		assertEquals("Especialista escaladoB = new Especialista(null);\n"
				+ "MesaDeAyuda escaladoA = new MesaDeAyuda(escaladoB);\n"
				+ "escaladoA.atender(\"token\");\n", codigo);
		assertTrue(objetos.get(2).isCreable());

		Pizarra r = realizacion.getMarcoGrafico().getPizarra();
		assertEquals(2, de(r, Actor.class).size());
		CasoDeUso caso = de(r, CasoDeUso.class).stream().filter(c -> !(c instanceof Colaboracion)).findFirst().get();
		assertEquals("Atender un incidente de soporte", caso.getNombreSimple());
		// The use case traces to the sequence diagram's file, and the collaboration traces to the
		// class diagram's file.
		assertEquals(secuencia.getMarcoGrafico().getNombreDeArchivo(), caso.getTrazadorRastreador().getNombreDestino());
		Colaboracion colaboracion = de(r, Colaboracion.class).get(0);
		assertEquals(clases.getMarcoGrafico().getNombreDeArchivo(), colaboracion.getTrazadorRastreador().getNombreDestino());
		assertEquals(1, de(r, Realizacion.class).size());

		// The absolute path of "." ends in ".", so cutting at the last '.' leaves the directory
		// with a trailing separator, e.g. "/work/." becomes "/work/".
		String raiz = new File(".").getAbsolutePath();
		raiz = raiz.substring(0, raiz.lastIndexOf('.'));
		assertEquals(Arrays.asList(raiz + "componentes" + File.separator + "Computación.jar", raiz + "componentes" + File.separator + "Emoticons.jar",
				raiz + "aia" + File.separator + "com.aia.utilidades.jar"), Explorador.LIBRERIAS);
	}

	@Test
	public void delegacionConSoloElDiagramaDeClases() throws Exception
	{
		// With only the class diagram left open, the wizard must still finish and draw the three
		// classes.
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(secuencia);
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(realizacion);
		construir(1, "Delegacion");
		assertEquals(3, de(clases.getMarcoGrafico().getPizarra(), Clase.class).size());
	}

	@Test
	public void delegacionConLosDiagramasDeClasesYDeSecuencia() throws Exception
	{
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(realizacion);
		construir(1, "Delegacion");
		assertEquals(3, de(clases.getMarcoGrafico().getPizarra(), Clase.class).size());
		Pizarra s = secuencia.getMarcoGrafico().getPizarra();
		assertEquals(3, de(s, Objeto.class).size());
		assertEquals(3, de(s, Mensaje.class).size());
	}

	/**
	 * Only the last chosen pattern is drawn, which is why MesaDeAyuda from Delegacion is absent.
	 */
	@Test
	public void singularizacionEscogidaDespuesDeDelegacion() throws Exception
	{
		construir(2, "Delegacion", "Singularizacion");
		Pizarra p = clases.getMarcoGrafico().getPizarra();
		assertNull(clasificador(p, "MesaDeAyuda"));
		Clase bitacora = (Clase)clasificador(p, "Bitacora");
		Clase deEventos = (Clase)clasificador(p, "BitacoraDeEventos");
		assertTrue(bitacora.isAbstracto());
		assertEquals("main", deEventos.getComportamiento().get(0).getNombre());
		assertTrue(deEventos.getComportamiento().get(0).getCodigo().toString().contains("Bitacora s1 = (BitacoraDeEventos) new BitacoraDeEventos().abrirBitacora();"));
		assertEquals(1, de(p, Generalizacion.class).size());

		Pizarra s = secuencia.getMarcoGrafico().getPizarra();
		assertEquals(1, de(s, Objeto.class).size());
		Mensaje main = de(s, Mensaje.class).get(0);
		assertEquals("Bitacora s1 = (BitacoraDeEventos) new BitacoraDeEventos().abrirBitacora();\n"
				+ "Bitacora s2 = (BitacoraDeEventos) new BitacoraDeEventos().abrirBitacora();\n"
				+ "print(s1==s2?HAPPY:SAD);\n", ((FocoObjetivo)main.getFocoObjetivo().getGrafo()).generarCodigo("", 0));
	}

	/**
	 * The file-system location (jar or folder) that the class was loaded from.
	 */
	static String ruta(Class<?> clase) throws Exception
	{
		return new File(clase.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	/**
	 * Las clases del modelo de Delegacion, generadas por el motor de Java, compilan, y el main de la
	 * base pasa la peticion de A a B, que la resuelve.
	 */
	@Test
	public void elCodigoDelModeloDeDelegacionCompilaYBResuelve() throws Exception
	{
		construir(0, "Delegacion");
		File carpeta = Files.createTempDirectory("prs").toFile();
		// Compiles against the jars or folders that hold the two reference frames and
		// IMarcoDeReferecia.
		List<String> argumentos = new ArrayList<String>(Arrays.asList("-d", carpeta.getPath(), "-cp",
				String.join(File.pathSeparator, ruta(Computacion.class), ruta(Emoticons.class), ruta(IMarcoDeReferecia.class))));
		String principal = null;
		// Each class is generated into fuente[0] and written as Name.java. The abstract class, the
		// base holding main, supplies the name of the class to run.
		for (Clase c : de(clases.getMarcoGrafico().getPizarra(), Clase.class))
		{
			String[] fuente = { "", "" };
			new MotorJava().generarCodigo(c, fuente, clases.getMarcoGrafico().getPizarra());
			File archivo = new File(carpeta, c.getNombreSimple() + ".java");
			Files.writeString(archivo.toPath(), fuente[0]);
			argumentos.add(archivo.getPath());
			if (c.isAbstracto())
				principal = c.getNombreEnrutado();
		}
		// The system compiler returns 0 on success; null streams fall back to the standard ones.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, argumentos.toArray(new String[0])));
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// Standard output is captured while main runs and restored in finally, even if the call
		// fails.
		System.setOut(new PrintStream(salida, true));
		// The loader's parent is the test's own loader, so the referenced libraries resolve while
		// loading the compiled classes.
		try (URLClassLoader cargador = new URLClassLoader(new URL[]{carpeta.toURI().toURL()}, getClass().getClassLoader()))
		{
			cargador.loadClass(principal).getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		} finally
		{
			System.setOut(consola);
		}
		assertEquals(";-)", salida.toString().trim());
	}
}
