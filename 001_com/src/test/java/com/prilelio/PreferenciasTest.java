/*
 * Restores preferencias.xml from the shipped copy and checks how it reads the language. It also
 * checks that updating a missing key returns false, that a value with &, < and > round-trips, and
 * that an update changes the current value while the initial one stays.
 */
package com.prilelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * Lee el idioma del preferencias.xml que trae el programa y cambia sus preferencias.
 */
public class PreferenciasTest
{
	@Test
	public void leeElIdiomaYCambiaLasPreferencias() throws Exception
	{
		new File("complementos/recursos").mkdirs();
		// REPLACE_EXISTING undoes any changes IniTest left in the same file.
		Files.copy(new File(System.getProperty("basedir"), "../programa/src/main/programa/complementos/recursos/preferencias.xml").toPath(),
			new File("complementos/recursos/preferencias.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
		assertEquals("español", Preferencias.getIdioma());
		Preferencias p = Preferencias.preferencias;
		assertFalse(p.actualizarValorDeLaPropiedad("AIA", "tema", "oscuro"));
		p.crearPropiedad("AIA", "ruta", "a & <b>");
		assertTrue(p.actualizarValorDeLaPropiedad("AIA", "idioma", "ingles"));
		assertEquals("a & <b>", p.getValorActualDeLaPropiedad("AIA", "ruta"));
		assertEquals("ingles", Preferencias.getIdioma());
		assertEquals("español", p.getValorInicialDeLaPropiedad("AIA", "idioma"));
	}
}
