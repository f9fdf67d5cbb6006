/*
 * Measures an interface by its number of behaviour features and its inheritance depth. The results
 * are stored as the rows Interface_no and Interface_p and rated on the default ascending range.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.gui.logica.api.uml.IExtension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class MedidorDeInterface extends ArtefactoMedidor {
	static final long serialVersionUID = 1705197202;
	
	
	public void realizarMedicion(IMedible artefactoMedible){
		Interface cm = (Interface)artefactoMedible;
		Vector mediciones = new Vector();
		
		int no = determinatNumeroDeCaracteristicas(cm.getComportamiento());
		int p = determinarProfundidadEnLaHerencia(cm);
		 
		setMedicion(mediciones,"Interface_no",no,true,null);
		setMedicion(mediciones,"Interface_p",p,true,null);		 
		
		cm.setMediciones(mediciones);   
	}
	
	
	/**
	 * Takes the longest parent path, like the class measurer. Every parent must be an Interface,
	 * and cycles are assumed absent.
	 */
	private int determinarProfundidadEnLaHerencia(Interface cm){
		int p =0;
		for (Iterator i = cm.getExtensiones().iterator();i.hasNext();){
			p=Math.max(p,1+determinarProfundidadEnLaHerencia((Interface)((IExtension)i.next()).getClasificador()));
		}				
		return p;
	}


	private int determinatNumeroDeCaracteristicas(List v){
		return v.size();
	}
	
}
