/*
 * Builds a recursive base-conversion example as a graph of frames: a process taking n and base,
 * whose body is an if/else on n<base. The true branch outputs the operation named by the
 * operacion_entero label applied to n. The false branch calls the process with n/base and base,
 * then outputs that operation applied to n%base. The call takes its name from CProceso's text when
 * construirMetodo runs. desplegarLibreto assigns CProceso and fills the role combos with the same
 * default texts.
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

public class ConversionBase extends Libreto
{
	CCombo CSiEntonces;
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	CCombo CTrue;
	Nodo nodoDeTrue;
	Enunciado enunciado1;
	CCombo CFalse1;
	Nodo nodoDeFalse2;
	Enunciado enunciado21;
	CCombo CFalse2;
	Nodo nodoDeFalse1;
	Enunciado enunciado22;
	
	protected Pizarra construirMetodo() 
	{
		// Creates the inherited Proceso from the given image; the parameter and body calls below
		// all act on it, so this has to come first.
		crearProceso("AIA_LMC_Libretos/conversionbase.png");
		
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"n"));
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"base"));
		
		// Nodo del If/Else
		nodoDeSiEntonces = (Nodo)new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCriterio(new StringBuffer("n<base"));
		((MarcoConceptual)nodoDeSiEntonces.getGrafo()).setCreado(true);
		// Index 0 of this list is the frame that gets the true-branch nodes, and index 1 gets the
		// false-branch nodes, as used below.
		List<Nodo> nodos = ((IfElse)nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		
		// Nodo dentro del true
		nodoDeTrue = (Nodo)new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeTrue.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("operacion_entero")+"(n)"));
		((Salida)nodoDeTrue.getGrafo()).setEnter(false);
		((Salida)nodoDeTrue.getGrafo()).setCreado(true);
		
		// Nodos dentro del false
		nodoDeFalse1 = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeFalse1.getGrafo()).setCriterio(new StringBuffer(CProceso.getText()+"(n/base,base)"));
		((MarcoConceptual)nodoDeFalse1.getGrafo()).setCreado(true);
		
		// This output is added after the recursive call in the same frame, so each level's
		// remainder comes out after everything its inner calls output. For n=13 and base=2, the
		// outermost remainder, 1 from 13%2, is output last.
		nodoDeFalse2 = (Nodo)new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeFalse2.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("operacion_entero")+"(n%base)"));
		((Salida)nodoDeFalse2.getGrafo()).setEnter(false);
		((Salida)nodoDeFalse2.getGrafo()).setCreado(true);
		
		// Adicionar nodos en el cuerpo
		((Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		((Elaboracion)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse1);
		((Elaboracion)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse2);
		// The if/else is attached to the process body only after both branches are filled.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSiEntonces);
		
		pizarra.actualizar();
		
		return pizarra;
	}
	
	public void desplegarLibreto(Group plantilla) 
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"),getEtiqueta("ConversionBase"));
		// Each default text here repeats the criterion given to the matching node in
		// construirMetodo, so change both together.
		CSiEntonces = diligenciarRolyComboConTiposDeMarco(IfElse.class, plantilla, getEtiqueta("SiEntoces"), "n<base");
		CTrue = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), getEtiqueta("operacion_entero")+"(n)");
		// Reads CProceso just after it is assigned above, so this default uses the process name
		// that combo holds.
		CFalse1 = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), CProceso.getText()+"(n/base,base)");
		CFalse2 = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), getEtiqueta("operacion_entero")+"(n%base)");
	}
}
