/*
 * Builds a recursive Fibonacci printer: a process taking n plus accumulators a and s, given third
 * arguments 0 and 1, whose body is a plain if on n>0 with no else. Inside it an output node writes
 * a followed by two spaces. Then a statement calls the process named by CProceso with n-1, s and
 * a+s, so each level shifts the pair forward one term. desplegarLibreto assigns CProceso and fills
 * the role combos.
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
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIf;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.If;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Fibonacci extends Libreto
{
	CCombo CSi;
	Nodo nodoDeSi;
	CCombo CEnum1;
	Nodo nodoDeEnum1;
	CCombo CSal;
	Nodo nodoDeSal;
	
	protected Pizarra construirMetodo() 
	{
		crearProceso("AIA_LMC_Libretos/fibonacci.png");
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"n"));
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"a","0"));
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"),"s","1"));
		
		// Nodo del if
		nodoDeSi = (Nodo)new FabricaDeIf(pizarra).crear();
		((MarcoConceptual)nodoDeSi.getGrafo()).setCriterio(new StringBuffer("n>0"));
		((MarcoConceptual)nodoDeSi.getGrafo()).setCreado(true);
		// The if is attached to the process body before its inner frame is filled. Nodes added to
		// that frame afterwards still land inside this if.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSi);
		// The if's body has its frame at index 0, which holds the nodes run when n>0.
		Nodo nodoInterno = (Nodo)((MarcoConceptual)nodoDeSi.getGrafo()).getCuerpo().getMarcos().get(0);
		Elaboracion nodoensi = (Elaboracion)nodoInterno.getGrafo();
		
		// Nodos dentro del si: una salida y el enunciado recursivo
		nodoDeSal = (Nodo)new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeSal.getGrafo()).setCriterio(new StringBuffer("a+\"  \""));
		((Salida)nodoDeSal.getGrafo()).setEnter(false);
		((Salida)nodoDeSal.getGrafo()).setCreado(true);
		nodoensi.getCuerpo().adicionarNodoConMarco(nodoDeSal);
		
		// Trace from n=4, a=0, s=1: outputs 0, then calls (3,1,1), which outputs 1. Next (2,1,2)
		// outputs 1 and (1,2,3) outputs 2. Then (0,3,5) fails n>0 and stops, giving four terms.
		nodoDeEnum1 = (Nodo)new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnum1.getGrafo()).setCriterio(new StringBuffer(CProceso.getText()+"(n-1,s,a+s)"));
		((MarcoConceptual)nodoDeEnum1.getGrafo()).setCreado(true);
		nodoensi.getCuerpo().adicionarNodoConMarco(nodoDeEnum1);
		
		pizarra.actualizar();
		
		return pizarra;
	}
	
	public void desplegarLibreto(Group plantilla) 
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"),getEtiqueta("Fibonacci"));
		CSi = diligenciarRolyComboConTiposDeMarco(If.class, plantilla, getEtiqueta("Si"), "n>0");
		CSal = diligenciarRolyComboConTiposDeMarco(Salida.class, plantilla, getEtiqueta("Salida"), "a ");
		CEnum1 = diligenciarRolyComboConTiposDeMarco(Enunciado.class, plantilla, getEtiqueta("Enunciado"), CProceso.getText()+"(n-1,s,a+s)");
	}
}
