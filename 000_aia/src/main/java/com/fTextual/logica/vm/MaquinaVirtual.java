package com.fTextual.logica.vm;

import com.fTextual.presentacion.Consola;

import fTextual.IVM;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Compila con javac, corre con java, depura con jdb o prueba con el Corredor del Probador una clase
 * de un proyecto, con las opciones de IVM y las librerias dadas, y muestra su salida en una
 * Consola. Las clases compiladas quedan junto a sus fuentes.
 */
public class MaquinaVirtual implements IVM
{
	public static final int EJECUTAR = 16, DEPURAR = 64, PROBAR = 48, VERIFICAR = 144;

	String bin;
	String proyecto;
	List<String> librerias;

	/**
	 * bin es la carpeta de javac, java y jdb; vacia o null los toma del PATH.
	 */
	public MaquinaVirtual(String bin, String proyecto, List<String> librerias)
	{
		this.bin = bin;
		this.proyecto = proyecto;
		this.librerias = librerias;
	}

	private String herramienta(String nombre)
	{
		return bin == null || bin.trim().length() == 0 ? nombre : new File(bin, nombre).getPath();
	}

	public String getRutaDeClases()
	{
		List<String> rutas = new ArrayList<String>();
		rutas.add(proyecto);
		rutas.addAll(librerias);
		return String.join(File.pathSeparator, rutas);
	}

	private static void partir(List<String> comando, String opciones)
	{
		for (String o : opciones.trim().split("\\s+"))
			if (o.length() > 0)
				comando.add(o);
	}

	private List<String> comando(String herramienta, String opciones)
	{
		List<String> comando = new ArrayList<String>();
		comando.add(herramienta(herramienta));
		partir(comando, opciones);
		return comando;
	}

	/**
	 * El fuente de la clase "a.b.C" es <proyecto>/a/b/C.java.
	 */
	public File getFuente(String clase)
	{
		return new File(proyecto, clase.replace('.', File.separatorChar) + ".java");
	}

	/**
	 * Escribe el codigo de una clase en su fuente.
	 */
	public void escribir(String clase, CharSequence codigo) throws IOException
	{
		File fuente = getFuente(clase);
		fuente.getParentFile().mkdirs();
		try (FileWriter fw = new FileWriter(fuente))
		{
			fw.write(codigo.toString());
		}
	}

	public List<String> getComandoDeCompilacion(String... clases)
	{
		List<String> c = comando("javac", opciones[0]);
		c.addAll(Arrays.asList("-d", proyecto, "-sourcepath", proyecto, "-cp", getRutaDeClases()));
		for (String clase : clases)
			c.add(getFuente(clase).getPath());
		return c;
	}

	/**
	 * java con las opciones de la maquina (o las de depurar) y los argumentos del programa.
	 */
	public List<String> getComandoDeEjecucion(String clase, boolean depurando)
	{
		List<String> c = comando("java", depurando ? opciones[3] : opciones[1]);
		c.addAll(Arrays.asList("-cp", getRutaDeClases(), clase));
		partir(c, opciones[2]);
		return c;
	}

	public List<String> getComandoDelDepurador()
	{
		List<String> c = comando("jdb", opciones[4]);
		c.addAll(Arrays.asList("-sourcepath", proyecto));
		return c;
	}

	public List<String> getComandoDePrueba(String... clases)
	{
		List<String> c = comando("java", opciones[1]);
		c.addAll(Arrays.asList("-cp", getRutaDeClases(), "com.probador.logica.Corredor"));
		c.addAll(Arrays.asList(clases));
		return c;
	}

	/**
	 * Compila las clases y, si compilan, hace lo que pide el estado de la pizarra con la primera:
	 * EJECUTAR la corre, DEPURAR la corre esperando al depurador y abre jdb, PROBAR y VERIFICAR
	 * corren sus pruebas. La salida va a la consola.
	 */
	public void atender(int estado, Consola consola, String... clases)
	{
		new Thread(() -> {
			if (consola.esperar(getComandoDeCompilacion(clases), proyecto) != 0)
				return;
			if (estado == EJECUTAR)
				consola.esperar(getComandoDeEjecucion(clases[0], false), proyecto);
			else if (estado == DEPURAR)
			{
				consola.lanzar(getComandoDeEjecucion(clases[0], true), proyecto, false);
				try
				{
					// la maquina tiene que estar escuchando antes de que jdb se conecte
					Thread.sleep(1500);
				} catch (InterruptedException e)
				{
				}
				consola.esperar(getComandoDelDepurador(), proyecto);
			} else
				consola.esperar(getComandoDePrueba(clases), proyecto);
		}).start();
	}
}
