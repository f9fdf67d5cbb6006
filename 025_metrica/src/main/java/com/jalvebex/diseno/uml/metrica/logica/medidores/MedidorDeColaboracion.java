/*
 * Measures a collaboration by how many Interface and Clase elements sit directly in its container.
 * The results are stored as the rows Colaboracion_ni and Colaboracion_nc, both rated on the
 * default ascending range.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.util.Vector;

public class MedidorDeColaboracion extends ArtefactoMedidor {
	static final long serialVersionUID = 1705197202;


	public void realizarMedicion(IMedible artefactoMedible){
		Colaboracion cm = (Colaboracion)artefactoMedible;
		Vector mediciones = new Vector();
		
		// Both counts use an instance check, so a graph whose type is a subclass of Interface or
		// Clase is counted too. Each count walks the whole node list once.
		int ni = determinarNumeroDeInterfaces(cm);
		int nc = determinarNumeroDeClaces(cm);
		

		setMedicion(mediciones,"Colaboracion_ni",ni,true,null);
		setMedicion(mediciones,"Colaboracion_nc",nc,true,null);

		cm.setMediciones(mediciones);   
	}


	private int determinarNumeroDeInterfaces(Colaboracion cm){
		 return determinarNumeroDeArtefactos(cm,Interface.class);		
	}


	private int determinarNumeroDeClaces(Colaboracion cm){
		return determinarNumeroDeArtefactos(cm,Clase.class);
	}

}
