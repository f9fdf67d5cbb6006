/*
 * Holds an element's jar, nombre and clase, trimmed, plus extra string attributes under the same
 * keys, so a null constructor argument throws NullPointerException. compareTo orders by nombre
 * descending, e.g. b before a.
 */
package com.admin;

import com.admin.cargador.ACargador;

import java.io.Serializable;
import java.util.HashMap;

public class Info implements Comparable, Serializable
{
	static final long serialVersionUID = 1705197201L;

	public String jar;
	public String nombre;
	public String clase;
	HashMap<String, String> atributos = new HashMap<String, String>();

	public Info(String jar, String nombre, String clase)
	{
		atributos.put("jar", this.jar = jar.trim());
		atributos.put(ACargador.NOMBRE, this.nombre = nombre.trim());
		atributos.put(ACargador.CLASE, this.clase = clase.trim());
	}
	public String get(String id)
	{
		return atributos.get(id);
	}
	public void set(String id,String valor)
	{
		atributos.put(id, valor);
	}
	@Override
	public int compareTo(Object o)
	{
		final String nombre2 = (String)((Info)o).get(ACargador.NOMBRE);
		return nombre2.compareTo(nombre);
	}
}
