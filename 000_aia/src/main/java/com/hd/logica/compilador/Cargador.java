package com.hd.logica.compilador;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Carga las clases compiladas de un proyecto, con las librerias dadas en su ruta de clases.
 */
public class Cargador implements Closeable
{
	List<String> librerias;
	String rutaDelProyecto = "";
	URLClassLoader cargador;

	public Cargador(List<String> librerias)
	{
		this.librerias = librerias != null ? librerias : new ArrayList<String>();
	}

	public void setRutaDelProyecto(String rutaDelProyecto)
	{
		this.rutaDelProyecto = rutaDelProyecto;
	}

	/**
	 * "a.b" y "C" dan "a.b.C"; un paquete vacio da "C".
	 */
	public String getNombreEnrutado(String paquete, String clase)
	{
		return paquete == null || paquete.length() == 0 ? clase : paquete + "." + clase;
	}

	public Class cargarClase(String nombreEnrutado) throws Exception
	{
		if (cargador == null)
		{
			List<URL> urls = new ArrayList<URL>();
			urls.add(new File(rutaDelProyecto).toURI().toURL());
			for (String libreria : librerias)
				urls.add(new File(libreria).toURI().toURL());
			cargador = new URLClassLoader(urls.toArray(new URL[0]), Cargador.class.getClassLoader());
		}
		return cargador.loadClass(nombreEnrutado);
	}

	public void close() throws IOException
	{
		if (cargador != null)
			cargador.close();
		cargador = null;
	}
}
