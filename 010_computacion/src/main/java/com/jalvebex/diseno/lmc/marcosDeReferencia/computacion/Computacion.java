/*
 * Supplies the computing frame of reference: localized keyword names, an icon, one menu package
 * per keyword, and static helpers for printing, formatting, searching, comparing, swapping,
 * converting, measuring, timing and exiting. All text and images come from the static idioma
 * bundle and album of ProductorDeMarcoDeComputacion. Touching either field runs that class's
 * static setup, which loads both. Each helper name has a twin with the same body, such as imprimir
 * and print or lugar and place. Array output comes from Arrays.toString with its brackets turned
 * into braces.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.computacion;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;

import com.jalvebex.central.Album;
import java.util.Arrays;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

public class Computacion implements IMarcoDeReferecia{

	@Override
	public Image getIcono() {
		// The album key joins the same folder prefix that getPaquetes uses with the icon's file
		// name.
		return ProductorDeMarcoDeComputacion.album.getImagen("AIA_LMC_MarcoDeReferencia_Computacion/computacion.png");
	}

	@Override
	public String getNombre() {
		return getPalabra("Computacion");
	}
	
	/**
	 * ResourceBundle.getString throws MissingResourceException when the key is absent, so every
	 * key used in this class must exist in the loaded bundle.
	 */
	private String getPalabra(String cad){
		return ProductorDeMarcoDeComputacion.idioma.getString(cad);
	}

	@Override
	public String[] getPalabrasClaves() {
		// Returns 15 localized names in the same order as the packages from getPaquetes, so index
		// i of both arrays refers to the same helper. A new array is built on each call.
		return new String[]{
				this.getPalabra("imprimir"),
				this.getPalabra("imprimirln"),
				this.getPalabra("desplegar"),
				this.getPalabra("ordenar"),
				this.getPalabra("esta"),
				this.getPalabra("lugar"),
				this.getPalabra("letra"),
				this.getPalabra("mismo"),
				this.getPalabra("maximo"),
				this.getPalabra("minimo"),
				this.getPalabra("intercambio"),
				this.getPalabra("entero"),
				this.getPalabra("longitud"),
				this.getPalabra("tiempo"),
				this.getPalabra("salida")
		};
	}
	
	public boolean isDeObjetos(){
		return false;
	}

	@Override
	public Paquete[] getPaquetes(final StyledText[] texto) {
		String ruta = "AIA_LMC_MarcoDeReferencia_Computacion/";
		// A single observer is shared by every package. It forwards whatever object the package
		// delivers, together with the captured text widgets, to meterOperadorRemplazando, so the
		// observer itself does not tell packages apart.
		IObservador observador = new IObservador() {
			@Override
			public void actualizar(Object obj) {
				Computacion.this.meterOperadorRemplazando(obj, texto);
			}
		};
		Album album = ProductorDeMarcoDeComputacion.album;
		return new Paquete[]{
			new Paquete(this.getPalabra("imprimir_menu"),album.getImagen(ruta+"imprimir.png"),this.getPalabra("imprimir_asistencia"),observador),
			new Paquete(this.getPalabra("imprimirln_menu"),album.getImagen(ruta+"imprimir.png"),this.getPalabra("imprimirln_asistencia"),observador),
			new Paquete(this.getPalabra("desplegar_menu"),album.getImagen(ruta+"desplegar.png"),this.getPalabra("desplegar_asistencia"),observador),
			new Paquete(this.getPalabra("ordenar_menu"),album.getImagen(ruta+"ordenar.png"),this.getPalabra("ordenar_asistencia"),observador),
			new Paquete(this.getPalabra("esta_menu"),album.getImagen(ruta+"esta.png"),this.getPalabra("esta_asistencia"),observador),
			new Paquete(this.getPalabra("lugar_menu"),album.getImagen(ruta+"lugar.png"),this.getPalabra("lugar_asistencia"),observador),
			new Paquete(this.getPalabra("letra_menu"),album.getImagen(ruta+"letra.png"),this.getPalabra("letra_asistencia"),observador),
			new Paquete(this.getPalabra("mismo_menu"),album.getImagen(ruta+"mismo.png"),this.getPalabra("mismo_asistencia"),observador),
			new Paquete(this.getPalabra("maximo_menu"),album.getImagen(ruta+"maximo.png"),this.getPalabra("maximo_asistencia"),observador),
			new Paquete(this.getPalabra("minimo_menu"),album.getImagen(ruta+"minimo.png"),this.getPalabra("minimo_asistencia"),observador),
			new Paquete(this.getPalabra("intercambio_menu"),album.getImagen(ruta+"intercambio.png"),this.getPalabra("intercambio_asistencia"),observador),
			new Paquete(this.getPalabra("entero_menu"),album.getImagen(ruta+"entero.png"),this.getPalabra("entero_asistencia"),observador),
			new Paquete(this.getPalabra("longitud_menu"),album.getImagen(ruta+"longitud.png"),this.getPalabra("longitud_asistencia"),observador),
			new Paquete(this.getPalabra("tiempo_menu"),album.getImagen(ruta+"tiempo.png"),this.getPalabra("tiempo_asistencia"),observador),
			new Paquete(this.getPalabra("salida_menu"),album.getImagen(ruta+"salida.png"),this.getPalabra("salida_asistencia"),observador)
		};		
	}
	
	/**
	 * With linea true, \r\n is appended on every platform, e.g. imprimir("a", true) writes
	 * "a\r\n". The one-argument forms below use println and so end with the platform line
	 * separator.
	 */
	public static void imprimir(String cad, boolean linea){
		System.out.print(cad+(linea?"\r\n":""));
	}
	public static void imprimir(String cad[], boolean linea){
		// Arrays.toString gives "[x, y]" and both brackets become braces, giving "{x, y}". The
		// replace also changes any bracket inside an element, and a null array prints as "null".
		System.out.print(Arrays.toString(cad).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void imprimir(String cad[][], boolean linea){
		// Rows are formatted with desplegar and joined with \n, with none after the last row:
		// {{"a","b"},{"c"}} gives "{a, b}\n{c}". An empty outer array gives an empty string.
		String cadd ="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		System.out.print(cadd+(linea?"\r\n":""));		
	}
	public static void imprimir(double n, boolean linea){
		// Double.toString always shows a decimal part, so 3 prints as "3.0".
		System.out.print(Double.toString(n)+(linea?"\r\n":""));
	}
	public static void imprimir(double n[], boolean linea){
		System.out.print(Arrays.toString(n).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void imprimir(boolean b, boolean linea){
		System.out.print(Boolean.toString(b)+(linea?"\r\n":""));
	}
	public static void imprimir(boolean b[], boolean linea){
		System.out.print(Arrays.toString(b).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void imprimir(String cad){
		System.out.println(cad);
	}
	public static void imprimir(String cad[]){
		System.out.println(Arrays.toString(cad).replace("[","{").replace("]","}"));
	}
	public static void imprimir(String cad[][]){
		String cadd ="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		System.out.println(cadd);
	}
	public static void imprimir(double n){
		System.out.println(Double.toString(n));
	}
	public static void imprimir(double n[]){
		System.out.println(Arrays.toString(n).replace("[","{").replace("]","}"));
	}
	public static void imprimir(boolean b){
		System.out.println(Boolean.toString(b));
	}
	public static void imprimir(boolean b[]){
		System.out.println(Arrays.toString(b).replace("[","{").replace("]","}"));
	}
	/**
	 * The print overloads have the same bodies as the imprimir overloads above, so a change to one
	 * set needs the same change in the other to keep both names alike.
	 */
	public static void print(String cad, boolean linea){
		System.out.print(cad+(linea?"\r\n":""));
	}
	public static void print(String cad[], boolean linea){
		System.out.print(Arrays.toString(cad).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void print(String cad[][], boolean linea){
		String cadd ="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		System.out.print(cadd+(linea?"\r\n":""));		
	}
	public static void print(double n, boolean linea){
		System.out.print(Double.toString(n)+(linea?"\r\n":""));
	}
	public static void print(double n[], boolean linea){
		System.out.print(Arrays.toString(n).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void print(boolean b, boolean linea){
		System.out.print(Boolean.toString(b)+(linea?"\r\n":""));
	}
	public static void print(boolean b[], boolean linea){
		System.out.print(Arrays.toString(b).replace("[","{").replace("]","}")+(linea?"\r\n":""));
	}
	public static void print(String cad){
		System.out.println(cad);
	}
	public static void print(String cad[]){
		System.out.println(Arrays.toString(cad).replace("[","{").replace("]","}"));
	}
	public static void print(String cad[][]){
		String cadd ="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		System.out.println(cadd);
	}
	public static void print(double n){
		System.out.println(Double.toString(n));
	}
	public static void print(double n[]){
		System.out.println(Arrays.toString(n).replace("[","{").replace("]","}"));
	}
	public static void print(boolean b){
		System.out.println(Boolean.toString(b));
	}
	public static void print(boolean b[]){
		System.out.println(Arrays.toString(b).replace("[","{").replace("]","}"));
	}
	
	/**
	 * desplegar returns the same text that imprimir writes, without a line ending. display mirrors
	 * it, and display's grid overload formats its rows through desplegar.
	 */
	public static String desplegar(String cad){
		return cad;
	}
	public static String desplegar(String cad[]){
		return Arrays.toString(cad).replace("[","{").replace("]","}");
	}
	public static String desplegar(String cad[][]){
		String cadd="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		return cadd;
	}
	public static String desplegar(double n){
		return Double.toString(n);
	}
	public static String desplegar(double n[]){
		return Arrays.toString(n).replace("[","{").replace("]","}");
	}
	public static String desplegar(boolean b){
		return Boolean.toString(b);
	}
	public static String desplegar(boolean b[]){
		return Arrays.toString(b).replace("[","{").replace("]","}");
	}
	

	public static String display(String cad){
		return cad;
	}
	public static String display(String cad[]){
		return Arrays.toString(cad).replace("[","{").replace("]","}");
	}
	public static String display(String cad[][]){
		String cadd="";
		for(int k=0; k<cad.length; k++)
			cadd+=desplegar(cad[k])+(k<cad.length-1?"\n":"");
		return cadd;
	}
	public static String display(double n){
		return Double.toString(n);
	}
	public static String display(double n[]){
		return Arrays.toString(n).replace("[","{").replace("]","}");
	}
	public static String display(boolean b){
		return Boolean.toString(b);
	}
	public static String display(boolean b[]){
		return Arrays.toString(b).replace("[","{").replace("]","}");
	}
	
	
	
	public static void ordenar(double a[]){
		// Sorts the caller's array in place in ascending order and returns nothing. Arrays.sort
		// puts -0.0 before 0.0 and NaN last.
		Arrays.sort(a);
	}
	public static void sort(double a[]){
		Arrays.sort(a);
	}
	
	/**
	 * Linear scan that stops at the first match; an empty array returns false.
	 */
	public static boolean esta(boolean b,boolean a[]){
		for(boolean elemento:a)
			if(elemento == b)
				return true;
		return false;
	}
	public static boolean esta(double d,double a[]){
		// Uses ==, so NaN is never found and 0.0 matches -0.0.
		for(double elemento:a)
			if(elemento == d)
				return true;
		return false;
	}
	public static boolean esta(String s,String cad[]){
		// Calls equals on each element, so a null element reached before a match throws
		// NullPointerException, while a null s matches nothing.
		for(String elemento:cad)
			if(elemento.equals(s))
				return true;
		return false;
	}
	
	public static boolean is(boolean b,boolean a[]){
		for(boolean elemento:a)
			if(elemento == b)
				return true;
		return false;
	}
	public static boolean is(double d,double a[]){
		for(double elemento:a)
			if(elemento == d)
				return true;
		return false;
	}
	public static boolean is(String s,String cad[]){
		for(String elemento:cad)
			if(elemento.equals(s))
				return true;
		return false;
	}
	
	/**
	 * Returns the index of the first match or -1, e.g. lugar(2.0, {5, 2, 2}) gives 1. Matching
	 * follows the same rules as esta.
	 */
	public static int lugar(boolean b,boolean a[]){
		for(int i=0; i<a.length; i++)
			if(a[i] ==b)
				return i;
		return -1;
	}
	public static int lugar(double d,double a[]){
		for(int i=0; i<a.length; i++)
			if(a[i] ==d)
				return i;
		return -1;
	}
	public static int lugar(String d,String a[]){
		for(int i=0; i<a.length; i++)
			if(a[i].equals(d))
				return i;
		return -1;
	}
	
	public static int place(boolean b,boolean a[]){
		for(int i=0; i<a.length; i++)
			if(a[i] ==b)
				return i;
		return -1;
	}
	public static int place(double d,double a[]){
		for(int i=0; i<a.length; i++)
			if(a[i] ==d)
				return i;
		return -1;
	}
	public static int place(String d,String a[]){
		for(int i=0; i<a.length; i++)
			if(a[i].equals(d))
				return i;
		return -1;
	}
	
	/**
	 * The index is truncated toward zero before charAt, so letra("hola", 2.9) gives "l". An index
	 * outside 0 to length-1 throws StringIndexOutOfBoundsException.
	 */
	public static String letra(String a,double l){
		return a.charAt((int) l)+"";
	}
	public static String character(String a,double l){
		return a.charAt((int) l)+"";
	}
	
	/**
	 * Exact, case-sensitive comparison. texto1 must not be null, while a null texto2 yields false.
	 */
	public static boolean mismo(String texto1, String texto2){
		return texto1.equals(texto2);
	}
	public static boolean same(String text1, String text2){
		return text1.equals(text2);
	}

	
	/**
	 * Keeps the smallest value seen, starting from ns[0], e.g. {3, 1, 2} gives 1.0. An empty array
	 * throws ArrayIndexOutOfBoundsException. Since < is false for NaN, later NaN elements are
	 * passed over, and a NaN first element is never replaced.
	 */
	public static double minimo(double[] ns){
		double d = ns[0];
		for(int i=1; i<ns.length; i++)
			if(ns[i]<d)
				d = ns[i];
		return d;	
	}

	public static double minimo(double n, double m){
		return Math.min(n, m);
	}
	
	/**
	 * Math.min on ints, widened to double on return, so minimo(2, 5) gives 2.0. This overload is
	 * chosen when both arguments are int.
	 */
	public static double minimo(int n, int m){
		return Math.min(n, m);
	}
	
	public static double minimum(double[] ns){
		double d = ns[0];
		for(int i=1; i<ns.length; i++)
			if(ns[i]<d)
				d = ns[i];
		return d;	
	}

	public static double minimum(double n, double m){
		return Math.min(n, m);	
	}
	
	public static double minimum(int n, int m){
		return Math.min(n, m);	
	}

	public static double maximo(double n, double m){
		return Math.max(n, m);
	}
	
	public static double maximo(int n, int m){
		return Math.max(n, m);
	}

	/**
	 * Works like minimo(double[]) but with >, and behaves the same on empty arrays and NaN; {3, 1,
	 * 2} gives 3.0.
	 */
	public static double maximo(double[] ns){
		double d = ns[0];
		for(int i=1; i<ns.length; i++)
			if(ns[i]>d)
				d = ns[i];
		return d;
	}

	public static double maximum(double n, double m){
		return Math.max(n, m);
	}
	
	public static double maximum(int n, int m){
		return Math.max(n, m);
	}

	public static double maximum(double[] ns){
		double d = ns[0];
		for(int i=1; i<ns.length; i++)
			if(ns[i]>d)
				d = ns[i];
		return d;
	}
	

	/**
	 * Swaps positions 0 and 1 inside the given array, which is how the change reaches the caller.
	 * An array shorter than 2 throws ArrayIndexOutOfBoundsException, and later elements stay put.
	 */
	public static void intercambio(boolean ab[]){
		boolean temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	public static void intercambio(double ab[]){
		double temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	public static void intercambio(String ab[]){
		String temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	
	public static void swap(boolean ab[]){
		boolean temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	public static void swap(double ab[]){
		double temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	public static void swap(String ab[]){
		String temp = ab[0];
		ab[0] = ab[1];
		ab[1] = temp;
	}
	
	
	/**
	 * The cast truncates toward zero: entero(-2.7) gives -2 and NaN gives 0. Values beyond the int
	 * range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
	 */
	public static int entero(double d){
		return (int) d;
	}
	/**
	 * Chosen for int arguments instead of widening to double, and returns them unchanged.
	 */
	public static int entero(int d){
		return d;
	}
	
	public static int integer(double d){
		return (int) d;
	}
	public static int integer(int d){
		return d;
	}
	
	
	/**
	 * String length counts UTF-16 code units, not characters as displayed.
	 */
	public static int longitud(String cad){
		return cad.length();
	}
	public static int longitud(double arreglo[]){
		return arreglo.length;
	}
	/**
	 * For two-dimensional arrays only rows are counted: {{1, 2}, {3}} gives 2, not 3.
	 */
	public static int longitud(double arreglo[][]){
		return arreglo.length;
	}
	public static int longitud(String arreglo[]){
		return arreglo.length;
	}
	public static int longitud(String arreglo[][]){
		return arreglo.length;
	}
	public static int longitud(boolean arreglo[]){
		return arreglo.length;
	}
	public static int longitud(boolean arreglo[][]){
		return arreglo.length;
	}
	
	
	
	
	
	public static int length(String cad){
		return cad.length();
	}
	public static int length(double arreglo[]){
		return arreglo.length;
	}
	public static int length(double arreglo[][]){
		return arreglo.length;
	}
	public static int length(String arreglo[]){
		return arreglo.length;
	}
	public static int length(String arreglo[][]){
		return arreglo.length;
	}
	public static int length(boolean arreglo[]){
		return arreglo.length;
	}
	public static int length(boolean arreglo[][]){
		return arreglo.length;
	}
	

	
	
	/**
	 * Milliseconds since the epoch as a double; subtracting two readings gives the elapsed
	 * milliseconds.
	 */
	public static double tiempo(){
		return System.currentTimeMillis();
	}
	public static double time(){
		return System.currentTimeMillis();
	}
	
	
	/**
	 * Ends the JVM with the status truncated to int, so salida(1.9) exits with 1. The call does
	 * not return normally.
	 */
	public static void salida(double i){
		System.exit((int) i);
	}
	public static void salida(){
		System.exit(0);
	}	

	/**
	 * exit mirrors salida, with the same status truncation and a default of 0.
	 */
	public static void exit(double i){
		System.exit((int) i);
	}
	public static void exit(){
		System.exit(0);
	}	
}
