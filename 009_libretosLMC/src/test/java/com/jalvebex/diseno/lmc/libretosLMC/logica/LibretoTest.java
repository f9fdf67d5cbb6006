/*
 * Builds one work frame with a graphic board in a shared shell, registers it in the global list
 * and opens the script wizard on it. Each test lays a script out in a fresh Group, runs
 * construirLibreto and inspects the process left on the board. Two tests also compile the
 * generated Java with the system compiler and run it. After the class, the frame leaves the list
 * and the shell is disposed.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica;

import static org.junit.Assert.*;

import com.admin.Admin;
import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
import com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos.Busqueda;
import com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos.HolaMundo;
import com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas.Cifrado;
import com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.recursion.Factorial;
import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoDeEntrada;
import com.jalvebex.diseno.lmc.marcosDeReferencia.computacion.ProductorDeMarcoDeComputacion;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeClaseDeMarco;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javax.tools.ToolProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LibretoTest
{
	static Shell shell;
	static MarcoDeTrabajo mt;
	static Pizarra pizarra;

	@BeforeClass
	public static void abrir()
	{
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		// An anonymous subclass whose initializer sets the inherited marcoGrafico on this shell.
		mt = new MarcoDeTrabajo()
		{
			{
				marcoGrafico = new MarcoGrafico(shell, this);
			}
		};
		MarcoDeTrabajo.getListaMarcoDeTrabajos().add(mt);
		pizarra = mt.getMarcoGrafico().getPizarra();
		new WizardDeLibretos(mt);
	}

	@AfterClass
	public static void cerrar()
	{
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(mt);
		shell.dispose();
	}

	/**
	 * Lays the script out in a new Group before construirLibreto and returns it with its own type.
	 */
	static <T extends Libreto> T desplegar(T libreto)
	{
		libreto.desplegarLibreto(new Group(shell, SWT.NONE));
		return libreto;
	}

	@Test
	public void finishDeFactorialArmaElProcesoQueCalcula() throws Exception
	{
		int antes = pizarra.getNodos().size();
		desplegar(new Factorial()).construirLibreto();
		// Nodes are appended, so the new process is at index antes.
		assertEquals(antes + 1, pizarra.getNodos().size());
		Proceso p = (Proceso)pizarra.getNodos().get(antes).getGrafo();
		assertEquals("factorial", p.getNombre());
		IfElse si = (IfElse)p.getMarco(0);
		assertEquals("n>0", si.getCriterio().toString());
		assertEquals("return n*factorial(n-1)", si.getMarco(0).getMarco(0).getCriterio().toString());
		assertEquals("return 1", si.getMarco(1).getMarco(0).getCriterio().toString());

		StringBuffer codigo = new StringBuffer("public class " + p.getNombreDeClase() + "{\n");
		p.sacarLaOperacion(codigo, 3);
		codigo.append("}");
		File carpeta = Files.createTempDirectory("lmc").toFile();
		File fuente = new File(carpeta, p.getNombreDeClase() + ".java");
		Files.writeString(fuente.toPath(), codigo);
		// 0 means success; without -d, javac writes the class file beside the source, where the
		// loader below finds it.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fuente.getPath()));
		try (URLClassLoader cargador = new URLClassLoader(new URL[]{carpeta.toURI().toURL()}))
		{
			Class<?> clase = cargador.loadClass(p.getNombreDeClase());
			// factorial is an instance method taking a double: 5 gives 5·4·3·2·1 = 120.0.
			assertEquals(120.0, clase.getMethod("factorial", double.class).invoke(clase.getDeclaredConstructor().newInstance(), 5.0));
		}
	}

	@Test
	public void escogerUnProcesoExistenteLoExtiende()
	{
		int antes = pizarra.getNodos().size();
		desplegar(new HolaMundo()).construirLibreto();
		Proceso p = (Proceso)pizarra.getNodos().get(antes).getGrafo();
		Busqueda busqueda = desplegar(new Busqueda());
		busqueda.CProceso.select(busqueda.CProceso.indexOf(p.getNombre()));
		// select() fires no event, so the Selection is sent by hand to make Busqueda pick up the
		// process.
		busqueda.CProceso.notifyListeners(SWT.Selection, new Event());
		busqueda.construirLibreto();
		// Busqueda adds no node; it fills the existing process, which ends with 7 frames, a Salida
		// first and a For sixth.
		assertEquals(antes + 1, pizarra.getNodos().size());
		assertEquals(7, p.getMarcos().size());
		assertTrue(p.getMarco(0) instanceof Salida);
		assertTrue(p.getMarco(5) instanceof For);
	}

	static String ruta(Class<?> clase) throws Exception
	{
		// Path of the jar or class folder the class was loaded from.
		return new File(clase.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	/**
	 * Cifrado como lo corre Ejecutar: su clase, con las importaciones del marco de Computacion,
	 * compila, y con clave 30 y mensaje "abc" escribe el mensaje corrido tres letras.
	 */
	@Test
	public void cifradoCorreCadaLetraDelMensajeSegunLaClave() throws Exception
	{
		int antes = pizarra.getNodos().size();
		desplegar(new Cifrado()).construirLibreto();
		Proceso p = (Proceso)pizarra.getNodos().get(antes).getGrafo();
		// The stub admin says every name exists and returns one Computacion entry and a new
		// ProductorDeMarcoDeComputacion for the generator to use.
		MarcoIngenierilArtistico.admin = new Admin() {
			public boolean existeAlgunElementoQueInicieCon(String nombre)
			{
				return true;
			}

			public List<Info> getInfosDeElementosQueInicienCon(String nombre)
			{
				return Arrays.asList(new Info("Computacion.jar", nombre, ProductorDeMarcoDeComputacion.class.getName()));
			}

			public Object getElemento(String nombre)
			{
				return new ProductorDeMarcoDeComputacion();
			}
		};
		new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClase(p);
		File carpeta = Files.createTempDirectory("lmc").toFile();
		File fuente = new File(carpeta, p.getNombreDeClase() + ".java");
		Files.writeString(fuente.toPath(), p.codigoDeLaClase);
		// The generated class needs the Computacion producer, the dialog classes and SWT on its
		// class path.
		String libreria = String.join(File.pathSeparator, ruta(ProductorDeMarcoDeComputacion.class), ruta(DialogoDeEntrada.class), ruta(Shell.class));
		// The source is the failure message, so a failed compile shows the generated code.
		assertEquals(p.codigoDeLaClase.toString(), 0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", libreria, fuente.getPath()));

		// The answers follow the program's order of questions: the clave, then the mensaje.
		Deque<String> respuestas = new ArrayDeque<String>(Arrays.asList("30", "abc"));
		Display display = shell.getDisplay();
		display.timerExec(100, new Runnable() {
			public void run()
			{
				for (Shell s : display.getShells())
					if (s.getChildren().length == 3 && s.getChildren()[1] instanceof Text)
					{
						((Text)s.getChildren()[1]).setText(respuestas.pop());
						s.getChildren()[2].notifyListeners(SWT.Selection, new Event());
					}
				// Re-arms every 100 ms until both answers are used.
				if (!respuestas.isEmpty())
					display.timerExec(100, this);
			}
		});
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		// The test's loader is the parent, so the program shares its SWT classes and its Display.
		try (URLClassLoader cargador = new URLClassLoader(new URL[]{carpeta.toURI().toURL()}, getClass().getClassLoader()))
		{
			// The cast passes the empty array as main's single argument instead of spreading it as
			// varargs.
			cargador.loadClass(p.getNombreDeClase()).getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		} finally
		{
			System.setOut(consola);
		}
		// abc shifted three letters, printed with a leading space.
		assertEquals(" def", salida.toString());
	}
}
