package com.probador.logica;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Corre los metodos @Prueba de las clases nombradas en los argumentos, cada uno sobre un objeto
 * nuevo, y escribe el resultado de cada uno y el total. Sale con 1 si alguno fallo.
 */
public class Corredor
{
	int pruebas, fallas;

	void probar(Class<?> clase) throws Exception
	{
		for (Method metodo : clase.getDeclaredMethods())
		{
			if (!metodo.isAnnotationPresent(Prueba.class))
				continue;
			pruebas++;
			metodo.setAccessible(true);
			try
			{
				metodo.invoke(clase.getDeclaredConstructor().newInstance());
				System.out.println("ok    " + clase.getName() + "." + metodo.getName());
			} catch (InvocationTargetException e)
			{
				fallas++;
				System.out.println("falla " + clase.getName() + "." + metodo.getName() + ": " + e.getCause());
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		Corredor corredor = new Corredor();
		for (String nombre : args)
			corredor.probar(Class.forName(nombre));
		System.out.println(corredor.pruebas + " pruebas, " + corredor.fallas + " fallas");
		System.exit(corredor.fallas > 0 ? 1 : 0);
	}
}
