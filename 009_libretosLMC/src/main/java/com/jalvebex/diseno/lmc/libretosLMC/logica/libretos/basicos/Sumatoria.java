/*
 * Builds a summation example: a process taking a numeric parameter n, a total variable starting at
 * 0 and a loop while i < n. The loop body reads a number and adds it to total, and an output after
 * the loop prints whatever text the CSalida combo holds. desplegarLibreto must run before
 * construirMetodo, since it assigns CSalida, which construirMetodo reads. The read and the
 * accumulation are nested in the loop's first body frame, while only the variable, the loop and
 * the output go into the process body.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos;

import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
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
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Sumatoria extends Libreto
{

	// Lista de componentes
	// interface plantilla

	CCombo CVar;
	Nodo nodoDeVar;
	Variable Var;

	CCombo CFor;
	Nodo nodoDeFor;
	For For;

	CCombo CEntrada;
	Nodo nodoDeEntrada;
	Entrada Entrada;

	CCombo CEnunciado;
	Nodo nodoDeEnunciado;
	Enunciado Enunciado;

	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;

	protected Pizarra construirMetodo()
	{

		// Diagrama conceptual
		crearProceso("AIA_LMC_Libretos/sumatoria.png");

		// n is the loop bound named in the For question {"i", "<", "n"}, so this parameter name
		// and that string must stay in step.
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"), "n"));

		// FGrafico asociado al componente
		nodoDeVar = (Nodo)(new FabricaDeVariable(pizarra).crear());
		((Variable) nodoDeVar.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable) nodoDeVar.getGrafo()).setNombre("total");
		((Variable) nodoDeVar.getGrafo()).setValor("0");
		((Variable) nodoDeVar.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeFor = (Nodo)(new FabricaDeFor(pizarra).crear());
		((For) nodoDeFor.getGrafo()).setPregunta(new String[] { "i", "<", "n" });
		((For) nodoDeFor.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeEntrada = (Nodo)(new FabricaDeEntrada(pizarra).crear());
		((Entrada) nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("Sumatoria_var_entrada"));
		((Entrada) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) nodoDeEntrada.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeEnunciado = (Nodo)(new FabricaDeEnunciado(pizarra).crear());
		((MarcoConceptual) nodoDeEnunciado.getGrafo()).setCriterio(new StringBuffer("total+=" + getEtiqueta("Sumatoria_var_entrada")));
		((MarcoConceptual) nodoDeEnunciado.getGrafo()).setCreado(true);

		// Obtenci?n de elaboraci?n de for
		Elaboracion elabFor = (Elaboracion) ((Nodo) (((For) nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0)))
				.getGrafo();

		// Adición de nodos con marcos al for
		elabFor.getCuerpo().adicionarNodoConMarco(nodoDeEntrada); 
		// The read is appended before the accumulation so each pass reads a value and then adds
		// it. If the loop runs three times with inputs 2, 4 and 5, total goes 0, 2, 6, 11. The
		// body frame comes from the first marco of the For's cuerpo, cast to Elaboracion, which
		// assumes the factory builds it that way.
		elabFor.getCuerpo().adicionarNodoConMarco(nodoDeEnunciado);

		// FGrafico asociado al componente
		nodoDeSalida = (Nodo)(new FabricaDeSalida(pizarra).crear());
		// Simulacion
		((MarcoConceptual) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(CSalida.getText()));
	 
		// Completamente creada

		((MarcoConceptual) nodoDeSalida.getGrafo()).setCreado(true);

		// Adición de nodos con marcos al proceso
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar);
		// Only top-level nodes are appended here; the read and the accumulation are reached
		// through the loop node. The output follows the loop, so it runs once, after all
		// iterations.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeFor);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		// Actualización de la pizarra
		pizarra.actualizar();

		return pizarra;

	
	}

	// Se muestra la interface del libreto
	 public void desplegarLibreto(Group plantilla)
	 
	 {
		super.desplegarLibreto(plantilla);	
		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma.getString("Proceso"), getEtiqueta("Sumatoria"));
		// CSalida's selected text is copied verbatim into the output criterion by construirMetodo,
		// so this combo decides the expression printed at the end.
		CSalida = diligenciarRolyComboConTiposDeMarco(Salida.class, plantilla, WizardDeLibretos.idioma.getString("Salida"), getEtiqueta("Sumatoria_men_1"));
	}
	
	
}
