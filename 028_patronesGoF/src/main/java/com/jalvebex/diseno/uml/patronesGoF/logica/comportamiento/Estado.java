/*
 * Builds a State pattern diagram on the board from classes picked in combo boxes. desplegarPatron
 * fills one combo per role. construirClasificador places a context class, an abstract state and
 * two concrete states with their operations. construirNotas attaches a note showing the body of
 * the context's request, and construirRelaciones links the classes with an aggregation and a
 * generalization tree. The methods share the role fields, so they must run in that order, because
 * each one reads nodes or classes set by an earlier one.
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
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Estado extends Patron {

	/**
	 * Each role keeps three fields: the combo where the user picks a class, the board node created
	 * for it, and the Clase cast from that node.
	 */
	Combo CClasesDeContexto;
	Nodo nodoDeContexto;
	Clase Contexto;
	
	/**
	 * Attribute of Contexto whose type is the class chosen for the state role; it is passed to the
	 * aggregation in construirRelaciones.
	 */
	Atributo rol;
	
	Operacion peticion;
	Nodo nodoDeNotaPeticion;
	Nota notaDePeticion;
	
	Combo CClasesDeEstado;
	Nodo nodoDeEstado;
	Clase Estado;
	
	Combo CClasesDeEstadoConcretoA;
	Nodo nodoDeEstadoConcretoA;
	Clase EstadoConcretoA;
	
	Combo CClasesDeEstadoConcretoB;
	Nodo nodoDeEstadoConcretoB;
	Clase EstadoConcretoB;

	
	public Estado (MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		super (mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}


	protected void construirClasificador() {
	
		nodoDeContexto = crearClaseUbicandola(CClasesDeContexto, false, 50, 50); 
		Contexto = (Clase)nodoDeContexto.getGrafo();
		
		// The array gives visibility, name and type, so with a state class named Foo this becomes
		// a "-" attribute named from key estado of type Foo; the state combo must already hold a
		// choice here.
		rol = crearAtributoParaLaClaseDada(Contexto, new Punto(1, 1), true, false, new String[]{"-", getClave("estado"), CClasesDeEstado.getText()});
		
		// The request body is built as text ("estado.manejar();" once both keys resolve) and
		// stored with the operation, so construirNotas can show it through getCodigo().
		StringBuffer codigo = new StringBuffer();
		codigo.append(getClave("estado") + "." + getClave("manejar") + "();");
		peticion = crearOperacionParaLaClaseDada(Contexto, "+", getClave("peticion"), "void", false, false, codigo);

		nodoDeEstado = crearClaseUbicandola(CClasesDeEstado, true, 365, 50);
		Estado = (Clase)nodoDeEstado.getGrafo();
		
		crearOperacionParaLaClaseDada(Estado, "+", getClave("manejar"), null, "void", false, true, null);
		
		nodoDeEstadoConcretoA = crearClaseUbicandola(CClasesDeEstadoConcretoA, false, 215, 240);
		EstadoConcretoA = (Clase)nodoDeEstadoConcretoA.getGrafo();
		
		crearOperacionParaLaClaseDada(EstadoConcretoA, "+", getClave("manejar"), null, "void", false, false, null);
		
		nodoDeEstadoConcretoB = crearClaseUbicandola(CClasesDeEstadoConcretoB, false, 500, 240);
		EstadoConcretoB = (Clase)nodoDeEstadoConcretoB.getGrafo();
		
		crearOperacionParaLaClaseDada(EstadoConcretoB, "+", getClave("manejar"), null, "void", false, false, null);

		pizarra.actualizarEnBuffer();
		
		organizarComoJerarquia(Estado, new AGrafo[]{EstadoConcretoA, EstadoConcretoB});
	}
	
	protected void construirNotas() {
		// The note goes under Contexto with a 20-unit gap: for Contexto at y 50 with height 80 it
		// starts at y 150.
		nodoDeNotaPeticion = crearNotaUbicandola(peticion.getCodigo(), Contexto.getPosicionX(), Contexto.getPosicionY() + Contexto.getAlto() + 20);
	}

	protected void construirRelaciones() {
		Arco arco = crearEnlace(peticion, nodoDeContexto, nodoDeNotaPeticion, 6, 10, null);
		
		FabricaDeARelacion f = new FabricaDeAgregacion("RectaSegmentada", true, false);
		// Aggregation from Contexto to Estado, carrying rol; the start offset uses Contexto's
		// width as x and the end offset uses 0, both 30 down.
		arco = crearRelacion(f, nodoDeContexto, nodoDeEstado, rol, new Punto(Contexto.getAncho(), 30), new Punto(0, 30), 5, 6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		
		f = new FabricaDeGeneralizacion(true, false);
		// Generalization from the top middle of EstadoConcretoA to the bottom middle of Estado;
		// integer division means a width of 121 gives x 60.
		arco =  crearRelacion(f, nodoDeEstadoConcretoA, nodoDeEstado, null, new Punto(EstadoConcretoA.getAncho() / 2, 0), (new Punto(Estado.getAncho() / 2, Estado.getAlto())), 6, 10);

		f = new FabricaDeGeneralizacion(true, false);
		// EstadoConcretoB's generalization is joined onto the arc just made for EstadoConcretoA
		// rather than drawn as a separate arc to Estado.
		unirRelaciones(arco, f, nodoDeEstadoConcretoB, null, new Punto(EstadoConcretoB.getAncho() / 2, 0), 6);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla) {
		super.desplegarPatron(plantilla);
		
		// All four combos must be assigned here before construirClasificador, which calls
		// getText() on them.
		CClasesDeContexto = diligenciarRolyComboConClases(plantilla, getClave("Contexto"), getClave("Contexto"));
		CClasesDeEstado = diligenciarRolyComboConClases(plantilla, getClave("Estado"), getClave("Estado"));
		CClasesDeEstadoConcretoA = diligenciarRolyComboConClases(plantilla, getClave("Estado_ConcretoA"), getClave("EstadoConcretoA"));
		CClasesDeEstadoConcretoB = diligenciarRolyComboConClases(plantilla, getClave("Estado_ConcretoB"), getClave("EstadoConcretoB"));
	}
}
