/*
 * Last ACargador link, for COMPLEMENTO; sgte stays null and Info gets nothing extra.
 */
package com.admin.cargador;

import com.admin.Info;

import java.util.jar.Attributes;

public class Complementer extends ACargador
{
	public Complementer()
	{
		super();
		CATEGORIA = "COMPLEMENTO";
	}
	@Override
	protected void completarInfo(Info info, Attributes atributos)
	{
	}
}
