package com.uml.logica.core.bloquesDeConstruccion.diagramas;

import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IMotor;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import org.eclipse.swt.widgets.Composite;

/**
 * El marco grafico de un diagrama de clases UML.
 */
public class DiagramaDeClases extends MarcoGrafico {
	/**
	 * El motor de codigo escogido en la barra, o null.
	 */
	public static IMotor motor;

	public DiagramaDeClases(Composite padre, MarcoDeTrabajo marcoDeTrabajo) {
		super(padre, marcoDeTrabajo);
	}

	public String getExtension() {
		return ".cla";
	}
}
