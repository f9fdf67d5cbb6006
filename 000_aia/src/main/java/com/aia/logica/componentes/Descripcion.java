package com.aia.logica.componentes;

import java.io.InputStream;
import java.util.Properties;

/**
 * Datos de la licencia de un elemento, leidos del archivo descripcion.properties que el elemento
 * lleva en el paquete de su clase: icono y proveedor tal cual, condiciones, nombre y tipo como
 * claves de su recurso de idioma.
 */
public class Descripcion
{
	public String icono, condiciones, nombre, proveedor, tipo;

	public Descripcion(Class clase)
	{
		Properties p = new Properties();
		try (InputStream in = clase.getResourceAsStream("descripcion.properties"))
		{
			if (in != null)
				p.load(in);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		icono = p.getProperty("icono");
		condiciones = p.getProperty("condiciones");
		nombre = p.getProperty("nombre");
		proveedor = p.getProperty("proveedor");
		tipo = p.getProperty("tipo");
	}
}
