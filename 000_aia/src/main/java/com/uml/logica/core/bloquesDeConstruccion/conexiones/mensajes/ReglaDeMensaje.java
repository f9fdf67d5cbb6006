/*
 * Describes the sequence-diagram binding rule to the graphic framework as string tables: the
 * message arc with its class, icon, label and factory class name; the Objeto node with type
 * Interaccion; the uml language with its icon; and one standard source and target pairing.
 * getNombreYTipo gives a node that same name and type only when its graph object's class is named
 * Objeto.
 */
package com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes;

import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;

import fGrafico.INodo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Regla de atado del diagrama de secuencia: un mensaje va de un objeto a otro o a si mismo.
 */
public class ReglaDeMensaje extends AdaptadorAtable
{
	static final long serialVersionUID = 1705197201;

	/**
	 * Prefix for every icon path in this class, e.g. "AIA_UML/objeto.png".
	 */
	public static final String RUTA_BASE = "AIA_UML/";

	public List<String[]> getArcosYReglas()
	{
		return new ArrayList<String[]>(Arrays.<String[]>asList(
				new String[]{"Mensaje", ReglaDeMensaje.class.getName(), RUTA_BASE + "relaciones/mensaje.png", "Mensaje",
						"com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia"}));
	}

	public List<String[]> getNodos()
	{
		return new ArrayList<String[]>(Arrays.<String[]>asList(
				new String[]{"Objeto", "Interaccion", RUTA_BASE + "objeto.png", "Objeto"}));
	}

	public List<String> getInfoDelLenguaje()
	{
		return new ArrayList<String>(Arrays.asList("uml", RUTA_BASE + "uml.png"));
	}

	protected List<String[]> getFuentesContraSusObjetivosEstandar()
	{
		return new ArrayList<String[]>(Arrays.<String[]>asList(
				new String[]{"Estandar", "Objeto", "Interaccion", "Objeto", "Interaccion"}));
	}

	protected String[] getNombreYTipo(INodo nodo)
	{
		// A null node or graph gives null. Matching is by simple class name, so a class called
		// Objeto in any package passes, and a subclass with another name does not.
		if (nodo == null || nodo.getGrafo() == null || !"Objeto".equals(nodo.getGrafo().getClass().getSimpleName()))
			return null;
		return new String[]{"Objeto", "Interaccion"};
	}
}
