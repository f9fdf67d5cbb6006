/*
 * Writes a throwaway jar holding only a manifest with one named section, which carries nombre and
 * optionally clase. Each test then checks what Framer registers through cargar and counts through
 * contar for that section's category.
 */
package com.admin.cargador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;

import com.admin.Info;

public class ACargadorTest
{
	private File carpetaCon(String categoria, String nombre, String clase) throws Exception
	{
		File carpeta = Files.createTempDirectory("plugins").toFile();
		Manifest m = new Manifest();
		m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		Attributes seccion = new Attributes();
		seccion.putValue("nombre", nombre);
		if (clase != null)
			seccion.putValue("clase", clase);
		// The category becomes the manifest section name, and a null clase leaves that attribute
		// out.
		m.getEntries().put(categoria, seccion);
		// The JarOutputStream constructor writes the manifest, so closing at once gives a jar with
		// no other entries.
		new JarOutputStream(new FileOutputStream(new File(carpeta, "a.jar")), m).close();
		return carpeta;
	}

	@Test
	public void unJarSinClaseSeCuentaPeroNoSeRegistra() throws Exception
	{
		File carpeta = carpetaCon("PLUGIN", "Sin clase", null);
		HashMap<String, Info> registro = new HashMap<String, Info>();
		List urls = new Framer().cargar(registro, carpeta.getPath(), "PLUGIN");
		// A jar lacking clase adds no URL and no registry entry, yet contar still counts it as 1.
		assertTrue(urls.isEmpty());
		assertTrue(registro.isEmpty());
		assertEquals(1, new Framer().contar(carpeta.getPath(), "PLUGIN"));
	}

	@Test
	public void laCadenaLlegaALaCategoriaDeCadaCargador() throws Exception
	{
		File carpeta = carpetaCon("COMPLEMENTO", "Ayuda", "a.B");
		HashMap<String, Info> registro = new HashMap<String, Info>();
		new Framer().cargar(registro, carpeta.getPath(), "COMPLEMENTO");
		// The registry is keyed by nombre, here Ayuda, and its Info exposes the clase attribute.
		assertEquals("a.B", registro.get("Ayuda").get("clase"));
		// The only section is COMPLEMENTO, so counting FRAMEWORK gives 0.
		assertEquals(0, new Framer().contar(carpeta.getPath(), "FRAMEWORK"));
	}

	/**
	 * A category that no loader in the chain accepts ends in a NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void unaCategoriaDesconocidaRompeLaCadena() throws Exception
	{
		new Framer().cargar(new HashMap<String, Info>(), carpetaCon("OTRA", "x", "a.B").getPath(), "OTRA");
	}
}
