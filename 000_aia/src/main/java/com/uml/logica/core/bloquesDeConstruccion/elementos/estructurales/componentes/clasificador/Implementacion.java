package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador;

import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IImplementacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.io.Serializable;

/**
 * Interface que realiza un clasificador: uno del modelo, o solo su nombre cuando se leyo de un fuente.
 */
public class Implementacion implements IImplementacion, Serializable
{
	static final long serialVersionUID = 1705197201;

	String nombre;
	AClasificador clasificador;

	public Implementacion(String nombre)
	{
		this.nombre = nombre;
	}

	public Implementacion(AClasificador clasificador)
	{
		this.clasificador = clasificador;
	}

	public String getNombre()
	{
		return clasificador != null ? clasificador.getNombreEnrutado() : nombre;
	}

	public ICategoria getClasificador()
	{
		return clasificador;
	}
}
