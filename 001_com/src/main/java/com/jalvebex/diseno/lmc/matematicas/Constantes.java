/*
 * Public double constants for the golden ratio, pi, e and standard gravity.
 */
package com.jalvebex.diseno.lmc.matematicas;

public class Constantes {
	public static final double phi = 1.618033988749894;
	public static final double pi = 3.141592653589793;
	public static final double e = 2.718281828459045;
	public static final double g = 9.81;//m/s^2
}
