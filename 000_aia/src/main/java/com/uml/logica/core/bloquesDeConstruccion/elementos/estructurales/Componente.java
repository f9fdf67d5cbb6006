package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizable;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IAnidador;

import java.util.ArrayList;
import java.util.List;

/**
 * Componente UML: anida en su pizarra propia las clases e interfaces que lo forman, que un
 * organizador puede empacar.
 */
public class Componente extends AClasificador implements IAnidador, IOrganizable {
	static final long serialVersionUID = 1705197201;

	/** La pizarra propia armada en la pizarra donde se dibuja; no se guarda con el diagrama. */
	transient Pizarrita anidada;

	public Componente(Pizarrita contenedor) {
		nombreSimple = "Componente";
		this.contenedor = contenedor;
		redimensionador = new RedimensionadorLateral(new RedimensionadorVertical(null, this), this);
	}

	protected String getEstereotipo() {
		return "\u00abcomponent\u00bb";
	}

	/**
	 * Lo que contiene: dibujado en una pizarra, como un sistema, los nodos de ella que quedan
	 * dentro de su area, puestos en su pizarra propia (oculta); si no, la pizarra que se le dio.
	 */
	public Pizarrita getContenedor() {
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
			for (Nodo nodo : pizarra.getNodos())
				if (nodo.getGrafo() == this) {
					if (anidada == null || anidada.getPizarra().canvas.isDisposed()) {
						anidada = new Pizarrita(new Pizarra(pizarra.canvas, pizarra.getMarcoGrafico()));
						anidada.getPizarra().canvas.setVisible(false);
					}
					List<Nodo> contenidos = new ArrayList<Nodo>();
					for (Nodo n : pizarra.getNodos())
						if (n.getGrafo() != this && n.getGrafo().determinarContenencia(this))
							contenidos.add(n);
					anidada.getPizarra().setNodos(contenidos);
					return anidada;
				}
		}
		return contenedor;
	}
}
