/*
 * Builds an Interpreter pattern diagram from classes picked in combo boxes. desplegarPatron fills
 * one combo per role. construirClasificador places the context, the client, an abstract expression
 * and its terminal and nonterminal subclasses, each expression with an interpret operation.
 * construirRelaciones links the client to the context and to the abstract expression with one-way
 * associations, makes the nonterminal expression a composition of abstract expressions, and joins
 * both subclasses in one generalization tree. The combos must be filled before their text is read,
 * and the nodes must exist before relations are drawn.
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
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Interprete extends Patron {

	/**
	 * Each role keeps its combo, the node placed on the board and the Clase cast from that node;
	 * the node field names are used as they stand.
	 */
	Combo CClasesDeContexto;
	Nodo nodoDeContexto;
	Clase Contexto;
	
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	
	Combo CClasesDeExpresionAbstracta;
	Nodo nodoDeExpresionAbsracta;
	Clase ExpresionAbstracta;

	Combo CClasesDeExpresionTerminal;
	Nodo nodoDeExpresionTerminal;
	Clase ExpresionTerminal;
	
	Combo CClasesDeExpresionNoTerminal;
	Nodo nodoDeExpresionNoTErminal;
	Clase ExpresionNoTerminal;
	
	
	public Interprete (MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		super (mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}


	protected void construirClasificador() {
	
		// Layout: Contexto sits above the abstract expression in column x 270, Cliente sits to
		// their left at (50, 150), and the two subclasses sit below at y 300.
		nodoDeContexto = crearClaseUbicandola(CClasesDeContexto, false, 270, 50); 
		Contexto = (Clase)nodoDeContexto.getGrafo();
		
		nodoDeCliente = crearClaseUbicandola(CClasesDeCliente, false, 50, 150);
		Cliente = (Clase)nodoDeCliente.getGrafo();

		nodoDeExpresionAbsracta = crearClaseUbicandola(CClasesDeExpresionAbstracta, true, 270, 150);
		ExpresionAbstracta = (Clase)nodoDeExpresionAbsracta.getGrafo();
		
		// The parameter type is the class picked in the context combo.
		// The two subclasses repeat the same signature.
		crearOperacionParaLaClaseDada(ExpresionAbstracta, "+", getClave("interpretar"), new String[][] {{getClave("contexto"), CClasesDeContexto.getText()}}, "void", false, true, null);
		
		nodoDeExpresionTerminal = crearClaseUbicandola(CClasesDeExpresionTerminal, false, 200, 300);
		ExpresionTerminal = (Clase)nodoDeExpresionTerminal.getGrafo();
		
		crearOperacionParaLaClaseDada(ExpresionTerminal, "+", getClave("interpretar"), new String[][] {{getClave("contexto"), CClasesDeContexto.getText()}}, "void", false, false, null);

		nodoDeExpresionNoTErminal = crearClaseUbicandola(CClasesDeExpresionNoTerminal, false, 500, 300);
		ExpresionNoTerminal = (Clase)nodoDeExpresionNoTErminal.getGrafo();
		
		crearOperacionParaLaClaseDada(ExpresionNoTerminal, "+", getClave("interpretar"), new String[][] {{getClave("contexto"), CClasesDeContexto.getText()}}, "void", false, false, null);

		pizarra.actualizarEnBuffer();
		
		organizarComoJerarquia(ExpresionAbstracta, new AGrafo[]{ExpresionTerminal, ExpresionNoTerminal});
	}
	
	/**
	 * Left empty: no note is drawn for this pattern.
	 */
	protected void construirNotas() {
		
	}

	protected void construirRelaciones() {
		FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// The association to the context leaves Cliente 10 down, while the next one leaves 30
		// down, so the two lines start at different heights on the same side.
		crearRelacion(f, nodoDeCliente, nodoDeContexto, null, new Punto(Cliente.getAncho(), 10), new Punto(0, 30), 5, 6);

		// This factory gets no "RectaSegmentada" name, and its arc is neither kept nor cast.
		f = new FabricaDeAsociacionUnidireccional(true, false);
		crearRelacion(f, nodoDeCliente, nodoDeExpresionAbsracta, null, new Punto(Cliente.getAncho(), 30), new Punto(0, 30), 5, 6);

		
		f = new FabricaDeComposicion("RectaSegmentada", true, false);
		// Composition from the nonterminal to the abstract expression; both ends use their own
		// class's width as x, 30 down.
		Arco arco = crearRelacion(f, nodoDeExpresionNoTErminal, nodoDeExpresionAbsracta, null, new Punto(ExpresionNoTerminal.getAncho(), 30), new Punto(ExpresionAbstracta.getAncho(), 30), 5, 9);
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-70, 0), pizarra);
		
		f = new FabricaDeGeneralizacion(true, false);
		// arco is reassigned here because the composition arc is not needed again; the
		// generalization runs from the top middle of the terminal to the bottom middle of the
		// abstract expression.
		arco =  crearRelacion(f, nodoDeExpresionTerminal, nodoDeExpresionAbsracta, null, new Punto(ExpresionTerminal.getAncho() / 2, 0), (new Punto(ExpresionAbstracta.getAncho() / 2, ExpresionAbstracta.getAlto())), 6, 10);
		
		f = new FabricaDeGeneralizacion(true, false);
		// The nonterminal's generalization joins the terminal's arc, so both subclasses share one
		// tree.
		unirRelaciones(arco, f, nodoDeExpresionNoTErminal, null, new Punto(ExpresionNoTerminal.getAncho() / 2, 0), 6);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla) {
		super.desplegarPatron(plantilla);
		
		// All five combos must be assigned here; construirClasificador reads the context combo's
		// text for each interpret operation's parameter type.
		CClasesDeContexto = diligenciarRolyComboConClases(plantilla, getClave("Contexto"), getClave("Contexto"));
		CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
		CClasesDeExpresionAbstracta = diligenciarRolyComboConClases(plantilla, getClave("Expresion_Abstracta"), getClave("ExpresionAbstracta"));
		CClasesDeExpresionTerminal = diligenciarRolyComboConClases(plantilla, getClave("Expresion_Terminal"), getClave("ExpresionTerminal"));
		CClasesDeExpresionNoTerminal = diligenciarRolyComboConClases(plantilla, getClave("Expresion_No_Terminal"), getClave("ExpresionNoTerminal"));
	}
}
