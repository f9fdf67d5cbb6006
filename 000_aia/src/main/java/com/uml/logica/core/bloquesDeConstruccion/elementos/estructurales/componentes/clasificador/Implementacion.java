/*
 * A link to an interface that a classifier realizes, built from either a model classifier or just
 * its name. Naming and lookup come from Vinculo.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador;

import com.gui.logica.api.uml.IImplementacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

/**
 * Interface que realiza un clasificador.
 */
public class Implementacion extends Vinculo implements IImplementacion
{
	static final long serialVersionUID = 1705197201;

	public Implementacion(String nombre)
	{
		super(nombre);
	}

	public Implementacion(AClasificador clasificador)
	{
		super(clasificador);
	}
}
