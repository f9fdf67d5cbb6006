/*
 * Supplies the mathematics frame of reference, with its icon, its localized name and six keywords,
 * plus static functions that carry out each keyword. Every label and image comes from the static
 * resource bundle and album held by ProductorDeMarcoDeMatematica. Each keyword has Spanish and
 * English overloads that delegate to java.lang.Math. getPaquetes builds one menu package per
 * keyword. All six packages share one observer, which passes each update and the editor widgets to
 * meterOperadorRemplazando.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.matematica;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

/**
 * El marco que contiene las palabras clave referentes a Matematica.
 */
public class Matematica implements IMarcoDeReferecia {

	@Override
	public Image getIcono() {
		return ProductorDeMarcoDeMatematica.album
				.getImagen("AIA_LMC_MarcoDeReferencia_Matematica/matematica.png");
	}

	@Override
	public String getNombre() {
		// The name is a bundle key, not shown text, and a missing key makes
		// ResourceBundle.getString throw MissingResourceException.
		return getPalabra("Matematica");
	}

	private String getPalabra(String cad) {
		return ProductorDeMarcoDeMatematica.idioma.getString(cad);
	}

	@Override
	public String[] getPalabrasClaves() {

		// These six keywords come in the same order as the packages that getPaquetes builds.
		return new String[] { getPalabra("absoluto"), getPalabra("raiz"),
				getPalabra("potencia"), getPalabra("seno"),
				getPalabra("coseno"), getPalabra("tangente") };
	}

	@Override
	public boolean isDeObjetos() {
		return false;
	}

	// Funciones de las palabras clave, en español y en inglés

	public static double absoluto(double n) {
		return Math.abs(n);
	}

	public static double absolute(double n) {
		return Math.abs(n);
	}

	public static double raiz(double n) {
		// The square root is taken as the power 0.5, so a negative n gives NaN; for example
		// raiz(9) is 3.0.
		return Math.pow(n, 0.5);
	}

	public static double raiz(double n, double r) {
		// Because r is a double, 1 / r is floating division; raiz(27, 3) raises 27 to about 0.333,
		// giving about 3, and r of 0 makes the exponent Infinity.
		return Math.pow(n, 1 / r);
	}

	public static double root(double n, double r) {
		return Math.pow(n, 1 / r);
	}

	public static double root(double n) {
		return Math.pow(n, 0.5);
	}

	public static double potencia(double n) {
		// With one argument the exponent defaults to 2, so potencia(3) is 9.0.
		return Math.pow(n, 2);
	}

	public static double potencia(double n, double e) {
		return Math.pow(n, e);
	}

	public static double power(double n, double e) {
		return Math.pow(n, e);
	}

	public static double power(double n) {
		return Math.pow(n, 2);
	}

	public static double seno(double n) {
		// The argument is in radians, so seno(gradosARadianes(90)) gives 1.0.
		return Math.sin(n);
	}

	public static double sine(double n) {
		return Math.sin(n);
	}
	
	public static double coseno(double n) {
		return Math.cos(n);
	}

	public static double cosine(double n) {
		return Math.cos(n);
	}
		
	public static double tangente(double n) {
		return Math.tan(n);
	}

	public static double tangent(double n) {
		return Math.tan(n);
	}

	public static double gradosARadianes(double n) {
		return Math.toRadians(n);
	}

	public static double degreesToRadians(double n) {
		return Math.toRadians(n);
	}

	
	public static double radianesAGrados(double n){
		return Math.toDegrees(n);
	}
	
	public static double radiansToDegrees(double n){
		return Math.toDegrees(n);
	}
	
	public Paquete[] getPaquetes(final StyledText[] texto) {

		// Every package icon is looked up in the album under this folder prefix.
		String ruta = "AIA_LMC_MarcoDeReferencia_Matematica/";

		// A single observer serves all packages, and texto is captured from the enclosing call, so
		// it must stay final.
		IObservador o = new IObservador() {
			@Override
			public void actualizar(Object obj) {
				meterOperadorRemplazando(obj, texto);
			}
		};

		// Each package takes the keyword's "_menu" label, its icon, its "_asistencia" help text
		// and the shared observer.
		return new Paquete[] {
				new Paquete(getPalabra("absoluto_menu"),
						ProductorDeMarcoDeMatematica.album
								.getImagen(ruta + "absoluto.png"),
						getPalabra("absoluto_asistencia"), o),

				new Paquete(getPalabra("raiz_menu"),
						ProductorDeMarcoDeMatematica.album.getImagen(ruta
								+ "raiz.png"), getPalabra("raiz_asistencia"), o),

				new Paquete(getPalabra("potencia_menu"),
						ProductorDeMarcoDeMatematica.album.getImagen(ruta
								+ "potencia.png"), getPalabra("potencia_asistencia"), o),

				new Paquete(getPalabra("seno_menu"),
						ProductorDeMarcoDeMatematica.album.getImagen(ruta
								+ "seno.png"), getPalabra("seno_asistencia"), o),

				new Paquete(getPalabra("coseno_menu"),
						ProductorDeMarcoDeMatematica.album.getImagen(ruta
								+ "coseno.png"), getPalabra("coseno_asistencia"), o),

				new Paquete(getPalabra("tangente_menu"),
						ProductorDeMarcoDeMatematica.album.getImagen(ruta
								+ "tangente.png"), getPalabra("tangente_asistencia"), o) };
	}

}
