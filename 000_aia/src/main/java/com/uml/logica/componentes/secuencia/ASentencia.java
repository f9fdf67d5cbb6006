package com.uml.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Una sentencia de una secuencia: una o varias lineas de codigo que se muestran, una debajo de
 * otra, a la derecha del foco que la guarda. Su posicion y su tamano los fija organizar.
 */
public abstract class ASentencia extends AGrafo
{
	static final long serialVersionUID = 1705197201;

	public static final int MARGEN = 4;

	protected IAdicionadorDeSentencia contenedor;
	protected Point offset = new Point(0, 0);
	protected boolean creado;
	protected String codigo = "";
	protected int altoDeLinea = 15;

	public boolean isCreado()
	{
		return creado;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	public IAdicionadorDeSentencia getAdicionadorContenedor()
	{
		return contenedor;
	}

	public void setAdicionadorContenedor(IAdicionadorDeSentencia contenedor, Point offset)
	{
		this.contenedor = contenedor;
		this.offset = offset != null ? offset : new Point(0, 0);
	}

	/**
	 * Las lineas de codigo que la sentencia escribe.
	 */
	public abstract List<String> getLineas();

	/**
	 * Rehace el codigo con las lineas de hoy.
	 */
	public void actualizarCodigo()
	{
		codigo = String.join("\n", getLineas());
	}

	public String getCodigo()
	{
		return codigo;
	}

	/**
	 * Ubica la sentencia en (x, y) mas su desplazamiento, la mide y devuelve cuanto baja.
	 */
	public int organizar(GC gc, int x, int y)
	{
		altoDeLinea = gc.getFontMetrics().getHeight();
		setPosicionX(x + offset.x);
		setPosicionY(y + offset.y);
		List<String> lineas = getLineas();
		int ancho = 0;
		for (String s : lineas)
			ancho = Math.max(ancho, gc.textExtent(s).x);
		setAncho(ancho);
		setAlto(lineas.size() * altoDeLinea);
		return getAlto() + offset.y;
	}

	/**
	 * El ancho mas grande que ocupan sus lineas desde la linea de vida.
	 */
	public int getMaximoAncho(IPizarra pizarra)
	{
		return getAncho() + offset.x;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		int y = getPosicionY();
		for (String s : getLineas())
		{
			pintor.drawText(s, getPosicionX(), y, true);
			y += altoDeLinea;
		}
	}

	protected static List<String> lineas(String... lineas)
	{
		List<String> l = new ArrayList<String>();
		for (String s : lineas)
			if (s != null)
				l.add(s);
		return l;
	}
}
