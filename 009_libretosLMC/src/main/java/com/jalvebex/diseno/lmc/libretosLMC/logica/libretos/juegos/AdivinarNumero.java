/*
 * Builds a sample guessing-game process on the board. construirMetodo declares four number
 * variables in Proceso's body: a try count of 3, n set from the random operation with argument 10,
 * the guess starting at -1, and the counter i at 0. It then adds a while loop whose body reads the
 * guess and compares it with n in an if-else that prints one of two messages. The loop body ends
 * by adding 1 to i. Visible names come from getEtiqueta labels, except n and i, which are fixed
 * strings.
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
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.While;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeWhile;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class AdivinarNumero extends Libreto{
	public AdivinarNumero(){
		
	}
	// Configuracion
	CCombo CVariable;
	/**
	 * Reused for all four variables, so after construction it holds the last one, i.
	 */
	Nodo nodoDeVariable;
	Variable variable;
	
	CCombo CWhile;
	Nodo nodoDeWhile;
	While While;

	CCombo CEntrada;
	Nodo nodoDeEntrada;
	Entrada Entrada;
	
	CCombo CSiEntonces;
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	
	CCombo CTrue;
	Nodo nodoDeTrue;
	Enunciado enunciadoTrue;
	//--
	CCombo CFalse;
	/**
	 * Reused: after construction it holds the i+=1 statement, not the false-branch message.
	 */
	Nodo nodoDeFalse;
	Enunciado enunciadoFalse;
	
	CCombo CEnunciado;
	Nodo nodoDeEnunciado;
	Enunciado Enunciado;
	
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida salida;
	
	@Override
	protected Pizarra construirMetodo() {
		// crearProceso is called first with an image path, and Proceso is only used after it.
		crearProceso("AIA_LMC_Libretos/adivinarnumero.png");
		
		// Each variable is added to the body right after it is built. The declaration order is
		// therefore try count, n, guess, i, all ahead of the loop.
		nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable)nodoDeVariable.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable)nodoDeVariable.getGrafo()).setNombre(getEtiqueta("AdivinarNumero_var_intentos"));
		((Variable)nodoDeVariable.getGrafo()).setValor("3");
		((Variable)nodoDeVariable.getGrafo()).setCreado(true);
				
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVariable);
		//---------------------
		
		nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable)nodoDeVariable.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable)nodoDeVariable.getGrafo()).setNombre("n");
		((Variable)nodoDeVariable.getGrafo()).setValor(getEtiqueta("operacion_azar") + "(10)");
		((Variable)nodoDeVariable.getGrafo()).setCreado(true);
				
		// The value is the random-operation label followed by "(10)". With the label "azar" it
		// becomes "azar(10)".
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVariable);
		//-------------------
		nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable)nodoDeVariable.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable)nodoDeVariable.getGrafo()).setNombre(getEtiqueta("AdivinarNumero_var_entrada"));
		((Variable)nodoDeVariable.getGrafo()).setValor("-1");
		((Variable)nodoDeVariable.getGrafo()).setCreado(true);
				
		// The guess uses the same label as the Entrada in the loop and the if-else criterion, so
		// all three refer to one name. With label "x", the criterion reads "x == n".
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVariable);
		//--------------------
		nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable)nodoDeVariable.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable)nodoDeVariable.getGrafo()).setNombre("i");
		((Variable)nodoDeVariable.getGrafo()).setValor("0");
		((Variable)nodoDeVariable.getGrafo()).setCreado(true);
				
		// i starts at 0 and grows by one per pass through the i+=1 statement at the end of the
		// loop body. The while criterion is label text, so how it bounds the loop depends on that
		// label.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVariable);
		//--------------------
		
		nodoDeWhile= (Nodo) new FabricaDeWhile(pizarra).crear();
		((While)nodoDeWhile.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("AdivinarNumero_while_cri")));
		((While)nodoDeWhile.getGrafo()).setCreado(true);
		
		// The while joins the body before its contents exist. Its nodes go into its first frame
		// afterward, in order: Entrada, if-else, then i+=1.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeWhile);
		// --- Entrada dentro de While
		
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("AdivinarNumero_var_entrada"));
		((Entrada)nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada)nodoDeEntrada.getGrafo()).setCreado(true);
		((Entrada)nodoDeEntrada.getGrafo()).setYaExisteVariable(true);
		
		((Elaboracion)((Nodo)((While)nodoDeWhile.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		
		//--- IF ELSE
		
		nodoDeSiEntonces = (Nodo) new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("AdivinarNumero_var_entrada") + " == n"));
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCreado(true);
		
		((Elaboracion)((Nodo)((While)nodoDeWhile.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeSiEntonces);
		((While)nodoDeWhile.getGrafo()).setCreado(true);
		//--------------------------------
		List<Nodo> nodos = ((IfElse)nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		
		//TRUE----
		nodoDeTrue = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("AdivinarNumero_sal1")));
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCreado(true);
		((Salida)nodoDeTrue.getGrafo()).setEnter(false);
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		//FALSE---------
		nodoDeFalse = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("AdivinarNumero_sal2")));
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCreado(true);
		((Elaboracion)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse);
		//-------------------
		nodoDeFalse = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCriterio(new StringBuffer("i+=1"));
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCreado(true);
		((Elaboracion)((Nodo)((While)nodoDeWhile.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse);
				
		// Called once after the whole tree is assembled, so the board is updated with every node.
		pizarra.actualizar();
		return pizarra;
	}
	public void desplegarLibreto(Group plantilla){
		super.desplegarLibreto(plantilla);
		// Assigns CProceso through the parent's helper after the parent has laid out the template
		// group.
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso") , getEtiqueta("AdivinarNumero"));
	}

}
