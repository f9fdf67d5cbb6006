/*
 * Builds a small example process holding an annotation node followed by an output node, and fills
 * only the process combo in the given Group. Both node texts come from getEtiqueta keys, so the
 * wording lives in the label resources rather than in this class.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.trucos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeAnotacion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Anotacion extends Libreto
{
	CCombo CEntrada; Nodo  nodoDeAnotacion; Entrada Entrada;
	CCombo CSalida; Nodo  nodoDeSalida; Salida Salidad;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/anotacion.png");


		// Each node comes from a factory bound to the shared pizarra, is cast to MarcoConceptual
		// to set its text, and is marked as created before being added to the process body.
		nodoDeAnotacion = (Nodo) new FabricaDeAnotacion(pizarra).crear();
		(( MarcoConceptual)nodoDeAnotacion.getGrafo()).setCriterio( new StringBuffer(getEtiqueta("Anotacion_anotacion")) );
		((MarcoConceptual)nodoDeAnotacion.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeAnotacion );

		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio( new StringBuffer(getEtiqueta("Anotacion_salida")) );
		((MarcoConceptual)nodoDeSalida.getGrafo()  ).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida );

		// The board is refreshed once, after both nodes are added, so it is returned with the
		// finished process.
		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		this.CProceso 	= this.diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), getEtiqueta("Anotacion"));
	}

}
