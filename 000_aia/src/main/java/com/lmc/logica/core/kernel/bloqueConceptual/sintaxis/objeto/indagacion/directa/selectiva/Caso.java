package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.Catch;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Caso de un segun: sus marcos se ejecutan cuando el valor es el del criterio; sin criterio es el
 * caso por omision.
 */
public class Caso extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public Caso()
	{
		colorDeContorno = new Color(140, 60, 180);
		palabra = "Caso";
	}

	public boolean aceptaMarco(MarcoConceptual marco)
	{
		return !(marco instanceof MetodoConceptual || marco instanceof Caso || marco instanceof Catch);
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		metodo.escribir(sangria + (criterio.length() == 0 ? "default:" : "case " + criterio + ":"), this);
		generarCodigoDelCuerpo(metodo, sangria + "   ");
		metodo.escribir(sangria + "   break;", null);
	}
}
