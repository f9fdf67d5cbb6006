package com.lmmps.logica.core.reglas.conexiones.interacciones;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;

import fGrafico.INodo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * La regla de atado de las interacciones de LMMPS: sus tipos de interaccion (nombre, clase de la
 * regla, icono, etiqueta, clase de la fabrica), sus tipos de elemento (nombre, tipo, icono,
 * tooltip) y el lenguaje. De fabrica, todo elemento interactua con todo elemento.
 */
public class ReglaDeInteraccion extends AdaptadorAtable
{
	static final long serialVersionUID = 1705197201;

	public static final String LENGUAJE = "lmmps";
	public static final String RUTA_BASE = "AIA_LMMPS/";
	static final String ESTANDAR = "Estandar";
	static final String INTERACCIONES = "com.lmmps.logica.core.bloquesDeConstruccion.interacciones.";

	static final String[][] ELEMENTOS = {
			{"Proceso", "Estrategia"}, {"Metodologia", "Estrategia"},
			{"Actividad", "Mecanismo"}, {"ActividadInicial", "Mecanismo"}, {"ActividadFinal", "Mecanismo"},
			{"Fase", "Mecanismo"}, {"Insumo", "Artefacto"}, {"Resultado", "Artefacto"}, {"Interface", "Artefacto"},
			{"Rol", "Participante"}, {"Blando", "Cognitivo"}, {"Duro", "Cognitivo"},
			{"Documento", "Informacional"}, {"Nota", "Informacional"}, {"Texto", "Informacional"},
			{"Indicacion", "Pauta"}};

	private static String[] interaccion(String nombre, String etiqueta, String fabrica)
	{
		return new String[]{nombre, ReglaDeInteraccion.class.getName(),
				RUTA_BASE + "interacciones/" + nombre.toLowerCase() + ".png", etiqueta, INTERACCIONES + fabrica};
	}

	public List<String[]> getArcosYReglas()
	{
		return new ArrayList<String[]>(Arrays.asList(
				interaccion("Flujo", "Flujo", "dinamicas.fabricas.FabricaDeFlujo"),
				interaccion("Generacion", "Generaci\u00f3n", "dinamicas.fabricas.FabricaDeGeneracion"),
				interaccion("Relacion", "Relaci\u00f3n", "estaticas.FabricaDeRelacion"),
				interaccion("Uso", "Uso", "estaticas.fabricas.FabricaDeUso"),
				interaccion("Tenencia", "Tenencia", "estaticas.fabricas.FabricaDeTenencia"),
				interaccion("Realizacion", "Realizaci\u00f3n", "estaticas.fabricas.FabricaDeRealizacion")));
	}

	public List<String[]> getNodos()
	{
		List<String[]> nodos = new ArrayList<String[]>();
		for (String[] e : ELEMENTOS)
			nodos.add(new String[]{e[0], e[1], RUTA_BASE + "elementos/" + e[0].toLowerCase() + ".png", e[0]});
		return nodos;
	}

	public List<String> getInfoDelLenguaje()
	{
		return new ArrayList<String>(Arrays.asList(LENGUAJE, RUTA_BASE + "lmmps.png"));
	}

	/**
	 * El nodo se reconoce por la clase de su grafo: su nombre simple es el nombre de la fila.
	 */
	protected String[] getNombreYTipo(INodo nodo)
	{
		if (nodo == null || nodo.getGrafo() == null)
			return null;
		String nombre = nodo.getGrafo().getClass().getSimpleName();
		for (String[] e : ELEMENTOS)
			if (e[0].equals(nombre))
				return e;
		return null;
	}

	protected List<String[]> getFuentesContraSusObjetivosEstandar()
	{
		List<String[]> pares = new ArrayList<String[]>();
		for (String[] f : ELEMENTOS)
			for (String[] o : ELEMENTOS)
				pares.add(new String[]{ESTANDAR, f[0], f[1], o[0], o[1]});
		return pares;
	}
}
