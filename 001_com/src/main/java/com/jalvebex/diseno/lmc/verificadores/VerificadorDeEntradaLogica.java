/*
 * Accepts a logical entry: any positive dim passes, and otherwise only the true/false words
 * accepted by VerificadorDeFalsoVerdadero pass.
 */
package com.jalvebex.diseno.lmc.verificadores;

public class VerificadorDeEntradaLogica implements IVerificador {
	public boolean esValidaLaEntrada(String cad, int dim, String idioma) {
		if (dim > 0)
			return true;
		if (new com.jalvebex.diseno.lmc.verificadores.VerificadorDeFalsoVerdadero().esValidaLaEntrada(cad, dim, idioma))
			return true;
		return false;
	}
}
