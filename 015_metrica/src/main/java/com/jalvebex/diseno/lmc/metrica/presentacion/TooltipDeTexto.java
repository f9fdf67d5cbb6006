package com.jalvebex.diseno.lmc.metrica.presentacion;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * La ayuda emergente de las celdas de la tabla de metricas, la misma de las metricas de UML.
 */
public class TooltipDeTexto extends com.jalvebex.diseno.uml.metrica.presentacion.TooltipDeTexto
{
	public TooltipDeTexto(Table t, Shell s)
	{
		super(t, s);
	}
}
