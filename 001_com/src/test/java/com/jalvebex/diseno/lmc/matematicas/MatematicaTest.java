/*
 * Fifty times, checks that revolver returns a reordering of its six values and that azar(6) gives
 * a whole number from 1 to 6; the input must stay as it was.
 */
package com.jalvebex.diseno.lmc.matematicas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MatematicaTest
{
	@Test
	public void revolverDejaCadaElementoUnaVez()
	{
		double[] a = {1, 2, 3, 4, 5, 6};
		for (int i = 0; i < 50; i++)
		{
			double[] r = Matematica.revolver(a);
			Arrays.sort(r);
			assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, r, 0);
			double x = Matematica.azar(6);
			assertTrue(x >= 1 && x <= 6 && x == Math.floor(x));
		}
		assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, a, 0);
	}
}
