/*
 * Defines the TiroParabolico process with two numeric inputs, named from the velocidad and angulo
 * labels, and three outputs whose criteria come from the labels sal1 to sal3. Each node is taken
 * from a factory bound to pizarra, set up through its graph object, marked created and added to
 * the process body right away. As a result the body holds the inputs first, then the outputs in
 * label order. desplegarLibreto lets the parent lay out the template before filling CProceso.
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

public class TiroParabolico extends Libreto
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
		crearProceso("AIA_LMC_Libretos/tiroparabolico.png");
		// Both inputs reuse nodoDeEntrada. Once a node has been added to the body, the field takes
		// the next one, so it points at the angle input when the method returns.
		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("TiroParabolico_var_velocidad"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setNombre(getEtiqueta("TiroParabolico_var_angulo"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
		((Entrada) (Object) nodoDeEntrada.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeEntrada);

		// Outputs are configured through MarcoConceptual, not Salida, because that is the type
		// setCriterio and setCreado are called on. Each output receives its own new StringBuffer.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("TiroParabolico_sal1")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("TiroParabolico_sal2")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("TiroParabolico_sal3")));
		((MarcoConceptual) (Object) nodoDeSalida.getGrafo()).setCreado(true);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);

		// The refresh runs once, after all five nodes are in the body, and then the same pizarra
		// is returned to the caller.
		pizarra.actualizar();
		return pizarra;
	}

	@Override
	public void desplegarLibreto(final Group plantilla)
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("TiroParabolico"));
	}
}
