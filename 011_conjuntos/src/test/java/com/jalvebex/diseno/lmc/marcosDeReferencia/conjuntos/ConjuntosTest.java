/*
 * Checks union, intersection and difference on string and double arrays: results keep the first
 * array's order and drop repeats, and an empty result comes back as null.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.conjuntos;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConjuntosTest
{
	@Test
	public void operacionesDeUnLibreto()
	{
		String[] tenis = { "ana", "juan", "luis" }, futbol = { "luis", "pedro", "ana" };
		// Union lists the first array, then the new items of the second, so pedro follows ana,
		// juan and luis.
		assertArrayEquals(new String[] { "ana", "juan", "luis", "pedro" }, Conjuntos.union(tenis, futbol));
		assertArrayEquals(new String[] { "ana", "luis" }, Conjuntos.interseccion(tenis, futbol));
		assertArrayEquals(new String[] { "juan" }, Conjuntos.diferencia(tenis, futbol));
		assertNull(Conjuntos.diferencia(tenis, tenis));
	}

	@Test
	public void unionSinRepetidos()
	{
		assertArrayEquals(new double[] { 1, 2, 3 }, Conjuntos.union(new double[] { 1, 2 }, new double[] { 2, 3 }), 0);
		// Repeats inside either input collapse too.
		assertArrayEquals(new String[] { "x" }, Conjuntos.union(new String[] { "x", "x" }, new String[] { "x" }));
		assertArrayEquals(new String[] { "x" }, Conjuntos.union(new String[] { "x" }, new String[] { "x", "x" }));
	}

	@Test
	public void interseccionSinImportarElOrden()
	{
		// The order of the second array does not matter: {2, 1} still yields {1, 2}.
		assertArrayEquals(new double[] { 1, 2 }, Conjuntos.interseccion(new double[] { 1, 2 }, new double[] { 2, 1 }), 0);
		assertNull(Conjuntos.interseccion(new double[] { 1 }, new double[] { 3 }));
	}
}
