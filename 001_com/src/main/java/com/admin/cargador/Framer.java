/*
 * Head of the ACargador chain, handling FRAMEWORK and passing other categories to Pluger.
 */
package com.admin.cargador;

import com.admin.Info;

import java.util.jar.Attributes;

public class Framer extends ACargador
{
	public Framer()
	{
		super();
		CATEGORIA = "FRAMEWORK";
		sgte = new Pluger();
	}

	@Override
	protected void completarInfo(Info info, Attributes atributos)
	{	}
}
