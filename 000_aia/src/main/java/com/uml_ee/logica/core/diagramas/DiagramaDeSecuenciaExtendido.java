package com.uml_ee.logica.core.diagramas;

import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import org.eclipse.swt.widgets.Composite;

/**
 * Diagrama de secuencia extendido: sus objetos con sus lineas de vida y focos, y los mensajes
 * entre ellos con las sentencias que replican un metodo.
 */
public class DiagramaDeSecuenciaExtendido extends MarcoGrafico
{
	public DiagramaDeSecuenciaExtendido(Composite padre, MarcoDeTrabajo marcoDeTrabajo)
	{
		super(padre, marcoDeTrabajo);
	}

	public String getExtension()
	{
		return ".sec";
	}
}
