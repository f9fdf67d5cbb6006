/*
 * Computes system-level design metrics for a graph node and stores them on the system that owns
 * it. Efferent and afferent coupling are counted from the arcs among the node's observers, and
 * instability is Ce/(Ce+Ca). The system's container nodes are counted as concrete classes, or as
 * abstract classes plus interfaces, and abstraction is abstract/(abstract+concrete). The six
 * values become Medicion entries that replace the system's measurements.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.jalvebex.diseno.uml.metrica.logica.Medicion;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.patrones.gof.observador.IObservador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.util.List;
import java.util.Vector;

public class MedidorDeSistema extends ArtefactoMedidor
{
	static final long	serialVersionUID	= 1705197202L;
	@Override
	public void realizarMedicion(IMedible artefactoMedible)
	{
		Vector mediciones=new Vector();
		Nodo nm=(Nodo)artefactoMedible;
		// The node's graph must be a Sistema; any other graph type throws ClassCastException here.
		Sistema sm=(Sistema)((Nodo)artefactoMedible).getGrafo();
		int ce=determinarCe(nm);
		int ca=determinarCa(nm);
		float i=determinarI(ce, ca);
		
		int cc=determinarNumeroDeClasesConcretas(sm);
		int nca=detrminarNumeroDeClasesAbstractas(sm);
		float A=determinarA(nca, cc);
		
		setMedicion(mediciones,"Sistema_ce",ce,true,null);
		setMedicion(mediciones,"Sistema_ca",ca,true,null);		
		Medicion medI=setMedicion(mediciones,"Sistema_i",i,true,null);
		// Instability is mapped to an image using the range boundaries 0, 0.4, 0.6 and 1.
		medI.imagen=determinarLaImagenSegunElRango(i,new float[]{0,0.4f,0.6f,1},false);
		setMedicion(mediciones,"Sistema_nca",nca,true,null);		
		setMedicion(mediciones,"Sistema_ncc",cc,true,null);		
		setMedicion(mediciones,"Sistema_a",A,true,null);		
		sm.setMediciones(mediciones);
	}

	private float determinarA(int ca, int cc) 
	{
		int r=ca+cc;
		// With no classifiers the sum is 0 and that 0 is returned, avoiding division by zero; for
		// example 1 abstract and 3 concrete give 1/4 = 0.25.
		return r>0 ? (float)ca/r : r;
	}

	private int determinarClasesOinterface(AClasificador sistema,String clase_0_interface)
	{
		int contador=0;
		List<Nodo> nodos=sistema.getContenedor().getNodos();
		for(int i=0;i<nodos.size();i++)
		{
			AGrafo g=nodos.get(i).getGrafo();
			// The three checks are independent and the string picks the category; any other string
			// counts nothing and returns 0.
			if(g instanceof Interface && clase_0_interface.equals("interface"))
				contador++;
			if(g instanceof Clase && !((Clase)g).isAbstracto() && clase_0_interface.equals("class"))
				contador++;
			if(g instanceof Clase && ((Clase)g).isAbstracto() && clase_0_interface.equals("abstract"))
				contador++;
		}
		return contador;
	}
	
	private int detrminarNumeroDeClasesAbstractas(AClasificador sistema) 
	{
		// Interfaces are counted together with abstract classes.
		return determinarClasesOinterface(sistema,"interface")+determinarClasesOinterface(sistema,"abstract");
	}

	private int determinarNumeroDeClasesConcretas(AClasificador sistema) {

		return determinarClasesOinterface(sistema,"class");
	}

	private float determinarI(int Ce, int Ca) 
	{
		int r=Ca+Ce;
		// Returns 0 when the node has no arcs; for example Ce=2 and Ca=6 give 2/8 = 0.25.
		return r>0? (float)Ce/r : r;
	}

	private int determinarCe(Nodo nm)
	{
		int Ce=0;
		List<IObservador> observadores=nm.getObservadores();			
		for(int i=0;i<observadores.size();i++)
		{
			if(observadores.get(i) instanceof Arco){
				Arco arco=(Arco)observadores.get(i);
				// Compares by identity, so an arc from the node to itself is counted here and also
				// in determinarCa.
				if(arco.getNodoFuente()== nm)
					Ce++;
			}
		}
		return Ce;
	}

	private int determinarCa(Nodo nm)
	{
		int Ca=0;
		List<IObservador> observadores=nm.getObservadores();			
		for(int i=0;i<observadores.size();i++)
		{
			if(observadores.get(i) instanceof Arco){
				Arco arco=(Arco)observadores.get(i);
				if(arco.getNodoObjetivo()== nm)
					Ca++;
			}
		}
		return Ca;
	}
}
