/*
 * Bundles an operator string with its image, help text and observer; ejecutar hands its argument
 * straight to that observer's actualizar.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia;

import org.eclipse.swt.graphics.Image;

public class Paquete{
	public Image imagen;
	public String operador;
	public String asistencia;
	public IObservador observador;

	public Paquete(String operador, Image imagen, String asistencia, IObservador observador) {
		this.operador=operador;
		this.imagen=imagen;
		this.asistencia=asistencia;
		this.observador = observador;
	}
	
	public void ejecutar(Object obj) {
		observador.actualizar(obj);
	}

}
