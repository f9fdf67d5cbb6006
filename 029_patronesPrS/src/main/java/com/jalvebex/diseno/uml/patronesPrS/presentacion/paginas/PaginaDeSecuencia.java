/*
 * Wizard page for the sequence step: like the realization page, it reuses its Secuencia while the
 * class name stays the same and otherwise loads it by reflection with category "sec.".
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas;

import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

import java.lang.reflect.Constructor;

public class PaginaDeSecuencia extends Pagina
{
	public Secuencia secuencia;
	
	//CREATE

	public PaginaDeSecuencia(WizardDePatrones pWiz, String tituloSec)
	{
		super(pWiz, tituloSec);
		Categoria = "sec.";
	}

	//PROTOCOLOS
	
	public void desplegarSecunciaCorrespondiente()
	{   
	    Secuencia sec = instanciarSecuencia();
	    // Only a non-null result clears plantilla, so a failed load keeps the previous sequence on
	    // screen.
	    if(sec != null)
	    {   
	    	secuencia = sec;
	    	
	    	super.liberarAnteriorLayout();
		    secuencia.desplegarSecuancia(plantilla);
		    plantilla.layout();  
	    }
	}

	private Secuencia instanciarSecuencia()
	{
		Secuencia sec = secuencia;

		String cad = (sec != null) ? secuencia.getClass().getName() : "";
		String nom = pWiz.rutaDeIntanciamiento + sacarNombre();
		
		try 
		{
		 
			if(!nom.equals(cad))
			{
				Class clase = MarcoIngenierilArtistico.admin.getClase(nom);  
				// The constructor is matched against pWiz's runtime class and invoked with the
				// wizard.
				Constructor construtctor = clase.getDeclaredConstructor(pWiz.getClass());
				return (Secuencia)construtctor.newInstance(pWiz);
			}
		} 
		catch (Exception e) { e.printStackTrace(); }
	    
		return sec;
	}
	
  //INTERFAZ
	
	public boolean estaActiva()
	{
	    // True only while this page is current and its secuencia is marked escogida.
	    if(isCurrentPage() && secuencia.escogida == true) return true;
	    return false;
	}
	
}
