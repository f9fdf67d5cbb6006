/*
 * ACargador link for COMPONENTE; it passes other categories to Complementer and adds nothing to
 * Info.
 */
package com.admin.cargador;

import com.admin.Info;

import java.util.jar.Attributes;

public class Componenter extends ACargador
{
	public Componenter()
	{
		super();
		CATEGORIA = "COMPONENTE";
		sgte = new Complementer();
	}
	@Override
	protected void completarInfo(Info info, Attributes atributos)
	{	}
}
