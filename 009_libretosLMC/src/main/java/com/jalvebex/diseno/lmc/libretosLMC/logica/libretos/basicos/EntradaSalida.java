/*
 * Builds the simplest input/output example, with one input node that reads a text value under the
 * label EntradaSalida_var_entradaSalida. It also builds one output node whose criterion is that
 * same label, so the program prints back what it read. Every value comes from getEtiqueta, so
 * construirMetodo reads no combo text, and desplegarLibreto only fills the process combo.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class EntradaSalida extends Libreto
{

	CCombo CEntrada;
	Nodo nodoDeEntrada;
	Entrada Entrada;

	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;

	protected Pizarra construirMetodo()
	{

		crearProceso("AIA_LMC_Libretos/entradasalida.png");
		// FGrafico asociado al componente
		nodoDeEntrada = (Nodo)(new FabricaDeEntrada(pizarra).crear());
		((Entrada) nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("EntradaSalida_var_entradaSalida"));
		((Entrada) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("texto"));
		((Entrada) nodoDeEntrada.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeSalida = (Nodo)(new FabricaDeSalida(pizarra).crear());
		((MarcoConceptual) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("EntradaSalida_var_entradaSalida")));
		((MarcoConceptual) nodoDeSalida.getGrafo()).setCreado(true);

		// Adici?n de nodos con marcos al proceso
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		// The input is appended before the output so the variable holds the read value when
		// printed. Swapping these calls would print it before anything is read.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		pizarra.actualizar();
		return pizarra;
	}

	public void desplegarLibreto(Group plantilla)

	{
		super.desplegarLibreto(plantilla);
		// Only the process combo is filled, because construirMetodo builds both nodes from fixed
		// labels and needs no user choice.
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("EntradaSalida"));

	}
}

/*
 * USO:
 * 
 * Leer texto (entrada -> almacenar en variable de tipo "texto"). Imprimir
 * texto (salida <- variable leida)
 */
