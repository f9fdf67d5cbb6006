/*
 * Wraps one classifier node of a pattern. setNodo binds the node and its classifier, after which
 * position, size and imports pass straight through to that classifier.
 */
package com.jalvebex.diseno.uml.patronesPrS.componentes;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Combo;

public class Paca{
	public Nodo nodo;
	public AClasificador clasificador;
	public Operacion[] operaciones;
	public Atributo[] atributos;
	public Combo combo;
	public String nombre;
	

	public Paca(){
		
	}
	public  Paca(String nombre){
		this.nombre = nombre;
	}
	/**
	 * Allocates n empty slots, replacing any earlier glosas array.
	 */
	public void crearGlosas(int n){
		glosas = new Glosa[n];
	}
	public void setNodo(Nodo o){
		nodo = o;
		// Throws ClassCastException when the node's graph is not an AClasificador.
		clasificador = (AClasificador)o.getGrafo();
	}
	
	
	public int getPosX(){
		return clasificador.getPosicionX();
	}
	public void  setPosX(int o){
		clasificador.setPosicionX(o);
	}
	
	
	public int getPosY(){
		return clasificador.getPosicionY();
	}
	public void  setPosY(int o){
		clasificador.setPosicionY(o);
	}
	
	
	
	public int getAncho(){
		return clasificador.getAncho();
	}
	public int getAlto(){
		return clasificador.getAlto();
	}
	
	public String getTexto(){
		// Prefers the combo's current text once a combo is attached, otherwise the name.
		return combo!=null?combo.getText():nombre;
	}
	
	/**
	 * True until setNodo has run; in that state the delegating methods throw NullPointerException.
	 */
	public boolean esNulo(){
		if(clasificador==null){
			return true;
		}
		return false;
	}
	public void setImportacion(String importacion) {
		clasificador.setImportacion(importacion);
	}
	public void setImportaciones(String ... importacione) {
		for(String cad:importacione)
			clasificador.setImportacion(cad);
	}

	public Glosa[] glosas;
}
