/*
 * Keeps application-wide look-and-feel state in static members: a registry of named Paleta objects
 * with one marked current, window sizes, plain RGB Color constants and ready-made SWT colors.
 * Palettes are appended to and removed from the list, looked up by name, and made current by
 * posicionarPaleta. All SWT colors are built once, when the class initializes, using the Display
 * of the calling thread. Every one of them that is created with new is released together by
 * dispose().
 */
package com.garronor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * All members are static, so any state set here is shared by every caller in the class loader,
 * with no synchronization.
 */
public class LandF {
	
	/**
	 * Null until posicionarPaleta finds a name match. removerPaleta does not clear it, so it can
	 * keep pointing to a palette that is no longer in the list.
	 */
	public static Paleta paletaActual;
	/**
	 * Duplicates are allowed because adicionarPaleta appends without checking names. With two
	 * palettes of the same name, getPaleta returns one and posicionarPaleta selects the other.
	 */
	public static List<Paleta> paletas = new ArrayList<Paleta>();
	
	public static void adicionarPaleta(Paleta paleta) {
		paletas.add(paleta);
	}
	
	/**
	 * Paleta does not override equals, so removal matches by identity: only the very instance that
	 * was added is removed, first occurrence only, and true means it was found.
	 */
	public static boolean removerPaleta(Paleta paleta) {
		return paletas.remove(paleta);
	}
	
	/**
	 * Returns the first palette whose name equals nombre, or null if none matches or nombre is
	 * null. A registered palette with a null name throws NullPointerException when the loop
	 * reaches it.
	 */
	public static Paleta getPaleta(String nombre) {
		for(Paleta paleta_i : paletas) {
			if(paleta_i.getNombre().equals(nombre))
				return paleta_i;
		}
		return null;
	}
	
	/**
	 * Unlike getPaleta, the loop does not stop at a match, so with duplicate names the last one in
	 * the list becomes current. When nothing matches, paletaActual keeps its previous value.
	 */
	public static void posicionarPaleta(String nombre) {
		for(Paleta paleta_i : paletas) {
			if(paleta_i.getNombre().equals(nombre))
				paletaActual = paleta_i;
		}
	}
	
	/**
	 * Dimensiones del Wizard, en Pixeles
	 */
	public static int ANCHO_DE_WIZARD = 600;
	/**
	 * These sizes are not final, so any code can change them at run time, and every later reader
	 * sees the new value.
	 */
	public static int ALTO_DE_WIZARD = 415;

	/**
	 * Dimensiones de la Ventana de Preferencias, en Pixeles
	 */
	public static int ANCHO_DE_PREFERENCIAS = 700;
	public static int ALTO_DE_PREFERENCIAS = 500;
	
	/**
	 * Plain Color constants need no disposing. final fixes only the reference; since r, g and b
	 * are public, setColor or setCadColor on one of them changes it for every user.
	 */
	public static final Color COLOR_DE_FONDO = new Color(255,255,238);
	public static final Color COLOR_DE_BORDE = new Color(0,0,0);
	public static final Color COLOR_DE_LINEA = new Color(128,64,0);
	
	/**
	 * Define el color de un tab deshabilitado.
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_TAB_DESHABILITADO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,250);
	/**
	 * The SWT_COLOR_DE_BOTON_* fields below read this value during class initialization. It is
	 * declared before them, so it is already set when they run.
	 */
	public static final Color COLOR_DE_FONDO_CLARO = new Color(255,255,238);
	public static final Color COLOR_TRASPARENTE = new Color(255,255,255);
	public static final Color COLOR_DE_BARRA = new Color(255,255,238);
	public static final Color COLOR_DE_FUENTE = new Color(0,0,0);
	
