package com.prilelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Lee y cambia el inicio.xml que trae el programa, en una copia.
 */
public class IniTest
{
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
		assertFalse(ini.setValorDeLaPropiedad("tema", "oscuro"));
		assertNull(ini.getValorDeLaPropiedad("tema"));
		ini.crearPropiedad("tema", "oscuro");
		assertTrue(ini.setValorDeLaPropiedad("conEstadisticas", "false"));
		assertEquals("oscuro", ini.getValorDeLaPropiedad("tema"));
		assertEquals("false", ini.getValorDeLaPropiedad("conEstadisticas"));

		new File("complementos/recursos").mkdirs();
		Ini.inicio.crearPropiedad("conEstadisticas", "false");
		Ini.inicio.crearPropiedad("tema", "True");
		assertTrue(Ini.esBooleanaLaPropiedad("conEstadisticas"));
		assertFalse(Ini.esVerdaderaLaPropiedad("conEstadisticas"));
		assertFalse(Ini.esBooleanaLaPropiedad("tema"));
	}

	@Test
	public void unValorConMarcasSeLeeEntero() throws Exception
	{
		Ini ini = copiaDelInicio();
		String direccion = "file:///tmp/a.html?x=1&y=<2>";
		ini.crearPropiedad("homeDelNavegador", direccion);
		ini.crearPropiedad("tema", "oscuro");
		assertEquals(direccion, ini.getValorDeLaPropiedad("homeDelNavegador"));
		assertEquals("true", ini.getValorDeLaPropiedad("conEstadisticas"));
	}
}
