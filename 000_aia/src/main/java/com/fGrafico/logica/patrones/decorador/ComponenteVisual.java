package com.fGrafico.logica.patrones.decorador;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.GC;

/**
 * Lo que se dibuja en una pizarra y puede llevar decoradores encima.
 */
public interface ComponenteVisual
{
	void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token);
}