	public static final Color COLOR_DE_LINEA_CFL = new Color(128,64,0);
	/**
	 * These three hold the same RGB values as SWT_COLOR_DE_SELECCION, SWT_COLOR_DE_ESCOGENCIA and
	 * SWT_COLOR_DE_SOBREPASO, but each pair is two separate objects, so changing one does not
	 * change the other.
	 */
	public static final Color COLOR_DE_SELECCION = new Color(255,255,140);
	public static final Color COLOR_DE_ESCOGENCIA = new Color(200,200,200);
	public static final Color COLOR_DE_SOBREPASO = new Color(45,190,255);
	
	/**
	 * Colores para mostrar en pantalla
	 */
	public static final Color COLOR_TEXTO = new Color(0,0,70);
	public static final Color COLOR_BACKGROUND = new Color(255,255,255);
	public static final Color COLOR_DE_MARCO = new Color(245,245,245);
	public static final Color COLOR_LUMINOSO = new Color(235,235,235);
	public static final Color COLOR_DE_SOMBRA = new Color(170,170,170);
	public static final Color COLOR_LUMINOSO_DE_BARRA = new Color(238,238,198);
	public static final Color COLOR_SOMBRA_DE_BARRA = new Color(220,220,200);
	public static final Color COLOR_DE_FONDO_DE_DESPLAZADOR = new Color(250,250,250);
	public static final Color COLOR_LUMINOSO_DE_DESPLAZADOR = new Color(215,215,215);
	public static final Color COLOR_OSCURO_DE_DESPLAZADOR = new Color(205,205,205);
	public static final Color COLOR_DE_FONDO_DE_TAB = new Color(235,235,195);
	public static final Color COLOR_DE_CONTORNO_DE_TAB = new Color(240,240,210);
	public static final Color COLOR_DE_CONTORNO = new Color(190,190,200);
	public static final Color COLOR_DE_CODIGO = new Color(200,75,0);
	public static final Color COLOR_DE_COMENTARIO = new Color(128,128,64);
	public static final Color COLOR_DE_PROPIEDAD = new Color(158,178,203);
	public static final Color COLOR_DE_COGEDOR = new Color(200,200,200);
	public static final Color COLOR_DE_PIZARRA = new Color(255,255,255);
	public static final Color BLANCO = new Color(254,254,254);
	public static final Color ROJO = new Color(153,0,0);
	public static final Color GRIS_CLARO = new Color(240,240,240);
	
