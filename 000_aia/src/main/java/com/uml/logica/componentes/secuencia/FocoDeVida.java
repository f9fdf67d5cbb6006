package com.uml.logica.componentes.secuencia;

import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

/**
 * Foco que abre el propio objeto en su linea de vida (no lo abre un mensaje que le llega).
 */
public class FocoDeVida extends AFoco
{
	static final long serialVersionUID = 1705197201;

	protected Objeto objeto;

	public FocoDeVida(Objeto objeto)
	{
		this.objeto = objeto;
	}

	public Objeto getObjeto()
	{
		return objeto;
	}
}
