/*
 * Measures a NodoDeEmplazamiento by counting the interfaces, components and NodoDeEmplazamiento
 * elements found directly in its container, each through determinarNumeroDeArtefactos. The rows
 * are built in the order Nodo_ni, Nodo_nc, Nodo_nn, all rated on the default ascending range. They
 * then replace the node's measurement list.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.NodoDeEmplazamiento;

import java.util.Vector;

public class MedidorDeNodoDeEmplazamiento extends ArtefactoMedidor  {
	
	static final long serialVersionUID = 1705197202;
	
	

	public void realizarMedicion(IMedible artefactoMedible){
		NodoDeEmplazamiento nm = (NodoDeEmplazamiento)artefactoMedible;
		Vector mediciones = new Vector();
		
		
		int ni = determinarNumeroDeInterfaces(nm);
		
		setMedicion(mediciones,"Nodo_ni",ni,true,null);
		
		int nc = determinarNumeroDeComponentes(nm);
		
		setMedicion(mediciones,"Nodo_nc",nc,true,null);
		
		int nn = determinarNumeroDeNodos(nm);
		
		setMedicion(mediciones,"Nodo_nn",nn,true,null);
		
		nm.setMediciones(mediciones);
		
		 
	}
		
	
	/**
	 * Uses an instance check, so instances of subclasses of NodoDeEmplazamiento are counted too.
	 */
	private int determinarNumeroDeNodos(NodoDeEmplazamiento nm){
		return determinarNumeroDeArtefactos(nm,NodoDeEmplazamiento.class);
	}


	private int determinarNumeroDeComponentes(NodoDeEmplazamiento nm){
		return determinarNumeroDeArtefactos(nm,Componente.class);
	}


	private int determinarNumeroDeInterfaces(NodoDeEmplazamiento nm){
		return determinarNumeroDeArtefactos(nm,Interface.class);
	}

}
