/*
 * Builds an example process with one input of the logico type and one output, both named or worded
 * by getEtiqueta keys, and fills only the process combo in the given Group. Both nodes are fully
 * configured before either is added, and they are added input first, output second.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.trucos;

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

public class DecisionRapida extends Libreto
{
	CCombo CEntrada; Nodo  nodoDeEntrada; Entrada Entrada;
	CCombo CSalida; Nodo  nodoDeSalida; Salida Salidad;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/decisionrapida.png");

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre( getEtiqueta("DecisionRapida_ent") );
		((Entrada)nodoDeEntrada.getGrafo()).setTipo( getEtiqueta("logico") );
		((Entrada)nodoDeEntrada.getGrafo()).setCreado( true );


		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio( new StringBuffer(getEtiqueta("DecisionRapida_sal")) );
		((MarcoConceptual)nodoDeSalida.getGrafo()).setCreado( true );


		// Only now are the two configured nodes added to the process body, input before output.
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEntrada );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida  );


		// One refresh after both additions, then the board is returned.
		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		this.CProceso 	= this.diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), getEtiqueta("DecisionRapida"));

	}

}
