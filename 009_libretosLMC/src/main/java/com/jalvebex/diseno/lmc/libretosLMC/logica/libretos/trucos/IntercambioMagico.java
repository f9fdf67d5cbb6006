/*
 * Builds an example process that reads two numbers a and b, swaps them through three arithmetic
 * statements without a third variable, and outputs them. The nodes are added in the order input a,
 * input b, the three statements, then the output. desplegarLibreto fills only the process combo.
 * The fields nodoDeEntrada and nodoDeEnunciado are reused, so after construirMetodo they hold only
 * the last node of their kind.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.trucos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class IntercambioMagico extends Libreto
{
	CCombo CEntrada; Nodo  nodoDeEntrada; Entrada Entrada;
	CCombo CSalida; Nodo  nodoDeSalida; Salida Salidad;
	CCombo CEnunciado; Nodo  nodoDeEnunciado; Enunciado Enunciado;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/intercambiomagico.png");

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre( "a" );
		((Entrada)nodoDeEntrada.getGrafo()).setTipo( getEtiqueta("numero") );
		((Entrada)nodoDeEntrada.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEntrada );

		nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
		((Entrada)nodoDeEntrada.getGrafo()).setNombre( "b" );
		((Entrada)nodoDeEntrada.getGrafo()).setTipo( getEtiqueta("numero") );
		((Entrada)nodoDeEntrada.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEntrada );


		// The three statements only swap when kept in this order. With a=3 and b=5, a=a+b gives 8,
		// b=a-b gives 3, and a=a-b gives 5.
		nodoDeEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCriterio( new StringBuffer( "a=a+b" ));
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEnunciado  );

		// b=a-b reads the sum stored in a by the previous statement, so reordering these additions
		// breaks the swap.
		nodoDeEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCriterio( new StringBuffer( "b=a-b" ));
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEnunciado  );

		nodoDeEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCriterio( new StringBuffer( "a=a-b" ));
		((MarcoConceptual)nodoDeEnunciado.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeEnunciado  );

		// For a=3 and b=5 the output shows 5 3, the two values exchanged.
		nodoDeSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
		(( MarcoConceptual)nodoDeSalida.getGrafo()).setCriterio( new StringBuffer( "a + \" \" + b" ) );
		(( MarcoConceptual) nodoDeSalida.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSalida );

		// Refreshed once after all six nodes are added, then returned.
		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		this.CProceso 	= this.diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), getEtiqueta("IntercambioMagico"));
	}
}
