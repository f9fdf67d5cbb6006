package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IAnidador;

/**
 * Nodo de emplazamiento UML: anida en su pizarra propia los componentes, interfaces y nodos que
 * se despliegan en el. Se dibuja como una caja con relieve.
 */
public class NodoDeEmplazamiento extends AClasificador implements IAnidador
{
	static final long serialVersionUID = 1705197201;

	static final int RELIEVE = 8;

	public NodoDeEmplazamiento(Pizarrita contenedor)
	{
		nombreSimple = "Nodo";
		this.contenedor = contenedor;
	}

	protected String getEstereotipo()
	{
		return "\u00abdevice\u00bb";
	}

	protected void dibujarCaja(org.eclipse.swt.graphics.GC gc)
	{
		super.dibujarCaja(gc);
		gc.drawPolyline(new int[]{posicionX, posicionY, posicionX + RELIEVE, posicionY - RELIEVE, posicionX + ancho + RELIEVE,
				posicionY - RELIEVE, posicionX + ancho + RELIEVE, posicionY + alto - RELIEVE, posicionX + ancho, posicionY + alto});
		gc.drawLine(posicionX + ancho, posicionY, posicionX + ancho + RELIEVE, posicionY - RELIEVE);
	}
}
