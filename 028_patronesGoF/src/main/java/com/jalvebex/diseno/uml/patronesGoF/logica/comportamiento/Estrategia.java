/*
 * Builds a Strategy pattern diagram from classes picked in combo boxes. desplegarPatron fills one
 * combo per role, and construirClasificador places a context, an abstract strategy and three
 * concrete strategies with their operations. construirRelaciones then draws an aggregation from
 * the context and one generalization tree joining the three concrete classes. construirNotas adds
 * nothing. The methods communicate through the role fields, so the combos must exist before the
 * classes are built, and the nodes must exist before the relations are drawn.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Estrategia extends Patron {

	/**
	 * Each role keeps its combo, the node placed on the board and the Clase cast from that node.
	 */
	Combo CClasesDeContexto;
	Nodo nodoDeContexto;
	Clase Contexto;
	
	/**
	 * Attribute of Contexto named from key estrategia and typed by the text of the strategy combo;
	 * it is passed to the aggregation in construirRelaciones.
	 */
	Atributo rol;
	
	
	Combo CClasesDeEstrategia;
	Nodo nodoDeEstrategia;
	Clase Estrategia;
	
	Combo CClasesDeEstrategiaConcretaA;
	Nodo nodoDeEstrategiaConcretaA;
	Clase EstrategiaConcretaA;
	
	Combo CClasesDeEstrategiaConcretaB;
	Nodo nodoDeEstrategiaConcretaB;
	Clase EstrategiaConcretaB;
	
	Combo CClasesDeEstrategiaConcretaC;
	Nodo nodoDeEstrategiaConcretaC;
	Clase EstrategiaConcretaC;
	
	public Estrategia (MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		super (mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}


	protected void construirClasificador() {
	
		nodoDeContexto = crearClaseUbicandola(CClasesDeContexto, false, 50, 50); 
		Contexto = (Clase)nodoDeContexto.getGrafo();
		
		rol = crearAtributoParaLaClaseDada(Contexto, new Punto(1, 1), true, false, new String[]{"-", getClave("estrategia"), CClasesDeEstrategia.getText()});
		
		// Contexto gets a public void operation with no parameters and no body text.
		crearOperacionParaLaClaseDada(Contexto, "+", getClave("interfaceDelContexto"), null, "void", false, false, null);

		// The strategy class sits at x 465, the same column as EstrategiaConcretaB, while A and C
		// sit 250 to either side at 215 and 715.
		nodoDeEstrategia = crearClaseUbicandola(CClasesDeEstrategia, true, 465, 50);
		Estrategia = (Clase)nodoDeEstrategia.getGrafo();
		
		// The operation declared here is repeated on each concrete class; only this call passes
		// true as the second-to-last flag.
		crearOperacionParaLaClaseDada(Estrategia, "+", getClave("interfaceDelAlgoritmo"), null, "void", false, true, null);
		
		nodoDeEstrategiaConcretaA = crearClaseUbicandola(CClasesDeEstrategiaConcretaA, false, 215, 240);
		EstrategiaConcretaA = (Clase)nodoDeEstrategiaConcretaA.getGrafo();
		
		crearOperacionParaLaClaseDada(EstrategiaConcretaA, "+", getClave("interfaceDelAlgoritmo"), null, "void", false, false, null);
		
		nodoDeEstrategiaConcretaB = crearClaseUbicandola(CClasesDeEstrategiaConcretaB, false, 465, 240);
		EstrategiaConcretaB = (Clase)nodoDeEstrategiaConcretaB.getGrafo();
		
		crearOperacionParaLaClaseDada(EstrategiaConcretaB, "+", getClave("interfaceDelAlgoritmo"), null, "void", false, false, null);
		
		nodoDeEstrategiaConcretaC = crearClaseUbicandola(CClasesDeEstrategiaConcretaC, false, 715, 240);
		EstrategiaConcretaC = (Clase)nodoDeEstrategiaConcretaC.getGrafo();
		
		crearOperacionParaLaClaseDada(EstrategiaConcretaC, "+", getClave("interfaceDelAlgoritmo"), null, "void", false, false, null);

					
		pizarra.actualizarEnBuffer();
		
		organizarComoJerarquia(Estrategia, new AGrafo[]{EstrategiaConcretaA, EstrategiaConcretaB, EstrategiaConcretaC});
	}
	
	/**
	 * Left empty: no note is drawn for this pattern.
	 */
	protected void construirNotas() {
		
	}

	protected void construirRelaciones() {
		FabricaDeARelacion f = new FabricaDeAgregacion("RectaSegmentada", true, false);
		// Aggregation from Contexto to Estrategia carrying rol, leaving at x equal to Contexto's
		// width and arriving at x 0, both 30 down.
		Arco arco = crearRelacion(f, nodoDeContexto, nodoDeEstrategia, rol, new Punto(Contexto.getAncho(), 30), new Punto(0, 30), 5, 6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		
		f = new FabricaDeGeneralizacion(true, false);
		// Generalization from the top middle of EstrategiaConcretaA to the bottom middle of
		// Estrategia; for a width of 130 both x offsets are 65.
		arco =  crearRelacion(f, nodoDeEstrategiaConcretaA, nodoDeEstrategia, null, new Punto(EstrategiaConcretaA.getAncho() / 2, 0), (new Punto(Estrategia.getAncho() / 2, Estrategia.getAlto())), 6, 10);

		f = new FabricaDeGeneralizacion(true, false);
		// B's branch is joined onto A's arc instead of getting its own arc to Estrategia.
		unirRelaciones(arco, f, nodoDeEstrategiaConcretaB, null, new Punto(EstrategiaConcretaB.getAncho() / 2, 0), 6);

		pizarra.actualizarEnBuffer();
		
		f = new FabricaDeGeneralizacion(true, false);
		// The result of unirRelaciones is not kept, so arco still holds A's generalization and C
		// joins the same arc as B; its last argument is 5 rather than 6.
		unirRelaciones(arco, f, nodoDeEstrategiaConcretaC, null, new Punto(EstrategiaConcretaC.getAncho() / 2, 0), 5);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla) {
		super.desplegarPatron(plantilla);
		
		// Every combo must be assigned here before construirClasificador reads getText() from the
		// context and strategy combos and creates the classes.
		CClasesDeContexto = diligenciarRolyComboConClases(plantilla, getClave("Contexto"), getClave("Contexto"));
		CClasesDeEstrategia = diligenciarRolyComboConClases(plantilla, getClave("Estrategia"), getClave("Estrategia"));
		CClasesDeEstrategiaConcretaA = diligenciarRolyComboConClases(plantilla, getClave("Estrategia_ConcretaA"), getClave("EstrategiaConcretaA"));
		CClasesDeEstrategiaConcretaB = diligenciarRolyComboConClases(plantilla, getClave("Estrategia_ConcretaB"), getClave("EstrategiaConcretaB"));
		CClasesDeEstrategiaConcretaC = diligenciarRolyComboConClases(plantilla, getClave("Estrategia_ConcretaC"), getClave("EstrategiaConcretaC"));
	
	}
}
