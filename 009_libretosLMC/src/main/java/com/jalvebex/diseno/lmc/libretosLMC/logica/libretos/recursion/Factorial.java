/*
 * Builds a recursive factorial example: a process taking n, with a numeric return named f, whose
 * body is an if/else on n>0. The true branch returns n times the process applied to n-1, and the
 * false branch returns 1. The recursive call is named from CProceso's text when construirMetodo
 * runs. desplegarLibreto assigns CProceso and fills the role combos with the same default texts.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.recursion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Factorial extends Libreto
{
	CCombo CSiEntonces;
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	CCombo CTrue;
	Nodo nodoDeTrue;
	Enunciado enunciado1;
	CCombo CFalse;
	Nodo nodoDeFalse;
	Enunciado enunciado2;

	/**
	 * Trace for n=3: 3>0 gives 3 times the call on 2, then 2 times the call on 1, then 1 times the
	 * call on 0. n=0 fails n>0 and returns 1, so the result is 6. Any n at or below 0 returns 1 at
	 * once.
	 */
	protected Pizarra construirMetodo() 
	{
		crearProceso("AIA_LMC_Libretos/factorial.png");
		
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"n"));
		Proceso.setRetorno(getEtiqueta("numero"));
		Proceso.setNombreDelRetorno("f");
		
		// Nodo del If/Else
		nodoDeSiEntonces = (Nodo)new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCriterio(new StringBuffer("n>0"));
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCreado(true);
		// Index 0 is the true-branch frame and index 1 the false-branch frame; each gets one
		// statement below.
		List<Nodo> nodos = ((IfElse)nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		
		// Nodos dentro del true
		nodoDeTrue = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCriterio(new StringBuffer("return n*"+CProceso.getText()+"(n-1)"));
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCreado(true);
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		
		// Nodos dentro del false
		nodoDeFalse = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeFalse.getGrafo()).setCriterio(new StringBuffer("return 1"));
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
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"),getEtiqueta("Factorial"));
		// Default texts repeat the criteria given to the nodes in construirMetodo, including the
		// recursive call built from CProceso's text.
		CSiEntonces = diligenciarRolyComboConTiposDeMarco(IfElse.class, plantilla, getEtiqueta("SiEntoces"), "n>0");
		CTrue = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), "return n*"+CProceso.getText()+"(n-1)");
		CFalse = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), "return 1");
	}
}
