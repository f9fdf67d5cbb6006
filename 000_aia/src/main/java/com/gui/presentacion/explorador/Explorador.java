package com.gui.presentacion.explorador;

import com.GT.presentacion.AExplorador;

import java.util.ArrayList;
import java.util.List;

/**
 * Explorador de los proyectos de modelado: sus librerias son las que llevan los programas que se
 * generan de los diagramas.
 */
public class Explorador extends AExplorador
{
	public static List<String> LIBRERIAS = new ArrayList<String>();
}
