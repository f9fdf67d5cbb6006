package com.fGrafico.logica.componentes.cargadorDePerfiles;

import com.fGrafico.logica.corazon.grafo.AGrafo;

import org.eclipse.swt.graphics.Image;

/**
 * Perfil con el que se presenta un grafo: nombre, ruta e imagen de su estereotipo, descripcion y
 * categoria.
 */
public class Perfil
{
	String nombre;
	String ruta;
	Image imagen;
	String descripcion;
	String categoria;

	public Perfil(String nombre, String ruta, Image imagen, String descripcion, String categoria)
	{
		this.nombre = nombre;
		this.ruta = ruta;
		this.imagen = imagen;
		this.descripcion = descripcion;
		this.categoria = categoria;
	}

	public Image getImagenDeEstereotipo(AGrafo grafo)
	{
		return imagen;
	}
}
