/*
 * Builds a recursive integer division by repeated subtraction: a process with parameters n and
 * divisor and a numeric return, whose body is an if/else on divisor>n. When the divisor exceeds n,
 * the true branch outputs the Division_men1 message and returns 0. Otherwise the false branch
 * returns the process applied to n-divisor, plus one. The call's name comes from CProceso, which
 * desplegarLibreto assigns while filling the role combos with the nodes' default texts.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.recursion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Division extends Libreto
{
	CCombo CSiEntonces;
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	CCombo CTrue;
	Nodo nodoDeTrue;
	Enunciado enunciado1;
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;
	CCombo CFalse;
	Nodo nodoDeFalse;
	Enunciado enunciado2;
	
	/**
	 * Each call subtracts the divisor once and adds one to the result. For n=7 and divisor=2 the
	 * calls see n=7, 5, 3 and 1. The last stops because 2>1 and returns 0, and the sum unwinds to
	 * 3.
	 */
	protected Pizarra construirMetodo() 
	{
		crearProceso("AIA_LMC_Libretos/division.png");
		
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"n"));
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"divisor"));
		// Gives the process a numeric return, named by the Division_var1 label, for the return
		// statements in both branches.
		Proceso.setRetorno(getEtiqueta("numero"));
		Proceso.setNombreDelRetorno(getEtiqueta("Division_var1"));
		
		// Nodo del If/Else
		nodoDeSiEntonces = (Nodo)new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCriterio(new StringBuffer("divisor>n"));
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCreado(true);
		// Index 0 holds the true-branch frame and index 1 the false-branch frame.
		List<Nodo> nodos = ((IfElse)nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		
		// Nodos dentro del true
		nodoDeSalida = (Nodo)new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Division_men1")));
		((Salida)nodoDeSalida.getGrafo()).setEnter(false);
		((Salida)nodoDeSalida.getGrafo()).setCreado(true);
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeSalida);
		
		// Added after the output node in the same frame, so the message is emitted before 0 is
		// returned.
		nodoDeTrue = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCriterio(new StringBuffer("return 0"));
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCreado(true);
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		
		// Nodo dentro del false
		nodoDeFalse = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCriterio(new StringBuffer("return "+CProceso.getText()+"(n-divisor,divisor)+1"));
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCreado(true);
		((Elaboracion)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse);
		
		// Adicionar nodos en el cuerpo
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSiEntonces);
		
		pizarra.actualizar();
		
		return pizarra;
	}
	
	public void desplegarLibreto(Group plantilla) 
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"),getEtiqueta("Division"));
		// These defaults repeat the criteria in construirMetodo. The false-branch default reads
		// CProceso just after it is assigned above.
		CSiEntonces = diligenciarRolyComboConTiposDeMarco(IfElse.class, plantilla, getEtiqueta("SiEntoces"), "divisor>n");
		CSalida = diligenciarRolyComboConTiposDeMarco(Salida.class, plantilla, getEtiqueta("Salida"), getEtiqueta("Division_men1"));
		CTrue = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), "return 0");
		CFalse = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), "return "+CProceso.getText()+"(n-divisor,divisor)+1");
	}
}
