package com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion;

import com.garronor.Color;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

/**
 * Salida: escribe en la consola el valor de su criterio y, con enter, cambia de linea.
 */
public class Salida extends MarcoConceptual
{
	static final long serialVersionUID = 1705197201;

	boolean enter = true;

	public Salida()
	{
		colorDeContorno = new Color(200, 75, 0);
	}

	public void setEnter(boolean enter)
	{
		this.enter = enter;
	}

	public String getEtiqueta()
	{
		return getPalabra("Salida") + ": " + criterio;
	}

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		metodo.escribir(sangria + "System.out.print" + (enter ? "ln(" : "(") + criterio + ");", this);
	}
}
