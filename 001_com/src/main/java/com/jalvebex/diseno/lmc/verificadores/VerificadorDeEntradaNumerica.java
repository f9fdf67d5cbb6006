/*
 * Accepts a numeric entry: a positive dim passes, as do null and empty strings; otherwise every
 * character must be a digit or a dot.
 */
package com.jalvebex.diseno.lmc.verificadores;

public class VerificadorDeEntradaNumerica implements IVerificador {
	public boolean esValidaLaEntrada(String numero, int dim, String idioma) {
		if (dim > 0)
			return true;
		if (numero == null || numero.isEmpty()){
			return true;
		}
		char car;
		for (int i = 0; i < numero.length(); i++) {
			car = numero.charAt(i);
			// Dots are not counted, so "1.2.3" passes.
			if ((car < '0' || car > '9') && car != '.')
				return false;
		}
		return true;
	}
}
