package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

/**
 * Ejemplo del proceso Hola Mundo.
 * Libreto
 */
public class HolaMundo extends Libreto
{
	
	CCombo CSalida;
	Nodo nodoDeSalida;
	Salida Salidad;
	
	/**
	 * Reads CSalida, which is assigned only in desplegarLibreto, so that must run first. The text
	 * is wrapped in quotes so it is treated as a literal; for example, Hola becomes "Hola :-)".
	 */
	protected com.gui.presentacion.marcoGrafico.partes.Pizarra construirMetodo()
	{
		//Metodo Conceptual
//		 Diagrama conceptual
		crearProceso("AIA_LMC_Libretos/holamundo.png");
				
		
		  //   FGrafico asociado al componente 
		   nodoDeSalida = (Nodo)(new FabricaDeSalida(pizarra).crear());
		    // Simulaci?n
		    ((MarcoConceptual) nodoDeSalida.getGrafo()).setCriterio(new StringBuffer("\"" + CSalida.getText() + " :-)\""));
		   ((MarcoConceptual) nodoDeSalida.getGrafo()).setCreado(true);
				
		// Adici?n de nodos con marcos al proceso
		   Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida);		// No se usar? variable =
				  
		// Actualizaci?n de la pizarra
	    pizarra.actualizar();
	 
		return pizarra;

	}	
	// Se muestra la interface del libreto
	public void desplegarLibreto(Group plantilla)
	
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("HolaMundo"));
		// The text chosen here becomes the greeting printed by construirMetodo.
		CSalida = diligenciarRolyComboConTiposDeMarco(Salida.class,plantilla, getEtiqueta("Salida"), getEtiqueta("HolaMundo_n"));

	}	
	
}
