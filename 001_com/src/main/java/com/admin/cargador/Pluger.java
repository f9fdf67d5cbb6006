/*
 * ACargador link for PLUGIN that passes other categories to Componenter. It copies the padre and
 * extension manifest attributes into each Info, as null when absent.
 */
package com.admin.cargador;

import com.admin.Info;

import java.util.jar.Attributes;

public class Pluger extends ACargador
{
	public static final String PADRE = "padre";
	public static final String EXTENSION = "extension";
	public Pluger()
	{
		super();
		CATEGORIA = "PLUGIN";
		sgte = new Componenter();
	}
	@Override
	protected void completarInfo(Info info, Attributes atributos)
	{
		info.set(PADRE,(String)atributos.getValue(PADRE));
		info.set(EXTENSION,(String)atributos.getValue(EXTENSION));
	}
}
