/*
 * Every component reads its license data once, at construction, from resources beside getClase's
 * class.
 */
package com.aia.logica.plataforma.conectables.componente;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Descripcion;

public abstract class AComponente implements ILicenciable
{
	public Descripcion descripcion = new Descripcion(getClase());

	public Class getClase()
	{
		return getClass();
	}
}
