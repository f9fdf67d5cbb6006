/*
 * Wizard page for the case step; its "cas." category feeds sacarNombre, though the case itself is
 * built directly.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas;

import com.jalvebex.diseno.uml.patronesPrS.logica.cas.Caso;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

public class PaginaDeCaso extends Pagina
{
	public Caso caso;
	
	//CREATE
	
	public PaginaDeCaso(WizardDePatrones pWiz, String tituloCas)
	{
		super(pWiz, tituloCas);
		Categoria = "cas.";
	}

	//PROTOCOLOS
	
	public void desplegarCasoCorrespondiente()
	{  
	    // Unlike the other pages, this builds a new Caso on every call and draws it again.
	    caso = instanciarCaso();
	    liberarAnteriorLayout();
	    caso.desplegarCaso(plantilla);
	    plantilla.layout();	
	}
	
	public Caso instanciarCaso()
	{
		return new Caso(pWiz);
	}
	
}
