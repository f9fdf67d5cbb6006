/*
 * Builds an example process that reads a number n and then shows an output whose expression comes
 * from the Corrimiento_sal label, and fills only the process combo in the given Group. The input
 * is named and typed directly on its Entrada, while the output text is set through
 * MarcoConceptual.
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

public class Corrimiento extends Libreto
{
	CCombo CEntrada; Nodo  nodoDeEntrada; Entrada Entrada;
	CCombo CSalida; Nodo  nodoDeSalida; Salida Salidad;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/corrimiento.png");

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre( "n" );
		((Entrada)nodoDeEntrada.getGrafo()).setTipo( getEtiqueta("numero") );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEntrada );

		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio( new StringBuffer(getEtiqueta("Corrimiento_sal")) );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida );

		// The board is refreshed once, after both nodes are in the process body, before being
		// returned.
		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		this.CProceso 	= this.diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), getEtiqueta("Corrimiento"));
	}
}
