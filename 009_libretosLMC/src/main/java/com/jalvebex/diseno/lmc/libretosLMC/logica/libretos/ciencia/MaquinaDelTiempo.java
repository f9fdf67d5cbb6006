/*
 * Assembles the MaquinaDelTiempo process from two numeric variables with preset values, two
 * numeric input nodes and one output node. After construirMetodo loads the image, it sets up each
 * node through its getGrafo object and marks it created. Each node is then added to the process
 * body straight away, so the body holds the nodes in that order. The board is refreshed once at
 * the end and returned. desplegarLibreto runs the parent layout first, then fills CProceso from
 * the Proceso and MaquinaDelTiempo labels.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.ciencia;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class MaquinaDelTiempo extends Libreto
{
	CCombo CVar1;
	Nodo nodoDeVar1;
	Variable Var1;

	CCombo CVar2;
	Nodo nodoDeVar2;
	Variable Var2;

	CCombo CEntrada1;
	Nodo nodoDeEntrada1;
	Entrada Entrada1;

	CCombo CEntrada2;
	Nodo nodoDeEntrada2;
	Entrada Entrada2;

	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;

	@Override
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/maquinadeltiempo.png");

		// Variable c gets its value as the text "300000" rather than as a number, since setValor
		// is given a String here.
		nodoDeVar1 = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable) (Object) nodoDeVar1.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable) (Object) nodoDeVar1.getGrafo()).setNombre("c");
		((Variable) (Object) nodoDeVar1.getGrafo()).setValor("300000");
		((Variable) (Object) nodoDeVar1.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar1);

		// The value is the literal text "60*60*24*30". The code stores the expression itself,
		// whose product would be 2592000, and computes nothing at this point.
		nodoDeVar2 = (Nodo) new FabricaDeVariable(pizarra).crear();
		((Variable) (Object) nodoDeVar2.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable) (Object) nodoDeVar2.getGrafo()).setNombre(getEtiqueta("MaquinaDelTiempo_var_Tv_sXmes"));
		((Variable) (Object) nodoDeVar2.getGrafo()).setValor("60*60*24*30");
		((Variable) (Object) nodoDeVar2.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar2);

		nodoDeEntrada1 = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setNombre(getEtiqueta("MaquinaDelTiempo_ent_Vv_kmXs"));
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada1);

		// The second input node goes into the same field as the first, so after this method
		// nodoDeEntrada1 refers to the node named from MaquinaDelTiempo_ent_Tv_meses.
		nodoDeEntrada1 = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setNombre(getEtiqueta("MaquinaDelTiempo_ent_Tv_meses"));
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada1.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada1);

		// The output node is configured through the MarcoConceptual view of its graph object. Its
		// criterion is a new StringBuffer holding the MaquinaDelTiempo_sal label text.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("MaquinaDelTiempo_sal")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(final Group plantilla)
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("MaquinaDelTiempo"));
	}
}
