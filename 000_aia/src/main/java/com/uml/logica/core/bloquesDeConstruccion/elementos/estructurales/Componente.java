package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.fGrafico.logica.patrones.proximity.separador.IOrganizable;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IAnidador;

/**
 * Componente UML: anida en su pizarra propia las clases e interfaces que lo forman, que un
 * organizador puede empacar.
 */
public class Componente extends AClasificador implements IAnidador, IOrganizable {
	static final long serialVersionUID = 1705197201;

	public Componente(Pizarrita contenedor) {
		nombreSimple = "Componente";
		this.contenedor = contenedor;
	}

	protected String getEstereotipo() {
		return "\u00abcomponent\u00bb";
	}
}
