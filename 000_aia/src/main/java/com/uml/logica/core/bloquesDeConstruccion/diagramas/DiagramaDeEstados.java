package com.uml.logica.core.bloquesDeConstruccion.diagramas;

import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import org.eclipse.swt.widgets.Composite;

/**
 * El diagrama de estados UML: el marco grafico cuya pizarra tiene estados y transiciones. Su
 * archivo lleva la extension .des.
 */
public class DiagramaDeEstados extends MarcoGrafico
{
	public static final String EXTENSION = ".des";

	public DiagramaDeEstados(Composite padre, MarcoDeTrabajo marcoDeTrabajo)
	{
		super(padre, marcoDeTrabajo);
	}

	public String getExtension()
	{
		return EXTENSION;
	}
}
