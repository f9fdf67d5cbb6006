/*
 * Named palette that maps string keys to Color objects and to boolean flags, looked up by key.
 */
package com.garronor;

import java.util.HashMap;

public class Paleta {
	
	private String nombre;
	private HashMap<String,Color> colores;
	private HashMap<String,Boolean> propiedades;
	
	public Paleta(String nombre) {
		this.nombre = nombre;
		colores = new HashMap<String,Color>();
		propiedades = new HashMap<String,Boolean>();
	}
	
	/**
	 * Stores the given object itself, so later edits to it show in the palette. Either branch ends
	 * with the new color under the key.
	 */
	public void setColor(String nombre, Color color) {
		if(colores.containsKey(nombre)) {
			Color colorAnterior = colores.get(nombre);
			colores.replace(nombre,colorAnterior,color);
		} else {
			colores.put(nombre,color);
		}
	}
	
	public Color getColor(String nombre) {
		return colores.get(nombre);
	}
	
	public void setPropiedad(String nombre, boolean valor) {
		if(propiedades.containsKey(nombre)) {
			boolean propiedadAnterior = propiedades.get(nombre);
			propiedades.replace(nombre,propiedadAnterior,valor);
		} else {
			propiedades.put(nombre,valor);
		}
	}
	
	/**
	 * An unknown key gives null from the map, and unboxing that null throws NullPointerException.
	 */
	public boolean getPropiedad(String nombre) {
		return propiedades.get(nombre);
	}
	
	public String getNombre() {
		return nombre;
	}

}
