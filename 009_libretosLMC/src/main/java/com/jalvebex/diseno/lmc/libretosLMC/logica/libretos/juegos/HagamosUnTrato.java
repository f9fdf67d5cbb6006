/*
 * Builds a sample dealing game on the board. construirMetodo declares a text variable whose value
 * comes from CVariable, reads a round count, and then builds a For loop over i up to that count.
 * Each pass shows a statement, reads a move twice with an output in between, and branches in an
 * if-else to one of two messages. The loop is assembled completely before joining Proceso's body.
 * desplegarLibreto must run first, since it assigns the CVariable combo that construction reads.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.juegos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class HagamosUnTrato extends Libreto{
	
	
	public HagamosUnTrato(){
		
	}
	
	// Configurar
	CCombo CVariable;
	Nodo nodoDeVariable;
	Variable variable;
	
	CCombo CFor;
	Nodo nodoDeFor;
	For For;
	
	CCombo CSiEntonces;
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	
	CCombo CTrue;
	Nodo nodoDeTrue;
	Enunciado enunciadoTrue;
	
	CCombo CFalse;
	Nodo nodoDeFalse;
	Enunciado enunciadoFalse;
	
	CCombo CEntrada;
	/**
	 * Reused for three Entradas, so after construction it holds the second move Entrada inside the
	 * loop.
	 */
	Nodo nodoDeEntrada;
	Entrada Entrada;
	
	CCombo CEnunciado;
	Nodo nodoDeEnunciado;
	Enunciado Enunciado;
	
	
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida salida;
		
	@Override
	protected Pizarra construirMetodo() {
		// crearProceso is called first with an image path, and Proceso is only used after it.
		crearProceso("AIA_LMC_Libretos/hagamosuntrato.png");
		
		// The variable is of text type with dimension 1. Its value is CVariable's current text, so
		// CVariable must already have been filled by desplegarLibreto.
		nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable)nodoDeVariable.getGrafo()).setTipo(getEtiqueta("texto"));
		((Variable)nodoDeVariable.getGrafo()).setDimension(1);
		((Variable)nodoDeVariable.getGrafo()).setNombre(getEtiqueta("HagamosUnTrato_var_juego"));
		((Variable)nodoDeVariable.getGrafo()).setValor(CVariable.getText());
		((Variable)nodoDeVariable.getGrafo()).setCreado(true);
		
		// The round count is read right after the variable, both before the loop. Its name label
		// is the one the For condition compares i against, so with label "ensayos" the condition
		// is i < ensayos.
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada)nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("HagamosUnTrato_var_ensayos"));
		((Entrada)nodoDeEntrada.getGrafo()).setCreado(true);
		
		// These two additions fix the body order: the variable first, then the count input.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVariable);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		
		// FOR --------------
		nodoDeFor = (Nodo) new FabricaDeFor(pizarra).crear();
		((For)nodoDeFor.getGrafo()).setPregunta(new String[]{"i","<",getEtiqueta("HagamosUnTrato_var_ensayos")});
		((For)nodoDeFor.getGrafo()).setCreado(true);
				
		// --Enunciado
		nodoDeEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("HagamosUnTrato_enu")));
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCreado(true);
		((Elaboracion)((Nodo)((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeEnunciado);
		// ----------------
		
		// Entrada ------------
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("HagamosUnTrato_entrada_jugada"));
		((Entrada)nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada)nodoDeEntrada.getGrafo()).setCreado(true);
		((Elaboracion)((Nodo)((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		//----------------------
		//Salida -------------
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((Salida)nodoDeSalida.getGrafo()).setEnter(false);
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("HagamosUnTrato_sal1")));
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCreado(true);
		((Elaboracion)((Nodo)((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeSalida);
		//---------------
		
		// Entrada ---------
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("HagamosUnTrato_entrada_jugada"));
		((Entrada)nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada)nodoDeEntrada.getGrafo()).setYaExisteVariable(true);
		((Entrada)nodoDeEntrada.getGrafo()).setCreado(true);
		((Elaboracion)((Nodo)((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		//---- Si entonces ---------------
		
		nodoDeSiEntonces = (Nodo) new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("HagamosUnTrato_ifelse_cri")));
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCreado(true);
		
		// This is the if-else's own frame list, so taking it before the if-else joins the loop
		// does not change it. Index 0 receives the first message and index 1 the second, and the
		// code needs both frames to exist.
		List<Nodo> nodos = ((IfElse)nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		((Elaboracion)((Nodo)((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeSiEntonces);
		//--------
		
		//------Salida -----
		nodoDeTrue = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("HagamosUnTrato_sal2")));
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCreado(true);
		((Salida)nodoDeTrue.getGrafo()).setEnter(false);
		
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		//---------------------------------
		
		// Salida ----
		nodoDeFalse = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("HagamosUnTrato_sal3")));
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCreado(true);
		((Salida)nodoDeFalse.getGrafo()).setEnter(false);
		((Elaboracion)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse);
		
		// The For joins the body only once its frame holds, in order: the statement, the first
		// move input, an output with enter off, a second move input reusing the existing variable,
		// and the if-else.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeFor);
		
		// Called once after the whole tree is assembled, so the board is updated with every node.
		pizarra.actualizar();
		
		return pizarra;
	}
	
	public void desplegarLibreto(Group plantilla){
		super.desplegarLibreto(plantilla);
		
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso") ,getEtiqueta("HagamosUnTrato"));
		// Fills CVariable with options tied to Variable.class. construirMetodo uses its text as
		// the game variable's value, so this call has to precede construction.
		CVariable = diligenciarRolyComboConTiposDeMarco(Variable.class,plantilla, getEtiqueta("Variable"), getEtiqueta("HagamosUnTrato_val_juego"));
	}
	
	

}