	/**
	 * Colores para elementos de SWT
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,253);
	/**
	 * Display.getCurrent() returns null on a thread that has no Display, and this line
	 * dereferences it. The class must therefore first be used on the UI thread after the Display
	 * exists; otherwise initialization fails with ExceptionInInitializerError and the class stays
	 * unusable. A system color belongs to its Display and must not be disposed by the application,
	 * which is why dispose() leaves this one alone.
	 */
	public static final org.eclipse.swt.graphics.Color SWT_FONDO_TRANSPARENTE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	public static final org.eclipse.swt.graphics.Color SWT_BLANCO_REAL = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,255);
	public static final org.eclipse.swt.graphics.Color SWT_BLANCO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),254,254,254);
	public static final org.eclipse.swt.graphics.Color SWT_BLANCO_DE_DIALOGO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),242,251,253);
	public static final org.eclipse.swt.graphics.Color SWT_SOMBRA_OSCURA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),190,190,190);
	public static final org.eclipse.swt.graphics.Color SWT_SOMBRA_CLARA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),220,220,220);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_SELECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,140);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_ESCOGENCIA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),200,200,200);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_SOBREPASO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),45,190,255);	
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_SOBREPASO_NO_PERMITIDO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,81,168);
	/**
	 * Computed once, at class load, from COLOR_DE_FONDO_CLARO: (255,255,238) minus (10,10,25)
	 * gives (245,245,213). Later changes to that Color are not reflected here.
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BOTON_DOS = new org.eclipse.swt.graphics.Color(null,LandF.COLOR_DE_FONDO_CLARO.r-10, LandF.COLOR_DE_FONDO_CLARO.g-10, LandF.COLOR_DE_FONDO_CLARO.b-25);
	/**
	 * Copies COLOR_DE_PIZARRA, giving (255,255,255).
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BOTON_TRES = new org.eclipse.swt.graphics.Color(null,LandF.COLOR_DE_PIZARRA.r, LandF.COLOR_DE_PIZARRA.g, LandF.COLOR_DE_PIZARRA.b);
	/**
	 * Takes 17 off the blue of COLOR_DE_FONDO_CLARO, so (255,255,238) becomes (255,255,221). SWT
	 * rejects components outside 0 to 255, so a base color with blue below 25 would make class
	 * initialization fail.
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BOTON_CUATRO = new org.eclipse.swt.graphics.Color(null,LandF.COLOR_DE_FONDO_CLARO.r, LandF.COLOR_DE_FONDO_CLARO.g, LandF.COLOR_DE_FONDO_CLARO.b-17);

	
	/**
	 * Colores para elementos del Gantt  de SWT
	 */
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_RENGLON_ESCOGIDO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,200);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_CALENDARIO_AÑOS = new org.eclipse.swt.graphics.Color(Display.getCurrent(),112,146,190);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_CALENDARIO_MESES = new org.eclipse.swt.graphics.Color(Display.getCurrent(),112,190,140);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_CALENDARIO_SEMANAS = new org.eclipse.swt.graphics.Color(Display.getCurrent(),185,122,87);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_CALENDARIO_DIAS = new org.eclipse.swt.graphics.Color(Display.getCurrent(),128,128,255);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_CASILLAS = new org.eclipse.swt.graphics.Color(Display.getCurrent(),227,227,227);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_SEPARACION_MESES = new org.eclipse.swt.graphics.Color(Display.getCurrent(),245,238,205);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_DE_LINEA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),112,146,210);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_DE_LINEA_BAJA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),130,200,130);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_DE_LINEA_NORMAL = new org.eclipse.swt.graphics.Color(Display.getCurrent(),130,130,200);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_DE_LINEA_ALTA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),200,130,130);

	public static final org.eclipse.swt.graphics.Color SWT_COLOR_GANTT_DE_ENCUADRE = new org.eclipse.swt.graphics.Color(Display.getCurrent(),153,217,234);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA_DE_PROGRESO_AVANCE = new org.eclipse.swt.graphics.Color(Display.getCurrent(),50,200,255);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA_DE_PROGRESO_FALLIDO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,200,200);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA_DE_PROGRESO_FONDO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),251,251,251);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_FUENTE_DE_MENSAJE = new org.eclipse.swt.graphics.Color(Display.getCurrent(),0,102,204);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_FUENTE_DE_FORMA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),0,102,204);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_FUENTE_DE_GRUPO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),0,51,102);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BACKGROUND_SUAVE = new org.eclipse.swt.graphics.Color(Display.getCurrent(),240,238,250);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_CABEZA_DE_DIALOGO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),250,250,255);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_CUERPO_DE_DIALOGO = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,250);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_CABEZA_DE_SECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),250,255,255);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_LINEA_DE_SECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),120,150,180);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DEGRADE_1_DE_SEPARADOR_DE_SECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),240,240,240);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DEGRADE_2_DE_SEPARADOR_DE_SECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),248,248,248);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DEGRADE_3_DE_SEPARADOR_DE_SECCION = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,255);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_AYUDA_DE_FORMA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),250,243,213);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_AYUDA_PIZARRA_DE_FORMA = new org.eclipse.swt.graphics.Color(Display.getCurrent(),255,255,252);

	/**
	 * Releases the OS resources of every SWT color this class creates with new.
	 * SWT_FONDO_TRANSPARENTE is skipped because it is a Display system color. The final fields
	 * still refer to the disposed colors afterwards, so call this only once nothing will draw with
	 * them. A new SWT color field needs a matching line here, or it is never released.
	 */
	public static void dispose() {
		LandF.SWT_COLOR_DE_TAB_DESHABILITADO.dispose();
		LandF.SWT_COLOR_DE_BARRA.dispose();
		LandF.SWT_BLANCO_DE_DIALOGO.dispose();
		LandF.SWT_BLANCO_REAL.dispose();
		LandF.SWT_BLANCO.dispose();
		LandF.SWT_SOMBRA_OSCURA.dispose();
		LandF.SWT_SOMBRA_CLARA.dispose();
		LandF.SWT_COLOR_DE_SELECCION.dispose();
		LandF.SWT_COLOR_DE_ESCOGENCIA.dispose();
		LandF.SWT_COLOR_DE_SOBREPASO.dispose();
		LandF.SWT_COLOR_DE_BOTON_DOS.dispose();
		LandF.SWT_COLOR_DE_BOTON_TRES.dispose();
		LandF.SWT_COLOR_DE_BOTON_CUATRO.dispose();
		LandF.SWT_COLOR_GANTT_RENGLON_ESCOGIDO.dispose();
		LandF.SWT_COLOR_GANTT_CALENDARIO_AÑOS.dispose();
		LandF.SWT_COLOR_GANTT_CALENDARIO_MESES.dispose();
		LandF.SWT_COLOR_GANTT_CALENDARIO_SEMANAS.dispose();
		LandF.SWT_COLOR_GANTT_CALENDARIO_DIAS.dispose();
		LandF.SWT_COLOR_GANTT_CASILLAS.dispose();
		LandF.SWT_COLOR_DE_SOBREPASO_NO_PERMITIDO.dispose();
		LandF.SWT_COLOR_GANTT_SEPARACION_MESES.dispose();
		LandF.SWT_COLOR_GANTT_DE_LINEA.dispose();
		LandF.SWT_COLOR_GANTT_DE_LINEA_BAJA.dispose();
		LandF.SWT_COLOR_GANTT_DE_LINEA_NORMAL.dispose();
		LandF.SWT_COLOR_GANTT_DE_LINEA_ALTA.dispose();
		LandF.SWT_COLOR_GANTT_DE_ENCUADRE.dispose();
		LandF.SWT_COLOR_DE_BARRA_DE_PROGRESO_AVANCE.dispose();
		LandF.SWT_COLOR_DE_BARRA_DE_PROGRESO_FALLIDO.dispose();
		LandF.SWT_COLOR_DE_BARRA_DE_PROGRESO_FONDO.dispose();
		LandF.SWT_COLOR_DE_FUENTE_DE_MENSAJE.dispose();
		LandF.SWT_COLOR_DE_FUENTE_DE_FORMA.dispose();
		LandF.SWT_COLOR_DE_FUENTE_DE_GRUPO.dispose();
		LandF.SWT_COLOR_DE_BACKGROUND_SUAVE.dispose();
		LandF.SWT_COLOR_DE_CUERPO_DE_DIALOGO.dispose();
		LandF.SWT_COLOR_DE_CABEZA_DE_DIALOGO.dispose();
		LandF.SWT_COLOR_DE_CABEZA_DE_SECCION.dispose();
		LandF.SWT_COLOR_DE_LINEA_DE_SECCION.dispose();
		LandF.SWT_COLOR_DEGRADE_1_DE_SEPARADOR_DE_SECCION.dispose();
		LandF.SWT_COLOR_DEGRADE_2_DE_SEPARADOR_DE_SECCION.dispose();
		LandF.SWT_COLOR_DEGRADE_3_DE_SEPARADOR_DE_SECCION.dispose();
		LandF.SWT_COLOR_DE_AYUDA_DE_FORMA.dispose();
		LandF.SWT_COLOR_DE_AYUDA_PIZARRA_DE_FORMA.dispose();
	}
	
}
