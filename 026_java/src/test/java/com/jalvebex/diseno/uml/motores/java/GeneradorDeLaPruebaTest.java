/*
 * Compiles a small class a.b.Calc in a temporary project, asks GeneradorDeLaPrueba for a test
 * covering only reiniciar(), and checks the result. The file Prueba_Calc.java must appear in the
 * package folder, the returned array must hold the source at 0 and the class name at 1, and the
 * file must compile against the probador classes plus the project.
 */
package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvebex.diseno.uml.motores.java.probador.GeneradorDeLaPrueba;
import com.probador.logica.Prueba;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.tools.ToolProvider;

import org.junit.Test;

public class GeneradorDeLaPruebaTest
{
	@Test
	public void escribeLaPruebaDeLasOperacionesPedidasEnLaCarpetaDelPaqueteYCompilaConElProbador() throws Exception
	{
		File proyecto = Files.createTempDirectory("proyecto").toFile();
		File fuente = new File(proyecto, "a/b/Calc.java");
		fuente.getParentFile().mkdirs();
		Files.writeString(fuente.toPath(), "package a.b;\npublic class Calc{ public int n; public void reiniciar(){n=0;} public void otra(){} }");
		// javac returns 0 on success. With no -d option, Calc.class lands beside the source, where
		// the second compile finds it through the project folder on the classpath.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fuente.getPath()));

		String[] prueba = new GeneradorDeLaPrueba().crearLaPrueba(proyecto.getPath(), "a.b", "Calc", new String[] { "reiniciar()" }, new ArrayList<String>());
		File archivo = new File(proyecto, "a/b/Prueba_Calc.java");
		assertEquals("Prueba_Calc", prueba[1]);
		assertTrue(archivo.exists());
		// Each requested operation yields a method named prueba plus the capitalised operation
		// name; otra was not requested, so no method for it may appear.
		assertTrue(prueba[0], prueba[0].contains("public void pruebaReiniciar()") && !prueba[0].contains("pruebaOtra"));
		// File-system path of the jar or folder that Prueba is loaded from.
		String probador = new File(Prueba.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", probador + File.pathSeparator + proyecto, archivo.getPath()));
	}
}
