/*
 * Supplies an emoticon frame of reference, reading every word and image from the language bundle
 * and album held statically by ProductorDeMarcoDeEmoticons. getPaquetes builds nine menu packages,
 * one per emoticon, in the same order as getPalabrasClaves. All nine packages share one observer,
 * which passes the chosen parameter and the target text widgets to meterOperadorRemplazando.
 * Static fields hold the emoticon text under both Spanish and English names.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

public class Emoticons implements IMarcoDeReferecia {	
	/**
	 * Resolves a localized word by key. ResourceBundle.getString throws MissingResourceException
	 * when a key is absent, so every key used in this class must exist in the bundle.
	 */
	private String getPalabra(String codigo) {
		return ProductorDeMarcoDeEmoticons.idioma.getString(codigo);
	}

	public Image getIcono() {
		return ProductorDeMarcoDeEmoticons.album.getImagen("AIA_LMC_MarcoDeReferencia_Emoticons/emoticons.png");
	}


	public String getNombre() {
		return getPalabra("Emoticons");
	}

	public boolean isDeObjetos() {
		return false;
	}

	/**
	 * Keywords follow the same nine-emoticon order as the packages in getPaquetes, so adding an
	 * emoticon needs an entry in both places.
	 */
	public String[] getPalabrasClaves() {
		return new String[] {
				getPalabra("asustada"),
				getPalabra("burla"),
				getPalabra("coqueta"),
				getPalabra("feliz"),
				getPalabra("insegura"),
				getPalabra("llorando"),
				getPalabra("robotica"),
				getPalabra("seria"),
				getPalabra("triste")
				};
	}

	/**
	 * Each package gets a label from the "<name>_menu" key, an image at raiz plus "<name>.png",
	 * and help text from the "<name>_asistencia" key. For example, feliz gives the key feliz_menu
	 * and the image AIA_LMC_MarcoDeReferencia_Emoticons/feliz.png.
	 */
	public Paquete[] getPaquetes(final StyledText[] texto) {
		final String raiz = "AIA_LMC_MarcoDeReferencia_Emoticons/";
		// One observer serves all nine packages, and texto is captured by reference. Every
		// notification therefore works on the same texto array that was given to this call.
		IObservador obs = new IObservador() {
			public void actualizar(Object parametro) {
				Emoticons.this.meterOperadorRemplazando(parametro, texto);
			}
		};
		return new Paquete[] { 
				new Paquete(getPalabra("asustada_menu")		, 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "asustada.png")
						, getPalabra("asustada_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("burla_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "burla.png")
						, getPalabra("burla_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("coqueta_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "coqueta.png")
						, getPalabra("coqueta_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("feliz_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "feliz.png")
						, getPalabra("feliz_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("insegura_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "insegura.png")
						, getPalabra("insegura_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("llorando_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "llorando.png")
						, getPalabra("llorando_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("robotica_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "robotica.png")
						, getPalabra("robotica_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("seria_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "seria.png")
						, getPalabra("seria_asistencia")	, 
						obs),
						
				new Paquete(getPalabra("triste_menu"), 
						ProductorDeMarcoDeEmoticons.album.getImagen(raiz + "triste.png")
						, getPalabra("triste_asistencia")	, 
						obs)
							
				};
	}
	
	/**
	 * Each Spanish name here has an English twin below holding the same string; for example, FELIZ
	 * and HAPPY are both ":-)".
	 */
	public static String ASUSTADA 	= ":-o";
	public static String BURLA 		= ":o)";
	public static String COQUETA 	= ";-)";
	public static String FELIZ 		= ":-)";
	public static String INSEGURA 	= ":-/";
	public static String LLORANDO   = ":\u00b4(";
	public static String ROBOTICA 	= ":|]";
	public static String SERIA	 	= ":-|";
	public static String TRISTE 	= ":-(";
	
	public static String SCARED		= ":-o";
	public static String JOKE		= ":o)";
	public static String WINK		= ";-)";
	public static String HAPPY		= ":-)";
	public static String UNSAFE		= ":-/";
	public static String CRYING		= ":\u00b4(";
	public static String ROBOTIC	= ":|]";
	public static String SERIOUS	= ":-|";
	public static String SAD		= ":-(";

}
