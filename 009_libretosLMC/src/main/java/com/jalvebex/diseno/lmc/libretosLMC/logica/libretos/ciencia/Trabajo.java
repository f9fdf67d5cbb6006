/*
 * Sets up the Trabajo process. After loading its image, construirMetodo adds two numeric input
 * nodes named f and d and one output node whose criterion is the Trabajo_sal label. Each node is
 * configured through the object returned by getGrafo and marked created before it is added to the
 * process body. The method refreshes the board and returns it. desplegarLibreto calls the parent
 * layout first, then stores in CProceso the combo built from the Proceso and Trabajo labels.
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

public class Trabajo extends Libreto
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
		crearProceso("AIA_LMC_Libretos/trabajo.png");
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setNombre("f");
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setNombre("d");
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();

		// As in the other libretos, the output's criterion is a new StringBuffer wrapping the
		// label text, and setCreado(true) is called on the same MarcoConceptual view.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Trabajo_sal")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(final Group plantilla)
	{
		super.desplegarLibreto(plantilla);
		// The combo is built after super.desplegarLibreto, so the parent has already laid out
		// plantilla, and the result replaces whatever CProceso held before.
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("Trabajo"));
	}
}
