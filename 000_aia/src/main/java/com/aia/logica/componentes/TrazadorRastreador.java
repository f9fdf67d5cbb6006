/*
 * A serializable holder for a link to another diagram's file: the destination directory and file
 * name, stored exactly as set, with no checks, and read back through the two getters.
 */
package com.aia.logica.componentes;

import com.conectores.ITrazadorRastreador;

import java.io.Serializable;

public class TrazadorRastreador implements ITrazadorRastreador, Serializable
{
	static final long serialVersionUID = 1L;

	private String directorioDestino;
	private String nombreDestino;

	public String getDirectorioDestino()
	{
		return directorioDestino;
	}

	public void setDirectorioDestino(String directorioDestino)
	{
		this.directorioDestino = directorioDestino;
	}

	public String getNombreDestino()
	{
		return nombreDestino;
	}

	public void setNombreDestino(String nombreDestino)
	{
		this.nombreDestino = nombreDestino;
	}
}
