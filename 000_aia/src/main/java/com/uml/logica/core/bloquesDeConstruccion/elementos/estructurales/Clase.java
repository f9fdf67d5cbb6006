/*
 * UML class model: a classifier named "Clase" by default. Edit requests open the classifier
 * dialog. Its operation list can be replaced and scanned for an entry point. It holds an optional
 * link to another diagram.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.gui.logica.api.uml.IClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import java.util.List;

import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IPizarra;

public class Clase extends AClasificador implements IClase, IContenedorDeTrazadorRastreador {
	static final long serialVersionUID = 1705197201;

	public Clase() {
		nombreSimple = "Clase";
	}

	public Clase(String nombre) {
		nombreSimple = nombre;
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
		DialogoDeClasificador.editar(this, pizarra);
	}

	/**
	 * Keeps the given list reference, so later changes to the caller's list show up here.
	 */
	public void setComportamiento(List<Operacion> comportamiento) {
		this.comportamiento = comportamiento;
	}

	/**
	 * Si tiene un main estatico, y se puede correr.
	 */
	public boolean tieneMain() {
		// True at the first operation named exactly main with classifier scope. Parameters and
		// return type are not checked.
		for (Operacion o : comportamiento)
			if (o.getNombre().equals("main") && o.isAlcanceDeClasificador())
				return true;
		return false;
	}

	/**
	 * El enlace con otro diagrama de la clase (su maquina de estados), o null.
	 */
	ITrazadorRastreador trazadorRastreador;

	public ITrazadorRastreador getTrazadorRastreador() {
		return trazadorRastreador;
	}

	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador) {
		this.trazadorRastreador = trazadorRastreador;
	}
}
