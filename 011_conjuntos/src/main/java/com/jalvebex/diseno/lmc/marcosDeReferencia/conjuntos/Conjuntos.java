package com.jalvebex.diseno.lmc.marcosDeReferencia.conjuntos;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;

import java.util.Arrays;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

/**
 * Esta clase define el Marco de referencia de Conjuntos
 */
public class Conjuntos implements IMarcoDeReferecia {

	/**
	 * @return La imagen que representa al marco de referencia
	 */
	public Image getIcono() {
		// The path is relative to the album built in ProductorDeMarcoDeConjuntos, so its first
		// access runs that class's static setup.
		return ProductorDeMarcoDeConjuntos.album.getImagen("AIA_LMC_MarcoDeReferencia_Conjuntos/conjuntos.png");
	    }
	    
	    /**
	     * @return El nombre del marco de referencia
	     */
	public String getNombre() {
	return getPalabra("Conjuntos");
	}
	
	/**
	 * @param cad: Es la clave del idioma para obtener una palabra
	 * @return La palabra del idioma que representa la clave
	 */
	private String getPalabra(String cad) {
	// Relies on idioma, which is only assigned as a side effect of initializing
	// ProductorDeMarcoDeConjuntos.album.
	return ProductorDeMarcoDeConjuntos.idioma.getString(cad);
	}
	
	/**
	 * @return palabrasClaves: Son las palabras claves del marco de referencia para realizar una búsqueda
	 */
	public String[] getPalabrasClaves() {
	return new String[] { getPalabra("union"), getPalabra("interseccion"),
	    getPalabra("diferencia") };
	}
	
	/**
	 * @return paquetes: Es un paquete que contiene el menú con funciones y métodos que se pueden aplicar a este marco de referencia
	 */
	public Paquete[] getPaquetes(final StyledText[] texto) {
		final String ruta = "AIA_LMC_MarcoDeReferencia_Conjuntos/";
		// One observer is shared by all three menu packages. Each selection forwards the chosen
		// object together with the same text areas.
		IObservador o = new IObservador() {

			public void actualizar(Object obj) {
				meterOperadorRemplazando(obj, texto);
			}
		};
	Paquete paq = new Paquete(getPalabra("union_menu"),
	    ProductorDeMarcoDeConjuntos.album.getImagen(ruta
	        + "union.png"),
	    getPalabra("union_asistencia"), o);
	
	Paquete paq2 = new Paquete(getPalabra("interseccion_menu"),
	    ProductorDeMarcoDeConjuntos.album.getImagen(ruta
	        + "interseccion.png"),
	    getPalabra("interseccion_asistencia"), o);
	
	Paquete paq3 = new Paquete(getPalabra("diferencia_menu"),
	    ProductorDeMarcoDeConjuntos.album.getImagen(ruta
	        + "diferencia.png"),
	    getPalabra("diferencia_asistencia"), o);

	// The order is union, intersection, difference, the same order as the search keywords.
	return new Paquete[] { paq, paq2, paq3 };
	}
	
	/**
	 *  Métodos de la clase correspondientes al marco de referencia A.I.A Conjuntos
	 */

	public Conjuntos() {
	}

