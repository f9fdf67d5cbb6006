package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.AElementoVisual;

import org.eclipse.swt.events.MouseEvent;

/**
 * Eslabon de una cadena que cambia el tamano de un elemento visual cuando se arrastra uno de sus
 * bordes; lo que un eslabon no atiende pasa al siguiente.
 */
public abstract class ARedimensionador implements java.io.Serializable
{
	static final long serialVersionUID = 1705197201;
	/** Distancia en pixeles al borde dentro de la cual se lo toma. */
	public static final int MARGEN = 4;

	protected ARedimensionador siguiente;
	protected AElementoVisual elemento;
	protected boolean activo;

	public ARedimensionador(ARedimensionador siguiente, AElementoVisual elemento)
	{
		this.siguiente = siguiente;
		this.elemento = elemento;
	}

	protected abstract boolean tomaElBorde(int x, int y);

	protected abstract void redimensionar(int x, int y);

	public boolean mouseDown(MouseEvent e)
	{
		activo = tomaElBorde(e.x, e.y);
		if (activo)
			return true;
		return siguiente != null && siguiente.mouseDown(e);
	}

	public boolean mouseMove(MouseEvent e)
	{
		if (activo)
		{
			redimensionar(e.x, e.y);
			return true;
		}
		return siguiente != null && siguiente.mouseMove(e);
	}

	public void mouseUp(MouseEvent e)
	{
		activo = false;
		if (siguiente != null)
			siguiente.mouseUp(e);
	}

	public boolean isActivo()
	{
		return activo || (siguiente != null && siguiente.isActivo());
	}
}
