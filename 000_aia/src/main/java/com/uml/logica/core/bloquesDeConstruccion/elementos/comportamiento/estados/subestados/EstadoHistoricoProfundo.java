package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

/**
 * Pseudoestado historico profundo: un circulo con H*.
 */
public class EstadoHistoricoProfundo extends EstadoHistorico
{
	static final long serialVersionUID = 1705197201;

	protected String getMarca()
	{
		return "H*";
	}
}
