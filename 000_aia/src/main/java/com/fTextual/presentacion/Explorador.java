package com.fTextual.presentacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Explorador de los proyectos textuales: sus librerias son las que llevan los programas que corre.
 */
public class Explorador
{
	public static List<String> LIBRERIAS = new ArrayList<String>();
}
