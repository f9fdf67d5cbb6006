/*
 * Factory that stores a name and an image path at construction and builds every Indicacion from
 * that same pair, so each distinct pauta needs its own factory instance.
 */
package com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.pauta.fabricas;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.FabricaDeElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.pauta.Indicacion;

public class FabricaDeIndicacion extends FabricaDeElemento
{
	String nombre, rutaDeImagen;

	public FabricaDeIndicacion(Pizarra pizarra, String nombre, String rutaDeImagen)
	{
		super(pizarra);
		this.nombre = nombre;
		this.rutaDeImagen = rutaDeImagen;
	}

	protected AElemento crearElemento()
	{
		return new Indicacion(nombre, rutaDeImagen);
	}
}
