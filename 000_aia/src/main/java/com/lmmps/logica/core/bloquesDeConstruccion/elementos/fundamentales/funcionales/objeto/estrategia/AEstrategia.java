package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia;

import com.conectores.ILibreto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;

/**
 * Estrategia de un proceso de software (un proceso, una metodologia): puede llevar el libreto con
 * el que se construyo.
 */
public abstract class AEstrategia extends AElemento
{
	static final long serialVersionUID = 1705197201;

	protected transient ILibreto libreto;

	public AEstrategia(String nombre)
	{
		super(nombre);
	}

	public ILibreto getLibreto()
	{
		return libreto;
	}

	public void setLibreto(ILibreto libreto)
	{
		this.libreto = libreto;
	}
}
