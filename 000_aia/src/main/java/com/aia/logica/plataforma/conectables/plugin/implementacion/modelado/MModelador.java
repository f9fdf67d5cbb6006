package com.aia.logica.plataforma.conectables.plugin.implementacion.modelado;

import com.admin.Info;
import com.aia.logica.api.IConectable;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.gui.MarcoDeTrabajo;

/**
 * Plug-in de modelado: trabaja sobre el marco de trabajo que lo conecto, que es su editor grafico.
 */
public class MModelador extends APlugin
{
	MarcoDeTrabajo mt;

	public MModelador(IConectable conectable, Info info, MarcoDeTrabajo mt)
	{
		super(conectable, info);
		this.mt = mt;
	}

	public MarcoDeTrabajo getMt()
	{
		return mt;
	}

	public Object getEditorGrafico()
	{
		return this;
	}
}
