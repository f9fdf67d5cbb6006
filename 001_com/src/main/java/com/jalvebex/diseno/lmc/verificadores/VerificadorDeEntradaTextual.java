/*
 * Accepts every entry: both branches return true, whatever cad, dim or idioma hold.
 */
package com.jalvebex.diseno.lmc.verificadores;

public class VerificadorDeEntradaTextual implements IVerificador {
	public boolean esValidaLaEntrada(String cad, int dim, String idioma) {
		if (dim > 0)
			return true;
		return true;
	}
}
