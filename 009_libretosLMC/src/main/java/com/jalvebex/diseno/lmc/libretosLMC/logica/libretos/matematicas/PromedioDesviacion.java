/*
 * Builds a conditional example over a table of grades. It makes two numeric variables holding 0
 * and 1, a two-dimensional numeric variable, an output, and an if-else frame whose two branches
 * hold one output each. construirMetodo fills the if-else branches through the frame's body list,
 * then adds the top-level frames to the process and refreshes the board. desplegarLibreto only
 * adds the process combo, so no frame here reads form input.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class PromedioDesviacion extends Libreto
{
	CCombo CVar1;
	Nodo nodoDeVar1;
	Variable Var1;
	CCombo CVar2;
	Nodo nodoDeVar2;
	Variable Var2;
	CCombo CVar3;
	Nodo nodoDeVar3;
	Variable Var3;
	
	CCombo CSalida1;
	Nodo nodoDeSalida1;
	Salida Salidad1;
	
	CCombo CSiEntonces; //Para la condición
	Nodo nodoDeSiEntonces;
	IfElse SiEntonces;
	CCombo CTrue; //Para verdadero
	Nodo nodoDeTrue;
	Enunciado enunciado1;
	CCombo CFalse1; //Para falso
	Nodo nodoDeFalse1;
	Enunciado enunciado21;
	
	@Override
	protected Pizarra construirMetodo() {
		crearProceso("AIA_LMC_Libretos/promediodesviacion.png");
		nodoDeVar1 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar1.getGrafo() ).setTipo(getEtiqueta("numero"));
		( (Variable)nodoDeVar1.getGrafo() ).setNombre(getEtiqueta("PromedioDesviacion_var_ana"));
		( (Variable)nodoDeVar1.getGrafo() ).setValor("0");
		( (Variable)nodoDeVar1.getGrafo() ).setCreado(true);
		
		nodoDeVar2 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar2.getGrafo() ).setTipo(getEtiqueta("numero"));
		( (Variable)nodoDeVar2.getGrafo() ).setNombre(getEtiqueta("PromedioDesviacion_var_juan"));
		( (Variable)nodoDeVar2.getGrafo() ).setValor("1");
		( (Variable)nodoDeVar2.getGrafo() ).setCreado(true);
		
		nodoDeVar3 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar3.getGrafo() ).setTipo(getEtiqueta("numero"));
		( (Variable)nodoDeVar3.getGrafo() ).setNombre(getEtiqueta("PromedioDesviacion_var_notas"));
		( (Variable)nodoDeVar3.getGrafo() ).setDimension(2);
		( (Variable)nodoDeVar3.getGrafo() ).setValor("{{4.0,4.7,5.0,4.8,5.0,1.0},{3.8,4.0,4.2,4.0,4.3,4.2}}");
		( (Variable)nodoDeVar3.getGrafo() ).setCreado(true);
		
		nodoDeSalida1 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (MarcoConceptual)nodoDeSalida1.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("PromedioDesviacion_sal_1")));
		( (MarcoConceptual)nodoDeSalida1.getGrafo() ).setCreado(true);
		
		nodoDeSiEntonces = (Nodo)new FabricaDeIfElse(pizarra).crear();
		((MarcoConceptual) nodoDeSiEntonces.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("PromedioDesviacion_pre")));
		((MarcoConceptual) nodoDeSiEntonces.getGrafo() ).setCreado(true);
		// The factory's if-else body must hold at least two frames: index 0 receives the
		// true-branch output and index 1 the false-branch one. A shorter list throws
		// IndexOutOfBoundsException at get.
		List<Nodo> nodos = ((IfElse) nodoDeSiEntonces.getGrafo()).getCuerpo().getMarcos();
		
		nodoDeTrue = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (MarcoConceptual)nodoDeTrue.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("PromedioDesviacion_sal_2")));
		( (MarcoConceptual)nodoDeTrue.getGrafo() ).setCreado(true);
		( (Salida)nodoDeTrue.getGrafo() ).setEnter(false);
		( (Elaboracion)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeTrue);
		
		nodoDeFalse1 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (MarcoConceptual)nodoDeFalse1.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("PromedioDesviacion_sal_3")));
		( (MarcoConceptual)nodoDeFalse1.getGrafo() ).setCreado(true);
		( (Elaboracion) nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeFalse1);
		
		// Only five frames are added here; the two branch outputs reach the process through the
		// if-else node, which is added last.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar2);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar3);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSiEntonces);
		pizarra.actualizar();
		return pizarra;		
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);
		// No variable or output combos are filled for this libreto, and construirMetodo reads
		// none.
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"), getEtiqueta("PromedioDesviacion"));		
	}

}
