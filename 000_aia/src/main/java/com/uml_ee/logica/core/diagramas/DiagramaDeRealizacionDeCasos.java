package com.uml_ee.logica.core.diagramas;

import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import org.eclipse.swt.widgets.Composite;

/**
 * Diagrama de realizacion de casos de uso: actores, casos de uso y las colaboraciones que los
 * realizan.
 */
public class DiagramaDeRealizacionDeCasos extends MarcoGrafico
{
	public DiagramaDeRealizacionDeCasos(Composite padre, MarcoDeTrabajo marcoDeTrabajo)
	{
		super(padre, marcoDeTrabajo);
	}

	public String getExtension()
	{
		return ".rea";
	}
}
