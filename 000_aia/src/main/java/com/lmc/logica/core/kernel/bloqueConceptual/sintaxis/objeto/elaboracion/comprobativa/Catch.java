package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Captura de un intentar: su criterio es el error que atrapa ("Exception e" si no se da) y su
 * elaboracion lo que se hace entonces.
 */
public class Catch extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Catch()
	{
		colorDeContorno = new Color(220, 60, 60);
		palabra = "Capturar";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		generarBloque(metodo, sangria, "catch(" + (criterio.length() == 0 ? "Exception e" : criterio) + "){", "}");
	}
}
