/*
 * Builds the recursive Towers of Hanoi example as a diagram and fills the Group that describes it.
 * construirMetodo declares the parameters n, o, a and d, adds an If node with criterion n>0, and
 * puts two self-calls around an output inside that If's body. desplegarLibreto fills one combo per
 * node with the same text. The self-calls are built from the text of CProceso, which
 * desplegarLibreto assigns, so they name whichever process that combo holds when construirMetodo
 * runs.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.recursion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIf;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.If;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Hanoi extends Libreto
{
	/**
	 * Each combo pairs with the node on its line. The combo texts in desplegarLibreto repeat the
	 * node criteria, so a change to one literal needs the same change in the other.
	 */
	CCombo CSi; Nodo  nodoDeSi;
	CCombo CEnum1; Nodo  nodoDeEnum1;
	CCombo CSal; Nodo  nodoDeSal;
	CCombo CEnum2; Nodo  nodoDeEnum2;
	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/hanoi.png");

		Proceso.adicionarParametro( crearParametro(getEtiqueta("numero"), "n") );
		// The text parameters get a quoted literal as third argument, while n is declared without
		// one.
		Proceso.adicionarParametro( crearParametro(getEtiqueta("texto"), "o","\"o\"") );
		Proceso.adicionarParametro( crearParametro(getEtiqueta("texto"), "a","\"a\"") );
		Proceso.adicionarParametro( crearParametro(getEtiqueta("texto"), "d","\"d\"") );

		nodoDeSi = (Nodo) new FabricaDeIf(pizarra).crear();
		(( MarcoConceptual)nodoDeSi.getGrafo()).setCriterio( new StringBuffer("n>0") );
		((MarcoConceptual)nodoDeSi.getGrafo()).setCreado( true );
		Proceso.getCuerpo().adicionarNodoConMarco( nodoDeSi );

		// The cast assumes the first marco in the If's body wraps an Elaboracion. The three
		// statements below go into that body, so they sit under the n>0 condition rather than
		// directly in the process.
		Elaboracion elaboracion = ( Elaboracion )((Nodo) ((MarcoConceptual)nodoDeSi.getGrafo()).getCuerpo().getMarcos().get(0) ).getGrafo();

		nodoDeEnum1 = (Nodo) new FabricaDeEnunciado( pizarra ).crear();
		((MarcoConceptual)nodoDeEnum1.getGrafo()).setCriterio( new StringBuffer(CProceso.getText()+"(n-1,o,d,a)" ));
		((MarcoConceptual)nodoDeEnum1.getGrafo()).setCreado( true );
		elaboracion.getCuerpo().adicionarNodoConMarco(nodoDeEnum1);


		// Read as the recursion, n=1 gives a single line o -> d, because both self-calls receive
		// n-1=0 and stop at n>0.
		nodoDeSal = (Nodo) new FabricaDeSalida( pizarra ).crear();
		((MarcoConceptual)nodoDeSal.getGrafo()).setCriterio( new StringBuffer("o + \" -> \" + d" ) );
		((MarcoConceptual)nodoDeSal.getGrafo()).setCreado( true );
		elaboracion.getCuerpo().adicionarNodoConMarco(nodoDeSal);

		nodoDeEnum2 = (Nodo) new FabricaDeEnunciado(pizarra).crear();
		((MarcoConceptual)nodoDeEnum2.getGrafo()).setCriterio( new StringBuffer(CProceso.getText()+"(n-1,a,o,d)" ));
		((MarcoConceptual)nodoDeEnum2.getGrafo()).setCreado( true );
		elaboracion.getCuerpo().adicionarNodoConMarco( nodoDeEnum2 );


		// The board is refreshed once, after the whole If with its three inner nodes is in place,
		// and then returned.
		pizarra.actualizar();
		return pizarra;
	}



	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto( plantilla );

		CProceso	= diligenciarRolyComboConProcesos( plantilla, getEtiqueta("Proceso"), 	getEtiqueta("Hanoi"));
		this.CSi 	= this.diligenciarRolyComboConTiposDeMarco(If.class, 		plantilla, getEtiqueta("Si"), 		  	"n>0");
		this.CEnum1 = this.diligenciarRolyComboConTiposDeMarco(Enunciado.class, 	plantilla, getEtiqueta("Enunciado"),  	CProceso.getText()+"(n-1,o,d,a)");
		this.CSal 	= this.diligenciarRolyComboConTiposDeMarco( Salida.class, 		plantilla, getEtiqueta("Salida"),  		"o + \" -> \" + d");
		this.CEnum2 = this.diligenciarRolyComboConTiposDeMarco( Enunciado.class, 	plantilla, getEtiqueta("Enunciado"),  	CProceso.getText()+"(n-1,a,o,d)");
	}

}
