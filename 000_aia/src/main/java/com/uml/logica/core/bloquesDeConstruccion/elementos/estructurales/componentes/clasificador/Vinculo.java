package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICategoria;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.io.Serializable;

/**
 * Otro clasificador con el que uno se vincula (su padre, una interface que realiza): uno del
 * modelo, o solo su nombre cuando se leyo de un fuente.
 */
public abstract class Vinculo implements Serializable
{
	static final long serialVersionUID = 1705197201;

	String nombre;
	AClasificador clasificador;

	public Vinculo(String nombre)
	{
		this.nombre = nombre;
	}

	public Vinculo(AClasificador clasificador)
	{
		this.clasificador = clasificador;
	}

	public String getNombre()
	{
		return clasificador != null ? clasificador.getNombreEnrutado() : nombre;
	}

	/**
	 * El clasificador; si solo se tiene su nombre, el de ese nombre en un diagrama abierto, o null.
	 */
	public ICategoria getClasificador()
	{
		if (clasificador == null)
			for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
				for (Nodo n : mt.getMarcoGrafico().getPizarra().getNodos())
					if (n.getGrafo() instanceof AClasificador && (nombre.equals(((AClasificador) n.getGrafo()).getNombreEnrutado())
							|| nombre.equals(((AClasificador) n.getGrafo()).getNombreSimple())))
						return (AClasificador) n.getGrafo();
		return clasificador;
	}
}
