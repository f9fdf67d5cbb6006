package com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.util.ArrayList;
import java.util.List;


public class Sistema extends AClasificador {
	static final long serialVersionUID = 1705197201;

	public Sistema() {
		nombreSimple = "Sistema";
		redimensionador = new RedimensionadorLateral(new RedimensionadorVertical(null, this), this);
	}

	/**
	 * Un sistema se estira para encerrar lo que contiene: su caja no baja del tamano que se le dio.
	 */
	protected String getEstereotipo() {
		return "\u00absubsystem\u00bb";
	}

	/**
	 * Se mide por su nodo: el medidor cuenta los arcos que salen de el y los que llegan (Ce, Ca) y
	 * lo que el sistema contiene.
	 */
	public void medir() {
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			for (Nodo nodo : mt.getMarcoGrafico().getPizarra().getNodos())
				if (nodo.getGrafo() == this) {
					nodo.setMedidor(medidor);
					nodo.medir();
				}
	}

	/**
	 * Lo que contiene: los nodos de su pizarra que quedan dentro de su area.
	 */
	public Pizarrita getContenedor() {
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
			for (Nodo nodo : pizarra.getNodos())
				if (nodo.getGrafo() == this)
					return new Pizarrita(pizarra) {
						public List<Nodo> getNodos() {
							List<Nodo> contenidos = new ArrayList<Nodo>();
							for (Nodo n : pizarra.getNodos())
								if (n.getGrafo() != Sistema.this && n.getGrafo().determinarContenencia(Sistema.this))
									contenidos.add(n);
							return contenidos;
						}
					};
		}
		return contenedor;
	}
}
