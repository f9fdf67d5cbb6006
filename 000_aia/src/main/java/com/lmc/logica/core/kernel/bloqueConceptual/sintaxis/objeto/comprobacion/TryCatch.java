package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Intentar: ejecuta su primera elaboracion; si falla, la captura de su segunda elaboracion que
 * corresponda al error.
 */
public class TryCatch extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	public TryCatch()
	{
		colorDeContorno = new Color(180, 0, 0);
		palabra = "Intentar";
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		metodo.escribir(sangria + "try{", this);
		getMarco(0).generarCodigo(metodo, sangria + "   ");
		metodo.escribir(sangria + "}", null);
		for (Nodo captura : getMarco(1).getCuerpo().getMarcos())
			((MarcoConceptual)captura.getGrafo()).generarCodigo(metodo, sangria);
	}
}
