package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;

import fGrafico.INodo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Las reglas de atado del diagrama de clases UML: sus tipos de relacion (nombre, clase de la
 * regla, icono, etiqueta, clase de la fabrica), sus tipos de nodo (nombre, tipo, icono, tooltip)
 * y el lenguaje. Cada tipo de relacion da sus pares estandar; el lenguaje, como regla del marco,
 * deja ir un arco de cualquier nodo a cualquiera y cada tipo de relacion decide despues.
 */
public class ReglaUML extends AdaptadorAtable {
	static final long serialVersionUID = 1705197201;

	public static final String LENGUAJE = "uml";
	public static final String RUTA_BASE = "AIA_UML/";
	static final String REGLAS = "com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDe";
	static final String FABRICAS = "com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDe";
	static final String ESTANDAR = "Estandar";

	static final String[] CLASIFICADORES = {"Clase", "Interface", "Sistema"};
	static final String[] NODOS = {"Clase", "Interface", "Sistema", "Nota"};

	protected List<String[]> getFuentesContraSusObjetivosEstandar() {
		return pares(NODOS, NODOS);
	}

	private static String[] arco(String nombre, String etiqueta, String fabrica) {
		return new String[]{nombre, REGLAS + nombre, RUTA_BASE + "relaciones/" + nombre.toLowerCase() + ".png",
				etiqueta, fabrica};
	}

	public List<String[]> getArcosYReglas() {
		return new ArrayList<String[]>(Arrays.asList(
				arco("Asociacion", "Asociaci\u00f3n", FABRICAS + "Asociacion"),
				arco("AsociacionUnidireccional", "Asociaci\u00f3n unidireccional", FABRICAS + "AsociacionUnidireccional"),
				arco("Agregacion", "Agregaci\u00f3n", FABRICAS + "Agregacion"),
				arco("Composicion", "Composici\u00f3n", FABRICAS + "Composicion"),
				arco("Generalizacion", "Generalizaci\u00f3n", FABRICAS + "Generalizacion"),
				arco("Realizacion", "Realizaci\u00f3n", FABRICAS + "Realizacion"),
				arco("Dependencia", "Dependencia", FABRICAS + "Dependencia"),
				arco("Enlace", "Enlace a nota",
						"com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace")));
	}

	public List<String[]> getNodos() {
		return new ArrayList<String[]>(Arrays.asList(
				new String[]{"Clase", "Clasificador", RUTA_BASE + "clase.png", "Clase"},
				new String[]{"Interface", "Clasificador", RUTA_BASE + "interface.png", "Interface"},
				new String[]{"Sistema", "Agrupacion", RUTA_BASE + "sistema.png", "Sistema"},
				new String[]{"Nota", "Anotacion", RUTA_BASE + "nota.png", "Nota"}));
	}

	public List<String> getInfoDelLenguaje() {
		return new ArrayList<String>(Arrays.asList(LENGUAJE, RUTA_BASE + "uml.png"));
	}

	/**
	 * El nodo se reconoce por la clase de su grafo: su nombre simple es el nombre de la fila.
	 */
	protected String[] getNombreYTipo(INodo nodo) {
		if (nodo == null || nodo.getGrafo() == null)
			return null;
		String nombre = nodo.getGrafo().getClass().getSimpleName();
		for (String[] fila : getNodos())
			if (fila[0].equals(nombre))
				return new String[]{fila[0], fila[1]};
		return null;
	}

	private String getTipo(String nombre) {
		for (String[] fila : getNodos())
			if (fila[0].equals(nombre))
				return fila[1];
		return null;
	}

	/**
	 * Pares estandar de cada fuente contra cada objetivo.
	 */
	protected List<String[]> pares(String[] fuentes, String[] objetivos) {
		List<String[]> pares = new ArrayList<String[]>();
		for (String f : fuentes)
			for (String o : objetivos)
				pares.add(new String[]{ESTANDAR, f, getTipo(f), o, getTipo(o)});
		return pares;
	}
}
