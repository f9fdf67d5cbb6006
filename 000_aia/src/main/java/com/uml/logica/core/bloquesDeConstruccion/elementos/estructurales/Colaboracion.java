/*
 * Collaboration: a use-case shape whose ellipse is drawn dashed and whose label is one line,
 * "ocurrencia : nombre", or just the name when there is no occurrence.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

/**
 * Colaboracion: una elipse discontinua con "ocurrencia : nombre". Su trazador la lleva al
 * diagrama de clases que la realiza.
 */
public class Colaboracion extends CasoDeUso
{
	static final long serialVersionUID = 1705197201;

	protected String ocurrencia = "";

	public Colaboracion()
	{
		nombreSimple = "Colaboracion";
	}

	public String getOcurrencia()
	{
		return ocurrencia;
	}

	public void setOcurrencia(String ocurrencia)
	{
		// Null is stored as the empty string, so getLineasDelNombre can call length without a null
		// check.
		this.ocurrencia = ocurrencia == null ? "" : ocurrencia;
	}

	protected String[] getLineasDelNombre()
	{
		// Always one line: unlike CasoDeUso, newlines in the name are not split here.
		return new String[]{ocurrencia.length() > 0 ? ocurrencia + " : " + nombreSimple : nombreSimple};
	}

	protected void dibujarElipse(GC gc)
	{
		gc.fillOval(posicionX, posicionY, ancho, alto);
		gc.setLineStyle(SWT.LINE_DASH);
		gc.drawOval(posicionX, posicionY, ancho, alto);
		// Set back to solid so later drawing on the same GC is not dashed.
		gc.setLineStyle(SWT.LINE_SOLID);
	}
}
