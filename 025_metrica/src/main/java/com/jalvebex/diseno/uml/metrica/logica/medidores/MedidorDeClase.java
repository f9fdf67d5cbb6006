/*
 * Measures a class by its numbers of structure and behaviour features, both in total and by the
 * visibility strings "-", "#" and "+". It also counts the class's implementations and measures its
 * inheritance depth. Each count becomes a row rated on the default ascending range, and the rows
 * replace the class's measurement list.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.gui.logica.api.uml.IExtension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class MedidorDeClase extends ArtefactoMedidor {
	static final long serialVersionUID = 1705197202;


	public void realizarMedicion(IMedible artefactoMedible){
		Clase cm = (Clase)artefactoMedible;
		Vector mediciones = new Vector();
		
		// Every visibility count gets a fresh iterator because the helper uses up the one it is
		// given. A feature whose visibility is none of the three strings still counts in na or no.
		// For example, 5 attributes with 2 "-" and 1 "+" give napri 2, napro 0, napub 1 and na 5.
		int na = determinatNumeroDeCaracteristicas(cm.getEstructura());
		int napri = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getEstructura().iterator(),"-");    
		int napro = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getEstructura().iterator(),"#");    
		int napub = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getEstructura().iterator(),"+");    

		int no = determinatNumeroDeCaracteristicas(cm.getComportamiento());
		int nopri = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getComportamiento().iterator(),"-");
		int nopro = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getComportamiento().iterator(),"#");
		int nopub = determinarNumeroDeCaracteristicasSegunVisibilidad(cm.getComportamiento().iterator(),"+");
		
		int ni = cm.getImplementaciones().size();
		int p = determinarProfundidadEnLaHerencia(cm);
		
		// The order of these calls sets the order of the rows in the table.
		setMedicion(mediciones,"Clase_ni",ni,true,null);
		setMedicion(mediciones,"Clase_p",p,true,null);
		setMedicion(mediciones,"Clase_na",na,true,null);
		setMedicion(mediciones,"Clase_napri",napri,true,null);
		setMedicion(mediciones,"Clase_napro",napro,true,null);
		setMedicion(mediciones,"Clase_napub",napub,true,null);
		setMedicion(mediciones,"Clase_no",no,true,null);
		setMedicion(mediciones,"Clase_nopri",nopri,true,null);	
		setMedicion(mediciones,"Clase_nopro",nopro,true,null);
		setMedicion(mediciones,"Clase_nopub",nopub,true,null);
		
		cm.setMediciones(mediciones);   
	}

	
	/**
	 * Takes the longest parent path. For example, C extends A and B, and A extends D, gives 2.
	 * Every parent must be a Clase, and the extension graph is assumed to have no cycles.
	 */
	private int determinarProfundidadEnLaHerencia(Clase cm){
		int p =0;
		for (Iterator i = cm.getExtensiones().iterator();i.hasNext();){
			// A class without extensions returns 0, and each parent adds one to its own depth, so
			// the recursion ends only at classes that extend nothing.
			p=Math.max(p,1+determinarProfundidadEnLaHerencia((Clase)((IExtension)i.next()).getClasificador()));
		}				
		return p;
	}


	/**
	 * Compares each visibility with equals, so only an exact string match is counted.
	 */
	private int determinarNumeroDeCaracteristicasSegunVisibilidad(Iterator i,String visibilidad){
		int numero = 0;
		while (i.hasNext()) {
			if (((Caracteristica)i.next()).getVisibilidad().equals(visibilidad)) numero ++;
		}
		return numero;
	}


	private int determinatNumeroDeCaracteristicas(List v){
		return v.size();
	}
	
}
