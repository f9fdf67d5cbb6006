/*
 * Measures a use case by its number of extension points and stores the result back on the use case
 * as its only row, under CasoDeUso_npe. The value is rated on the default ascending range, so 0
 * shows mala, 1 buena and 2 relativa.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;

import java.util.Vector;

public class MedidorDeCasoDeUso extends ArtefactoMedidor {
	static final long serialVersionUID = 1705197202;


	public void realizarMedicion(IMedible artefactoMedible){
		CasoDeUso cm = (CasoDeUso)artefactoMedible;
		Vector mediciones = new Vector();
		
		int npe =determinarNumeroDePuntosDeExtension(cm);
		setMedicion(mediciones,"CasoDeUso_npe",npe,true,null);	
		
		cm.setMediciones(mediciones);   
	}


	private int determinarNumeroDePuntosDeExtension(CasoDeUso cm){
		return cm.getPuntosDeExtension().size();
	}
	
}
