/*
 * Has one method, getMarcoDeReferencia, which returns an IMarcoDeReferecia; each implementer
 * decides how it obtains that value.
 */
package com.gui.logica.api.lmc;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;

public interface IProductorDeMarcoDeReferencia
{
	public IMarcoDeReferecia getMarcoDeReferencia();
}
