/*
 * Exercises Ini on a temp copy of the shipped inicio.xml, then on the shared Ini.inicio. It also
 * checks that the entry screen's language follows preferencias.xml, by reloading the classes in a
 * fresh loader.
 */
package com.prilelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Lee y cambia el inicio.xml que trae el programa, en una copia.
 */
public class IniTest
{
	/**
	 * basedir is read as the module folder, and the shipped file sits in the sibling programa
	 * module; a new temp folder means the copy never clashes.
	 */
	static Ini copiaDelInicio() throws Exception
	{
		File carpeta = Files.createTempDirectory("ini").toFile();
		Files.copy(new File(System.getProperty("basedir"), "../programa/src/main/programa/complementos/recursos/inicio.xml").toPath(),
			new File(carpeta, "inicio.xml").toPath());
		return new Ini("inicio.xml", carpeta.getPath());
	}

	@Test
	public void leeYCambiaLasPropiedades() throws Exception
	{
		Ini ini = copiaDelInicio();
		assertEquals("true", ini.getValorDeLaPropiedad("conEstadisticas"));
		// Setting a missing key returns false and adds nothing; only crearPropiedad adds it.
		assertFalse(ini.setValorDeLaPropiedad("tema", "oscuro"));
		assertNull(ini.getValorDeLaPropiedad("tema"));
		ini.crearPropiedad("tema", "oscuro");
		assertTrue(ini.setValorDeLaPropiedad("conEstadisticas", "false"));
		assertEquals("oscuro", ini.getValorDeLaPropiedad("tema"));
		assertEquals("false", ini.getValorDeLaPropiedad("conEstadisticas"));

		// Ini.inicio is shared, so its folder under the working directory is created before it is
		// used.
		new File("complementos/recursos").mkdirs();
		Ini.inicio.crearPropiedad("conEstadisticas", "false");
		Ini.inicio.crearPropiedad("tema", "True");
		// "false" counts as boolean but "True" does not, so the check is case sensitive.
		assertTrue(Ini.esBooleanaLaPropiedad("conEstadisticas"));
		assertFalse(Ini.esVerdaderaLaPropiedad("conEstadisticas"));
		assertFalse(Ini.esBooleanaLaPropiedad("tema"));
	}

	@Test
	public void unValorConMarcasSeLeeEntero() throws Exception
	{
		Ini ini = copiaDelInicio();
		// The characters &, < and > must survive a write and a read, and the write must leave the
		// other properties readable.
		String direccion = "file:///tmp/a.html?x=1&y=<2>";
		ini.crearPropiedad("homeDelNavegador", direccion);
		ini.crearPropiedad("tema", "oscuro");
		assertEquals(direccion, ini.getValorDeLaPropiedad("homeDelNavegador"));
		assertEquals("true", ini.getValorDeLaPropiedad("conEstadisticas"));
	}

	/**
	 * Con la maquina en ingles, el programa arrancado con cada idioma de las preferencias muestra
	 * el mismo texto de la entrada en ese idioma.
	 */
	@Test
	public void laEntradaHablaElIdiomaDeLasPreferencias() throws Exception
	{
		Locale maquina = Locale.getDefault();
		// An English machine locale, restored in finally, shows that the language comes from the
		// preferences rather than from the machine.
		Locale.setDefault(Locale.ENGLISH);
		try
		{
			new File("complementos/recursos").mkdirs();
			// REPLACE_EXISTING resets the preferences to the shipped Spanish file even after other
			// tests changed it.
			Files.copy(new File(System.getProperty("basedir"), "../programa/src/main/programa/complementos/recursos/preferencias.xml").toPath(),
				new File("complementos/recursos/preferencias.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
			assertEquals("Licencia", licenciaDeLaEntradaAlArrancar());
			Preferencias.preferencias.actualizarValorDeLaPropiedad("AIA", "idioma", "ingles");
			assertEquals("Licence", licenciaDeLaEntradaAlArrancar());
		}
		finally
		{
			Locale.setDefault(maquina);
		}
	}

	/**
	 * Carga las clases de nuevo, como un arranque del programa, y lee el grupo de la licencia.
	 */
	static String licenciaDeLaEntradaAlArrancar() throws Exception
	{
		// Uses the same class path under the platform loader, so Entrada and its static fields
		// load and initialize anew instead of reusing the test's copies.
		List<URL> rutas = new ArrayList<URL>();
		for (String ruta : System.getProperty("java.class.path").split(File.pathSeparator))
			rutas.add(new File(ruta).toURI().toURL());
		try (URLClassLoader programa = new URLClassLoader(rutas.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()))
		{
			// Reads the public static idioma field by reflection.
			Object idioma = Class.forName("com.admin.entrada.Entrada", true, programa).getField("idioma").get(null);
			return ((ResourceBundle)idioma).getString("Licencia");
		}
	}
}
