/*
 * Feeds Corredor.probar a nested class with two @Prueba methods and one unmarked method, and
 * checks the counts it keeps.
 */
package com.probador.logica;

import static com.probador.logica.Asersion.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CorredorTest
{
	public static class Prueba_Cuenta
	{
		@Prueba
		public void pasa()
		{
			aserteVerdadero(1 + 1 == 2);
		}

		@Prueba
		void falla()
		{
			aserteVerdadero(false);
		}

		public void noEsPrueba()
		{
			throw new IllegalStateException();
		}
	}

	@Test
	public void correSoloLosMetodosMarcadosYCuentaLasFallas() throws Exception
	{
		Corredor corredor = new Corredor();
		corredor.probar(Prueba_Cuenta.class);
		// Only the two marked methods count; had the unmarked one run, its exception would add a
		// failure.
		assertEquals(2, corredor.pruebas);
		assertEquals(1, corredor.fallas);
	}
}
