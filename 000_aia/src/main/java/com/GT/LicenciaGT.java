package com.GT;

import com.jalvebex.central.Album;

/**
 * Imagenes de la galeria de los exploradores de proyectos (compilador, librerias ...).
 */
public class LicenciaGT
{
	public static final Album albumDeGT = new Album(new String[] { "AIA", "GaleriaGT" }, "GT", LicenciaGT.class);
}
