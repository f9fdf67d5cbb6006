package com.aia.logica.plataforma.conectables.plugin.implementacion.modelado;

import com.admin.Info;
import com.aia.logica.api.IConectable;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.gui.MarcoDeTrabajo;

/**
 * Plug-in de modelado: es su propio editor grafico; quien lo recibe toma de el el marco de trabajo
 * que lo conecto.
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
