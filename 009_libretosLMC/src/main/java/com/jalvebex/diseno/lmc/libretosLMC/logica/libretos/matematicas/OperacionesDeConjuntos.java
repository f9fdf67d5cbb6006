/*
 * Lays out a set-operations example: two one-dimensional text variables whose values are read from
 * the form, and three outputs that show the union, intersection and difference of those two
 * variables. desplegarLibreto must run before construirMetodo. construirMetodo reads CVar1 and
 * CVar2, which only desplegarLibreto assigns, so before that they are null. All five frames are
 * marked created, added to the process body in order, and the board is refreshed.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class OperacionesDeConjuntos extends Libreto
{
	CCombo CVar1;
	Nodo nodoDeVar1;
	Variable Var1;
	CCombo CVar2;
	Nodo nodoDeVar2;
	Variable Var2;
	
	CCombo CSalida1;
	Nodo nodoDeSalida1;
	Salida Salida1;
	CCombo CSalida2;
	Nodo nodoDeSalida2;
	Salida Salida2;
	CCombo CSalida3;
	Nodo nodoDeSalida3;
	Salida Salida3;
	
	@Override
	protected Pizarra construirMetodo() {
		crearProceso("AIA_LMC_Libretos/operacionesdeconjuntos.png");
		
		nodoDeVar1 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar1.getGrafo() ).setTipo(getEtiqueta("texto"));		
		( (Variable)nodoDeVar1.getGrafo() ).setNombre(getEtiqueta("OperacionesDeConjuntos_var_tenis"));
		( (Variable)nodoDeVar1.getGrafo() ).setDimension(1);
		( (Variable)nodoDeVar1.getGrafo() ).setValor(CVar1.getText());
		( (Variable)nodoDeVar1.getGrafo() ).setCreado(true);
		
		nodoDeVar2 = (Nodo)new FabricaDeVariable(pizarra).crear();
		( (Variable)nodoDeVar2.getGrafo() ).setTipo(getEtiqueta("texto"));		
		( (Variable)nodoDeVar2.getGrafo() ).setNombre(getEtiqueta("OperacionesDeConjuntos_var_futbol"));
		( (Variable)nodoDeVar2.getGrafo() ).setDimension(1);
		( (Variable)nodoDeVar2.getGrafo() ).setValor(CVar2.getText());
		( (Variable)nodoDeVar2.getGrafo() ).setCreado(true);
		
		nodoDeSalida1 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (Salida)nodoDeSalida1.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("OperacionesDeConjuntos_men1")+getEtiqueta("operacion_desplegar")+"("+getEtiqueta("operacion_union")+"("+getEtiqueta("OperacionesDeConjuntos_var_tenis")+","+getEtiqueta("OperacionesDeConjuntos_var_futbol")+"))"));
		( (Salida)nodoDeSalida1.getGrafo() ).setCreado(true);
		
		nodoDeSalida2 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (Salida)nodoDeSalida2.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("OperacionesDeConjuntos_men2")+getEtiqueta("operacion_desplegar")+"("+getEtiqueta("operacion_interseccion")+"("+getEtiqueta("OperacionesDeConjuntos_var_tenis")+","+getEtiqueta("OperacionesDeConjuntos_var_futbol")+"))"));
		( (Salida)nodoDeSalida2.getGrafo() ).setCreado(true);
		
		nodoDeSalida3 = (Nodo)new FabricaDeSalida(pizarra).crear();
		( (Salida)nodoDeSalida3.getGrafo() ).setCriterio(new StringBuffer(getEtiqueta("OperacionesDeConjuntos_men3")+getEtiqueta("operacion_desplegar")+"("+getEtiqueta("operacion_diferencia") + "(" + getEtiqueta("OperacionesDeConjuntos_var_tenis") + "," + getEtiqueta("OperacionesDeConjuntos_var_futbol") + "))"));
		( (Salida)nodoDeSalida3.getGrafo() ).setCreado(true);
		
		// Both variables are added before the three outputs that refer to them by name.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar2);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida1);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida2);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida3);
		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);
		// The variable combos are preset to the value labels, which construirMetodo later copies
		// into the variables.
		CProceso = diligenciarRolyComboConProcesos(plantilla,getEtiqueta("Proceso"), getEtiqueta("OperacionesDeConjuntos"));
		CVar1 = diligenciarRolyComboConTiposDeMarco(Variable.class,plantilla,getEtiqueta("Variable"), getEtiqueta("OperacionesDeConjuntos_val_tenis"));	
		CVar2 = diligenciarRolyComboConTiposDeMarco(Variable.class,plantilla,getEtiqueta("Variable"), getEtiqueta("OperacionesDeConjuntos_val_futbol"));	
		
	}

}
