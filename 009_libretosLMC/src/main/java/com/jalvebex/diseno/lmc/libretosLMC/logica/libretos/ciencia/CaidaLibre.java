/*
 * Builds the CaidaLibre process. construirMetodo loads its image, then creates an input node named
 * t with the numero type label and an output node whose criterion text comes from the
 * CaidaLibre_sal label. It adds both nodes to the process body, refreshes the board once and
 * returns it. desplegarLibreto lets the parent lay out the template first, then fills CProceso
 * with a combo built from the Proceso and CaidaLibre labels.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.ciencia;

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

public class CaidaLibre extends Libreto
{
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;

	CCombo CEntrada;
	Nodo nodoDeEntrada;
	Entrada Entrada;

	@Override
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/caidalibre.png");
		// The factory returns a graph node. Its getGrafo result is cast through Object because
		// Java rejects a direct cast between types it can prove unrelated, and the three setters
		// below all configure that same object.
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setNombre("t");
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setCreado(true);

		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("CaidaLibre_sal")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);

		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);
		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(final Group plantilla)
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("CaidaLibre"));
	}
}
