/*
 * Builds a linear-search example program as a graph of conceptual nodes. The program has a text
 * list variable initialized from the CVar1 combo, a prompt, a read of the name to look for and a
 * message variable. It then has a loop over i below the list's length, holding an if that compares
 * the name with element i and reassigns the message on a match; the message is output after the
 * loop. desplegarLibreto fills the combos and must run before construirMetodo, which reads CVar1's
 * text. Every node is created on the inherited pizarra and appended to the inherited Proceso body,
 * and the append order is the program order.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos;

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
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIf;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Busqueda extends Libreto
{
	/**
	 * Filled by desplegarLibreto with the Variable role; construirMetodo copies its current text
	 * into the list variable's initial value, so it must already be assigned when the method runs.
	 */
	CCombo CVar1;
	Nodo nodoDeVar1;
	Variable Var1;

	CCombo CVar2;
	Nodo nodoDeVar2;
	Variable Var2;

	CCombo CFor;
	Nodo nodoDeFor;
	For For;

	CCombo CSi;
	Nodo nodoDeSi;

	CCombo CEntrada;
	Nodo nodoDeEntrada;
	Entrada Entrada;

	CCombo CEnunciado;
	Nodo nodoDeEnunciado;
	Enunciado Enunciado;

	CCombo CSalida1;
	Nodo nodoDeSalida1;
	Salida Salidad1;

	CCombo CSalida2;
	Nodo nodoDeSalida2;
	Salida Salidad2;

	/**
	 * Each node is made by its factory on the shared pizarra, configured through the graph object
	 * behind the node and marked as created. The nodes are then nested where needed, and the
	 * top-level ones are appended to the process in execution order.
	 */
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/busqueda.png");

		// FGrafico asociado al componente
		nodoDeVar1 = (Nodo)(new FabricaDeVariable(pizarra).crear());

		// validar importancia de los strings
		 ((Variable) nodoDeVar1.getGrafo()).setTipo(getEtiqueta("texto"));
			((Variable) nodoDeVar1.getGrafo()).setDimension(1);
		((Variable) nodoDeVar1.getGrafo()).setNombre(getEtiqueta("Busqueda_var_nombres"));
		((Variable) nodoDeVar1.getGrafo()).setValor(CVar1.getText());
		((Variable) nodoDeVar1.getGrafo()).setCreado(true);

	

		// FGrafico asociado al componente
		nodoDeSalida1 = (Nodo)(new FabricaDeSalida(pizarra).crear());
		((MarcoConceptual) nodoDeSalida1.getGrafo()).setCriterio(new StringBuffer("\"" + getEtiqueta("Busqueda_men_1") + "\""));
		((MarcoConceptual) nodoDeSalida1.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeEntrada = (Nodo)(new FabricaDeEntrada(pizarra).crear());
		((Entrada) nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("Busqueda_var_nombre"));
		((Entrada) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("texto"));
		((Entrada) nodoDeEntrada.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeVar2 = (Nodo)(new FabricaDeVariable(pizarra).crear());
		((Variable) nodoDeVar2.getGrafo()).setTipo(getEtiqueta("texto"));
		((Variable) nodoDeVar2.getGrafo()).setNombre(getEtiqueta("Busqueda_var_mensaje"));
		((Variable) nodoDeVar2.getGrafo()).setValor(getEtiqueta("Busqueda_men_2"));
		((Variable) nodoDeVar2.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeFor = (Nodo)(new FabricaDeFor(pizarra).crear());
		((For) nodoDeFor.getGrafo()).setPregunta(new String[] { "i", "<", getEtiqueta("operacion_longitud")+"("+getEtiqueta("Busqueda_var_nombres")+")" });
		((For) nodoDeFor.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeSi = (Nodo) (new FabricaDeIf(pizarra).crear());
		((MarcoConceptual) nodoDeSi.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("operacion_mismo")+"("+getEtiqueta("Busqueda_var_nombre")+","+getEtiqueta("Busqueda_var_nombres")+"[i]"+")"));
		((MarcoConceptual) nodoDeSi.getGrafo()).setCreado(true);

		// Obtenci?n de elaboraci?n de si
		Elaboracion elabSi=(Elaboracion)((Nodo)(((MarcoConceptual)nodoDeSi.getGrafo()).getCuerpo().getMarcos().get(0))).getGrafo();

		// En la instrucci?n si, encontrado -> mensaje=Busqueda_men_3
		// FGrafico asociado al componente
		nodoDeEnunciado = (Nodo)(new FabricaDeEnunciado(pizarra).crear());
		((MarcoConceptual) nodoDeEnunciado.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Busqueda_var_mensaje")+"="+
				getEtiqueta("Busqueda_men_3")));
		((MarcoConceptual) nodoDeEnunciado.getGrafo()).setCreado(true);
		// The assignment goes into the first body frame of the if, so it runs only when the
		// comparison with names[i] succeeds. The cast chain assumes the if factory always builds a
		// body whose first marco is a Nodo wrapping an Elaboracion; otherwise a ClassCastException
		// is thrown here.
		elabSi.getCuerpo().adicionarNodoConMarco(nodoDeEnunciado);

		// Obtenci?n de elaboraci?n de for
		Elaboracion elabFor=(Elaboracion)((Nodo)(((For)nodoDeFor.getGrafo()).getCuerpo().getMarcos().get(0))).getGrafo();
		// The if sits inside the loop's first body frame, so the comparison is evaluated once per
		// value of i. The assignment is not added again because it already lives inside the if.
		elabFor.getCuerpo().adicionarNodoConMarco(nodoDeSi);

		// En la instrucci?n for, sino encontrado ->"msg2"
		nodoDeSalida2 = (Nodo)(new FabricaDeSalida(pizarra).crear());
		((MarcoConceptual) nodoDeSalida2.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Busqueda_var_mensaje")));
		((MarcoConceptual) nodoDeSalida2.getGrafo()).setCreado(true);

		// Adici?n de nodos con marcos al proceso
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar1);
		// Only top-level nodes are appended, in the order they execute: list, prompt, read,
		// message variable, loop, final output. The if and its assignment are reached through the
		// loop node. The output comes last so it prints the message after every comparison has had
		// the chance to change it.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar2);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeFor);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida2);

		// Called only after every node is attached, so the pizarra is updated with the finished
		// structure before being returned.
		pizarra.actualizar();
		return pizarra;
	}

	/**
	 * Sets up the template: the inherited part first, then the process combo and the CVar1 combo.
	 * This must precede construirMetodo, which dereferences CVar1.
	 */
	public void desplegarLibreto(Group plantilla)

	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("Busqueda"));
		// The Variable-role combo is the one whose text is read back as the list contents. The
		// other combos declared above are not filled here.
		CVar1 = diligenciarRolyComboConTiposDeMarco(Variable.class, plantilla, getEtiqueta("Variable"), getEtiqueta("Busqueda_val_1"));
	}
}