	/**
	 * @param A: Array de elementos double
	 * @param B: Array de elementos double
	 * @return AB: Resultado de la union de A con B
	 */
	public static double[] union(double[] A, double[] B) {
		double[] AB = new double[A.length + B.length];
		int i = 0;
		for (double x : A)
		    if (!busqueda(x, Arrays.copyOf(AB, i)))
		        AB[i++] = x;
		for (double x : B)
		    if (!busqueda(x, Arrays.copyOf(AB, i)))
		        AB[i++] = x;
		return Arrays.copyOf(AB, i);
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Array de elementos String
	 * @return AB: Resultado de la union de A con B
	 */
	public static String[] union(String[] A, String[] B) {
		String[] AB = new String[A.length + B.length];
		int i = 0;
		for (String x : A)
		    if (!busqueda(x, Arrays.copyOf(AB, i)))
		        AB[i++] = x;
		for (String x : B)
		    if (!busqueda(x, Arrays.copyOf(AB, i)))
		        AB[i++] = x;
		return Arrays.copyOf(AB, i);
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Elemento String
	 * @return AB: Resultado de la union de A con B
	 */
	public static String[] union(String[] A, String B) {
		// There is no membership check: {"a"} and "a" give {"a","a"}.
		String[] AB = new String[A.length + 1];
		int i;
		for (i = 0; i < A.length; i++)
		    AB[i] = A[i];
		AB[i] = B;
		return AB;
	}
	
	/**
	 * @param A: Elemento String
	 * @param B: Array de elementos String
	 * @return AB: Resultado de la union de A con B
	 */
	public static String[] union(String A, String[] B) {
		String[] AB = new String[1 + B.length];
		int i = 0;
		AB[i++] = A;
		for (int j = 0; j < B.length; j++)
		    AB[i++] = B[j];
		return AB;
	}
	
	/**
	 * @param A: Elemento String
	 * @param B: Elemento String
	 * @return AB: Resultado de la union de A con B
	 */
	public static String[] union(String A, String B) {
		String[] AB = { A, B };
		return AB;
	}
	
	/**
	 * @param n: número double
	 * @param m: número double
	 * @return el mínimo entre n y m
	 */
	private static double minimo(double n, double m) {
		return Math.min(n, m);
	}
	
	/**
	 * @param A: Array de elementos double
	 * @param B: Array de elementos double
	 * @return inter: Resultado de la interseccion de A con B
	 */
	public static double[] interseccion(double[] A, double[] B) {
		int tam = 0;
		for (int i = 0; i < A.length; i++)
		    if (busqueda(A[i], B))
		        tam++;
		// An empty result is returned as null, not as an empty array. Callers must check for it.
		if (tam > 0) {
		    double[] inter = new double[tam];
		    int k = 0;
		    for (int i = 0; i < A.length; i++)
		        if (busqueda(A[i], B))
		            inter[k++] = A[i];
		    return inter;
		} else
		    return null;
	}
	
	/**
	 * @param A: Array de elementos double
	 * @param B: Array de elementos double
	 * @return Interseccion de A con B
	 */
	public static double[] intersection(double[] A, double[] B) {
	return interseccion(A, B);
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Array de elementos String
	 * @return inter: Resultado de la interseccion de A con B
	 */
	public static String[] interseccion(String[] A, String[] B) {
		int tam = 0;
		for (int i = 0; i < A.length; i++)
		    if (busqueda(A[i], B))
		        tam++;
		// The result keeps A's order and includes A's repeats. Null means nothing is shared.
		if (tam > 0) {
		    String[] inter = new String[tam];
		    int k = 0;
		    for (int i = 0; i < A.length; i++)
		        if (busqueda(A[i], B))
		            inter[k++] = A[i];
	
		    return inter;
		} else
	    	return null;
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Array de elementos String
	 * @return Interseccion de A con B
	 */
	public static String[] intersection(String[] A, String[] B) {
		return interseccion(A, B);
	}
	
	/**
	 * @param b: Elemento double
	 * @param d: Array de elementos double
	 * @return si b pertenece a d
	 */
	public static boolean busqueda(double b, double[] d) {
		for (int i = 0; i < d.length; i++)
		    if (d[i] == b)
		        return true;
	    	return false;
	}
	
	/**
	 * @param texto1: elemento String
	 * @param texto2: elemento String
	 * @return si texto1 es igual a texto2
	 */
	private static boolean igual(String texto1, String texto2) {
	// A null texto1 throws. A null texto2 just compares unequal.
	return texto1.equals(texto2);
	}
	
	/**
	 * @param b: elemento String
	 * @param d: Array de elementos String
	 * @return si b pertenece a d
	 */
	public static boolean busqueda(String b, String[] d) {
		// d[i] is the receiver of equals, so a null entry in d throws, while a null b is
		// tolerated.
		for (int i = 0; i < d.length; i++)
		    if (igual(d[i], b))
		        return true;
		return false;
	}
	
	/**
	 * @param A: Array de elementos double
	 * @param B: Array de elementos double
	 * @return AB: Resultado de la diferencia de A con B
	 */
	public static double[] diferencia(double[] A, double[] B) {
		int k = 0;
		for (int i = 0; i < A.length; i++)
		    if (!busqueda(A[i], B))
		        k++;
		// All of A present in B gives null: {1,2} minus {1,2} is null, and {1,2,3} minus {2} is
		// {1,3}.
		if (k > 0) {
		    double[] AB = new double[k];
		    int j = 0;
		    for (int i = 0; i < A.length; i++)
		        if (!busqueda(A[i], B))
		            AB[j++] = A[i];
				return AB;
				}
    	else
        	return null;
	}
	
	/**
	 * @param A: Array de elementos double
	 * @param B: Array de elementos double
	 * @return AB: Resultado de la diferencia de A con B
	 */
	public static double[] difference(double[] A, double[] B) {
		return diferencia(A, B);
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Array de elementos String
	 * @return AB: Resultado de la diferencia de A con B
	 */
	public static String[] diferencia(String[] A, String[] B) {
		int k = 0;
		for (int i = 0; i < A.length; i++)
		    if (!busqueda(A[i], B))
		        k++;
    	// Same rule as the double version: the result keeps A's order, and an empty result becomes
    	// null.
    	if (k > 0) {
        	String[] AB = new String[k];
        	int j = 0;
        	for (int i = 0; i < A.length; i++)
        		if (!busqueda(A[i], B))
        			AB[j++] = A[i];
        	return AB;
    	} else
	        return null;
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Array de elementos String
	 * @return AB: Resultado de la diferencia de A con B
	 */
	public static String[] difference(String[] A, String[] B) {
		return diferencia(A, B);
	}
	
	/**
	 * @param A: Array de elementos String
	 * @param B: Elemento String
	 * @return AB: Resultado de la diferencia de A con B
	 */
	public static String[] diferencia(String[] A, String B) {
		int k = 0;
		for (int i = 0; i < A.length; i++)
		    if (!igual(A[i], B))
		        k++;
		// Every occurrence of B is removed: {"a","b","a"} minus "a" gives {"b"}. Only matches
		// leave null.
		if (k > 0) {
		    String[] AB = new String[k];
		    int j = 0;
		    for (int i = 0; i < A.length; i++)
		        if (!igual(A[i], B))
		            AB[j++] = A[i];
		    return AB;
		} else
		    return null;
	}

	public boolean isDeObjetos() {
		return false;
	}
}
