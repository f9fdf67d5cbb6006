package com.aia.logica.plataforma.conectables.plugin;

import com.admin.Info;
import com.aia.logica.api.IConectable;

/**
 * Un plug-in ya conectado a un marco de trabajo: su elemento, lo que el registro dice de el y el
 * editor grafico en el que trabaja.
 */
public abstract class APlugin
{
	protected IConectable conectable;
	protected Info info;

	public APlugin(IConectable conectable, Info info)
	{
		this.conectable = conectable;
		this.info = info;
	}

	public IConectable getConectable()
	{
		return conectable;
	}

	public Info getInfo()
	{
		return info;
	}

	public abstract Object getEditorGrafico();
}
