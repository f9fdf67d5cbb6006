/*
 * Builds a UML class diagram of the Bridge pattern from classes the user picks, one combo box per
 * role. desplegarPatron creates those combos, and construirClasificador reads them to create the
 * class nodes, the imp attribute and the delegating operation. construirNotas and
 * construirRelaciones then use the nodes, classes and operation stored in fields, so
 * desplegarPatron must run first and construirClasificador before the other two.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.estructurales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Puente extends Patron
{
	/**
	 * Each role keeps the same trio: the combo it was chosen in, the diagram node created for it,
	 * and the Clase taken from that node.
	 */
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	Combo CClasesDeAbstraccion;
	Nodo nodoDeAbstraccion;
	Clase Abstraccion;
	Atributo rol;
	Operacion operacion;
	Nodo nodoDeNotaOperacion;
	Nota notaDeOperacion;
	
	Combo CClasesDeAbstraccionRefinada;
	Nodo nodoDeAbstraccionRefinada;
	Clase AbstraccionRefinada;
	
	Combo CClasesDeImplementador;
	Nodo nodoDeImplementador;
	Clase Implementador;
	
	Combo CClasesDeImplementadorConcretoA;
	Nodo nodoDeImplemetadorConcretoA;
	Clase ImplemetadorConcretoA;
	
	Combo CClasesDeImplementadorConcretoB;
	Nodo nodoDeImplementadorConcretoB;
	Clase ImplemetadorConcretoB;

	public Puente(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) 
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	
	@Override
	protected void construirClasificador() 
	{
		// Coordinates set the starting layout: Cliente at the top left, the abstraction column at
		// x=150, Implementador at x=465, and the refined and concrete classes on a lower row at
		// y=300; only Abstraccion and Implementador pass true.
		nodoDeCliente= crearClaseUbicandola(CClasesDeCliente, false,50,50);
		Cliente= (Clase)nodoDeCliente.getGrafo();
		
		nodoDeAbstraccion= crearClaseUbicandola(CClasesDeAbstraccion, true,150,150);
		Abstraccion= (Clase)nodoDeAbstraccion.getGrafo();
	
		// Gives Abstraccion an attribute "-", "imp" typed with the Implementador combo's text; the
		// same rol becomes the role of the Abstraccion to Implementador association.
		rol= crearAtributoParaLaClaseDada(Abstraccion, new Punto(1,1), true, false, new String[]{"-","imp",CClasesDeImplementador.getText()});
	
		StringBuffer codigo= new StringBuffer();
		// The body calls operacionImp on imp, so the operation delegates to the implementor;
		// construirNotas shows this code in a note.
		codigo.append("imp."+ getClave("operacionImp")+"();");
		operacion= crearOperacionParaLaClaseDada(Abstraccion, "+", getClave("operacion"), "void", false, false, codigo);
		
		nodoDeAbstraccionRefinada= crearClaseUbicandola(CClasesDeAbstraccionRefinada, false,150,300);
		AbstraccionRefinada= (Clase)nodoDeAbstraccionRefinada.getGrafo();
		
		nodoDeImplementador= crearClaseUbicandola(CClasesDeImplementador, true,465,150);
		Implementador= (Clase)nodoDeImplementador.getGrafo();
		
		// Declares the same operacionImp that the two concrete implementors repeat below, passing
		// true where they pass false.
		crearOperacionParaLaClaseDada(Implementador, "+", getClave("operacionImp"), "void", false, true, null);
		
		
		nodoDeImplemetadorConcretoA= crearClaseUbicandola(CClasesDeImplementadorConcretoA,false,350,300);
		ImplemetadorConcretoA= (Clase)nodoDeImplemetadorConcretoA.getGrafo();
		
		crearOperacionParaLaClaseDada(ImplemetadorConcretoA, "+", getClave("operacionImp"), "void", false, false, null);
		
		nodoDeImplementadorConcretoB= crearClaseUbicandola(CClasesDeImplementadorConcretoB,false, 550,300);
		ImplemetadorConcretoB= (Clase)nodoDeImplementadorConcretoB.getGrafo();
		
		crearOperacionParaLaClaseDada(ImplemetadorConcretoB, "+", getClave("operacionImp"), "void", false, false, null);
		
		pizarra.actualizarEnBuffer();
		
		// Lays the concrete implementors out under Implementador before the bottom row is aligned.
		organizarComoJerarquia(Implementador, new AGrafo[]{ImplemetadorConcretoA,ImplemetadorConcretoB});
		
		// Gives the refined abstraction and both concrete implementors the largest Y among them,
		// so the lower row lines up.
		alinearGrafosAlMayorY(new AGrafo[]{AbstraccionRefinada,ImplemetadorConcretoA,ImplemetadorConcretoB});
	}

	@Override
	protected void construirNotas() 
	{
		// Places the note 20 px right of and below Abstraccion's bottom-right corner; with
		// Abstraccion at (150,150), 100 wide and 80 high, it lands at (270,250).
		nodoDeNotaOperacion= crearNotaUbicandola(operacion.getCodigo(), 
				Abstraccion.getPosicionX()+Abstraccion.getAncho()+20, Abstraccion.getPosicionY()+Abstraccion.getAlto()+20);
	}

	@Override
	protected void construirRelaciones() 
	{
		// Links the operation in Abstraccion to its code note.
		Arco arco= crearEnlace(operacion, nodoDeAbstraccion, nodoDeNotaOperacion, 5, 10, "RectaSegmentada");
		
		FabricaDeARelacion f= new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		// Runs from the middle of Cliente's bottom edge to 30 px down Abstraccion's left edge.
		arco = crearRelacion(f, nodoDeCliente, nodoDeAbstraccion, null, new Punto(Cliente.getAncho()/2,Cliente.getAlto()),
				new Punto(0,30), 6, 6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		
		f= new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		// Starts at Abstraccion's right edge and carries rol as the association's role.
		crearRelacion(f, nodoDeAbstraccion, nodoDeImplementador, rol, new Punto(Abstraccion.getAncho(),30), new Punto(0, 30), 5, 6);
		
		f= new FabricaDeGeneralizacion(true, false);
		// Goes from the top middle of the refined abstraction to the bottom middle of Abstraccion.
		crearRelacion(f, 
				nodoDeAbstraccionRefinada, nodoDeAbstraccion, null,
				new Punto(AbstraccionRefinada.getAncho()/2,0),
				new Punto(Abstraccion.getAncho()/2,Abstraccion.getAlto()), 6, 10);
		
		f= new FabricaDeGeneralizacion(true, false);
		// The returned arc is kept because the B implementor's generalization is joined onto it
		// below.
		arco= crearRelacion(f, nodoDeImplemetadorConcretoA, nodoDeImplementador, null,
				new Punto(ImplemetadorConcretoA.getAncho()/2,0),
				new Punto(Implementador.getAncho()/2,Implementador.getAlto()), 6,10);
		
		f= new FabricaDeGeneralizacion(true, false);
		// Merges B's generalization into A's arc to Implementador instead of drawing a separate
		// arrow.
		unirRelaciones(arco, f, nodoDeImplementadorConcretoB, null, new Punto(ImplemetadorConcretoB.getAncho()/2,0), 6);
	}

	@Override
	public void desplegarPatron(Composite plantilla) 
	{
		super.desplegarPatron(plantilla);
		// Each role adds a combo of classes; for refined and concrete roles the first key has an
		// underscore and the second does not.
		CClasesDeCliente=diligenciarRolyComboConClases(plantilla,getClave("Cliente"),getClave("Cliente"));
		CClasesDeAbstraccion= diligenciarRolyComboConClases(plantilla,getClave("Abstraccion"),getClave("Abstraccion"));
		CClasesDeAbstraccionRefinada= diligenciarRolyComboConClases(plantilla,getClave("Abstraccion_Refinada"),
				getClave("AbstraccionRefinada"));
		CClasesDeImplementador= diligenciarRolyComboConClases(plantilla,getClave("Implementador"),getClave("Implementador"));
		CClasesDeImplementadorConcretoA= diligenciarRolyComboConClases(plantilla,getClave("Implementador_ConcretoA"),
				getClave("ImplementadorConcretoA"));
		
		CClasesDeImplementadorConcretoB= diligenciarRolyComboConClases(plantilla,getClave("Implementador_ConcretoB"),
				getClave("ImplementadorConcretoB"));
	}
}
