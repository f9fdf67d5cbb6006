/*
 * Builds a fixed six-frame teaching diagram on the board and fills the matching form with combo
 * boxes. construirMetodo creates a process from an image path and makes two one-dimensional text
 * variables, three statements and one output, all with texts taken from getEtiqueta labels. It
 * then adds them to the process body and refreshes the board. desplegarLibreto runs the base
 * layout, then adds one combo for the process and one per frame, each preset to the same label
 * text its frame carries.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class IntercambioConConjuntos extends Libreto
{
	/**
	 * Each frame has a combo, a graph node and a typed frame field; in the code shown only the
	 * combos and nodes are ever assigned.
	 */
	CCombo CVar1;
	Nodo nodoDeVar1;
	Variable Var1;
	CCombo CVar2;
	Nodo nodoDeVar2;
	Variable Var2;
	
	CCombo CSalida1;
	Nodo nodoDeSalida1;
	Salida Salida1;
	
	CCombo CA;
	Nodo nodoDeA;
	Enunciado enunciadoA;
	CCombo CB;
	Nodo nodoDeB;
	Enunciado enunciadoB;
	CCombo CT;
	Nodo nodoDeT;
	Enunciado enunciadoT;
	
	@Override
	protected Pizarra construirMetodo() {
		// crearProceso runs before any node is built; the nodes are only added to Proceso's body
		// at the end of the method.
		crearProceso("AIA_LMC_Libretos/intercambioconconjuntos.png");
		
		// Each factory builds a node bound to pizarra, and getGrafo returns its frame, cast to the
		// type that factory makes so the setters can be called.
		nodoDeVar1 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar1.getGrafo() ).setTipo(getEtiqueta("texto"));		
		( (Variable)nodoDeVar1.getGrafo() ).setNombre(getEtiqueta("IntercambioConConjuntos_var_vaso"));
		( (Variable)nodoDeVar1.getGrafo() ).setDimension(1);
		( (Variable)nodoDeVar1.getGrafo() ).setValor(getEtiqueta("IntercambioConConjuntos_val_vaso"));
		
		nodoDeVar2 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar2.getGrafo() ).setTipo(getEtiqueta("texto"));
		( (Variable)nodoDeVar2.getGrafo() ).setNombre(getEtiqueta("IntercambioConConjuntos_var_jarra"));
		( (Variable)nodoDeVar2.getGrafo() ).setDimension(1);
		( (Variable)nodoDeVar2.getGrafo() ).setValor(getEtiqueta("IntercambioConConjuntos_val_jarra"));
		
		// T is built and added before A and B, so the three statements reach the body in the order
		// T, A, B.
		nodoDeT = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		( (MarcoConceptual)nodoDeT.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("IntercambioConConjuntos_cri1")));
		
		nodoDeA = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		( (MarcoConceptual)nodoDeA.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("IntercambioConConjuntos_cri2")));
		
		nodoDeB = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		( (MarcoConceptual)nodoDeB.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("IntercambioConConjuntos_cri3")));
		
		// The output's text is the fourth criterion label, matching the preset text of CSalida1.
		nodoDeSalida1 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (Salida)nodoDeSalida1.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("IntercambioConConjuntos_cri4")));
		
		// Nodes are added to the body in this sequence: both variables, the three statements, then
		// the output.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar2);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeT);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeA);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeB);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida1);
		// The board is refreshed once after all six additions, and the same pizarra instance is
		// returned.
		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		// The base layout runs first, so the combos below are added to the group after whatever it
		// places there.
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"), getEtiqueta("IntercambioConConjuntos"));
		// Both variable combos share the Variable role label and differ only in preset text, which
		// equals the value set on the matching node in construirMetodo.
		CVar1 = diligenciarRolyComboConTiposDeMarco(Variable.class,plantilla,getEtiqueta("Variable"), getEtiqueta("IntercambioConConjuntos_val_vaso"));	
		CVar2 = diligenciarRolyComboConTiposDeMarco(Variable.class,plantilla,getEtiqueta("Variable"), getEtiqueta("IntercambioConConjuntos_val_jarra"));	
		CT = diligenciarRolyComboConTiposDeMarco(Enunciado.class,plantilla,getEtiqueta("Enunciado"), getEtiqueta("IntercambioConConjuntos_cri1"));
		CA = diligenciarRolyComboConTiposDeMarco(Enunciado.class,plantilla,getEtiqueta("Enunciado"), getEtiqueta("IntercambioConConjuntos_cri2"));	
		CB = diligenciarRolyComboConTiposDeMarco(Enunciado.class,plantilla,getEtiqueta("Enunciado"), getEtiqueta("IntercambioConConjuntos_cri3"));	
		CSalida1 = diligenciarRolyComboConTiposDeMarco(Salida.class,plantilla,getEtiqueta("Salida"), getEtiqueta("IntercambioConConjuntos_cri4"));
		
	}

}
