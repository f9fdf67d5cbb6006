/*
 * Integration tests that write a class into a temporary project, run it through MaquinaVirtual
 * with the EJECUTAR action and return what the Consola captured. correr pumps the SWT event loop
 * while the program builds and runs, for at most 60 seconds, then clears the shared
 * program-argument option. One test checks that a class inside a package gets the given arguments
 * and that its class file lands under the package path; the other checks that a compile error
 * stops the run.
 */
package com.fTextual.logica.vm;

import static org.junit.Assert.assertTrue;

import com.fTextual.presentacion.Consola;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class MaquinaVirtualTest
{
	private String correr(String clase, String codigo, String argumentos) throws Exception
	{
		File proyecto = Files.createTempDirectory("proyecto").toFile();
		MaquinaVirtual vm = new MaquinaVirtual("", proyecto.getPath(), new ArrayList<String>());
		vm.escribir(clase, codigo);
		// opciones is static, so the arguments are set only for this run and cleared again below.
		MaquinaVirtual.opciones[2] = argumentos;
		Display d = Display.getDefault();
		Consola consola = new Consola(clase);
		// The loop below waits for the console text to report how compilation and execution ended.
		vm.atender(MaquinaVirtual.EJECUTAR, consola, clase);
		// termina con un codigo distinto de 0 o con el [0] de la compilacion y el de la corrida
		for (long fin = System.currentTimeMillis() + 60000; System.currentTimeMillis() < fin
				&& !consola.getTexto().matches("(?s).*\\[[-1-9]\\d*\\].*") && consola.getTexto().split("\\[0\\]").length < 3;)
			if (!d.readAndDispatch())
				Thread.sleep(20);
		// Reset so the arguments do not carry over into the next test.
		MaquinaVirtual.opciones[2] = "";
		return consola.getTexto();
	}

	@Test
	public void compilaYCorreLaClaseDeSuPaqueteConLosArgumentos() throws Exception
	{
		// The class sits in package a.b and prints its first argument, so passing mundo must yield
		// hola mundo.
		String salida = correr("a.b.Hola", "package a.b;\npublic class Hola{public static void main(String[] s){System.out.println(\"hola \"+s[0]);}}", "mundo");
		assertTrue(salida, salida.contains("hola mundo"));
		// The text between "-d " and " -sourcepath" in the console is the output folder of the
		// compile command; the class file must be under a/b/ there, matching the package.
		assertTrue(salida, new File(salida.substring(salida.indexOf("-d ") + 3, salida.indexOf(" -sourcepath")), "a/b/Hola.class").exists());
	}

	@Test
	public void unErrorDeCompilacionNoCorreNada() throws Exception
	{
		// The class body is invalid Java, so the console must mention an error and show no [0]
		// marker for either step.
		String salida = correr("Mal", "public class Mal{ int }", "");
		assertTrue(salida, salida.contains("error"));
		assertTrue(salida, !salida.contains("[0]"));
	}
}
