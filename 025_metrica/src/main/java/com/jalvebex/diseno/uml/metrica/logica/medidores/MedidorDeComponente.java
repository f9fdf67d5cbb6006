/*
 * Measures a component by its concrete classes, its abstract elements and the share of abstract
 * elements among all of them. Everything is counted over the nodes in the component's container
 * and stored as the rows Componente_cc, Componente_ca and Componente_a.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.util.List;
import java.util.Vector;

public class MedidorDeComponente extends ArtefactoMedidor {
	static final long serialVersionUID = 1705197202;
	
	
	
	public void realizarMedicion(IMedible artefactoMedible){
		Componente cm = (Componente)artefactoMedible;
		Vector mediciones = new Vector();
		
		int cc = determinarNumeroDeClasesConcretas(cm);
		int ca = detrminarNumeroDeClasesAbstractas(cm);
		float A = determinarA(ca, cc);
		
		setMedicion(mediciones,"Componente_cc",cc,true,null);
		setMedicion(mediciones,"Componente_ca",ca,true,null);
		setMedicion(mediciones,"Componente_a",A,true,null);
		
		cm.setMediciones(mediciones);   
	}
	
	
	/**
	 * Returns ca/(ca+cc). For example, 1 abstract and 3 concrete give 0.25, which the default
	 * range rates mala. With no classes or interfaces at all it returns 0 instead of dividing by
	 * zero.
	 */
	private float determinarA(int ca,int cc){
		int r = ca+cc;
		return r>0?(float)ca/r:r;
	}

	
	
	/**
	 * The selector must be exactly interface, class or abstract; any other string counts nothing.
	 * Each call walks every container node, so one measurement scans the component three times.
	 */
	private int determinarClasesOinterface(AClasificador sistema,String clase_0_interface){
		int contador = 0;
		List<Nodo> nodos = sistema.getContenedor().getNodos();
		for(int i =0;i<nodos.size();i++){
			AGrafo g = ((Nodo)nodos.get(i)).getGrafo();
			if (g instanceof Interface&&clase_0_interface.equals("interface")) contador++;
			if (g instanceof Clase&&!((Clase)g).isAbstracto()&&clase_0_interface.equals("class")) contador++;
			if (g instanceof Clase&&((Clase)g).isAbstracto()&&clase_0_interface.equals("abstract")) contador++;
		}			
		return contador;		
	}

		
	
	/**
	 * Interfaces count as abstract here, alongside Clase elements marked abstract.
	 */
	private int detrminarNumeroDeClasesAbstractas(AClasificador sistema){
		return determinarClasesOinterface(sistema,"interface") + determinarClasesOinterface(sistema,"abstract");
	}


	private int determinarNumeroDeClasesConcretas(AClasificador sistema){
		return  determinarClasesOinterface(sistema,"class");
	}
	

	
}
