/*
 * A link to a classifier's parent, built from either a classifier of the model or only its name.
 * Naming and lookup are inherited from Vinculo.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador;

import com.gui.logica.api.uml.IExtension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

/**
 * Padre de un clasificador.
 */
public class Extension extends Vinculo implements IExtension
{
	static final long serialVersionUID = 1705197201;

	public Extension(String nombre)
	{
		super(nombre);
	}

	public Extension(AClasificador clasificador)
	{
		super(clasificador);
	}
}
