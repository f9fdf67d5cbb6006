/*
 * Accepts a positive dim or the true/false word pair of idioma's language.
 */
package com.jalvebex.diseno.lmc.verificadores;

public class VerificadorDeFalsoVerdadero implements IVerificador {
	public boolean esValidaLaEntrada(String cad, int dim, String idioma) {
		if (dim > 0) 
			return true;
		// Any idioma but "ingles" selects the Spanish words, and matching is case-sensitive, so
		// "True" fails.
		if (idioma.equals("ingles")) {
			if (cad.equals("false") || cad.equals("true"))
				return true;
		}
		else {
			if (cad.equals("falso") || cad.equals("verdadero"))
				return true;			
		}
		return false;
	}
}
