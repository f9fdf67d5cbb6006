package com.probador.logica;

/**
 * Aserciones de las clases de prueba: una que no se cumple hace fallar la prueba que la llama.
 */
public class Asersion
{
	public static void aserteVerdadero(boolean condicion)
	{
		if (!condicion)
			throw new AssertionError("se esperaba verdadero");
	}
}
