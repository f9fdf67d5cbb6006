package com.jalvebex.diseno.lmc.verificadores;

/**
 * Realiza la validacion de la entrada recibida a una casilla en memoria.
 * 
 * 
 */
public interface IVerificador {
	/**
	 * Valida la entrada.
	 * 
	 * @param cad
	 *            Cadena a verificar.
	 * @param dim
	 *            Dimensi√≥n de la cadena a verificar.
	 * @param idioma
	 *            Idioma actual.
	 * @return Booleano que indica si la entrada es valida o no.
	 */
	public boolean esValidaLaEntrada(String cad, int dim, String idioma);
}
