/*
 * Assembles a sample process on the board that calls itself with no stopping case and catches the
 * StackOverflowError this raises. construirMetodo builds a try-catch node. It places a call to the
 * process named in CProceso in the try part, and a catch for java.lang.StackOverflowError holding
 * an output message in the catch part. The finished try-catch then goes into Proceso.
 * desplegarLibreto must run first, because it assigns CProceso, whose text construirMetodo reads
 * to form the call.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.experimentacion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.fabricas.FabricaDeTryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.fabricas.FabricaDeCatch;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class RecursionInfinita extends Libreto{
	public RecursionInfinita(){
	}
	
	// Configuración
	CCombo CTry;
	Nodo nodoDeTry;
	TryCatch Try;
	
	CCombo CCaptura;
	Nodo nodoDeCaptura;
	TryCatch Captura;
	
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida salida;
	
	CCombo CEnunciado;
	Nodo nodoDeEnunciado;
	Enunciado Enunciado;
	
	@Override
	protected Pizarra construirMetodo() {
		// crearProceso is called first with an image resource path, and Proceso is only used after
		// it.
		crearProceso("AIA_LMC_Libretos/recursioninfinita.png");
		
		// The try-catch is built first because the call, the catch and the message are all nested
		// inside its frames.
		nodoDeTry = (Nodo) new FabricaDeTryCatch(pizarra).crear();
		((MarcoConceptual)nodoDeTry.getGrafo()).setCreado(true);
		// This is the try-catch's own frame list. The code relies on it having at least two
		// entries: index 0 receives the call and index 1 receives the catch node.
		List<Nodo> nodos = ((MarcoConceptual)nodoDeTry.getGrafo()).getCuerpo().getMarcos();
		
		// Enunciado
		nodoDeEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCriterio(new StringBuffer(CProceso.getText() + "()"));
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCreado(true);
		
		((MarcoConceptual)nodos.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeEnunciado);
		//--------------
		nodoDeCaptura = (Nodo) new FabricaDeCatch(pizarra).crear();
		((MarcoConceptual)nodos.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeCaptura);
		((MarcoConceptual)nodoDeCaptura.getGrafo()).setCriterio(new StringBuffer("java.lang.StackOverflowError e"));
		((MarcoConceptual)nodoDeCaptura.getGrafo()).setCreado(true);
		
		// Salida
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("RecursionInfinita_sal")));
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCreado(true);
		
		// Adiciono el nodo de Salida
		((Elaboracion)((Nodo)((MarcoConceptual)nodoDeCaptura.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoDeSalida);
		// The try-catch joins the process body only after everything is nested in it. If CProceso
		// shows Factorial, the call text is "Factorial()", which names this same process, so the
		// recursion never ends.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeTry);
		
		pizarra.actualizar();
		return pizarra;
		
	}
	public void desplegarLibreto(Group plantilla){
		super.desplegarLibreto(plantilla);
		// construirMetodo reads CProceso's text to build the self-call, so this assignment has to
		// happen before construction.
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso") , getEtiqueta("RecursionInfinita"));
	}
}
