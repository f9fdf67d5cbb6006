/*
 * Builds an example process that reads a number n and shows two outputs contrasting postfix and
 * prefix increment, then decrement, and fills only the process combo in the given Group. Each
 * output node is created, given its expression as criterion, marked created and added before the
 * next one is made.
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

public class IncrementoDecremento extends Libreto
{
	CCombo CEntrada; Nodo  nodoDeEntrada; Entrada Entrada;
	CCombo CSalida; Nodo  nodoDeSalida; Salida Salidad;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/incrementodecremento.png");

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre( "n" );
		((Entrada)nodoDeEntrada.getGrafo()).setTipo( getEtiqueta("numero") );
		((Entrada)nodoDeEntrada.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEntrada );

		// Read with Java's rules and n=5, n++ yields 5 and leaves 6, then ++n gives 7, so the line
		// shows 5  7 and n ends at 7.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio( new StringBuffer( "n++ + \"  \" + ++n" ) );
		(( MarcoConceptual) nodoDeSalida.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida );

		// The field is reused, so afterwards it refers only to the second output. Continuing with
		// n=7, this line shows 7  5.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual) nodoDeSalida.getGrafo()).setCriterio( new StringBuffer( "n-- + \"  \" + --n" ) );
		(( MarcoConceptual) nodoDeSalida.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida );

		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		this.CProceso 	= this.diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), getEtiqueta("IncrementoDecremento"));
	}

}
