/*
 * Wizard page for the realization step, built like the pattern page but with category "rea.";
 * estaActiva reports whether this page is showing and its realizacion is chosen.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas;

import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.uml.patronesPrS.logica.rea.Realizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

import java.lang.reflect.Constructor;

public class PaginaDeRealizacion extends Pagina
{
	public Realizacion realizacion;
	
	//CREATE
	
	public PaginaDeRealizacion(WizardDePatrones pWiz, String tituloRea)
	{
		super(pWiz, tituloRea);
		Categoria = "rea.";
	}
	
	//PROTOCOLOS
	
	public void desplegarRealizacionCorrespondiente(String patEscogido)
	{ 
	     Realizacion rea = instanciarRealizacion();

	     // A null result, which only a failed first load gives, leaves the old widgets and
	     // realizacion untouched.
	     if(rea != null)
		 {  
			 realizacion = rea;
			 
		     super.liberarAnteriorLayout();
		     realizacion.desplegarRealizacion(plantilla);
		     plantilla.layout();	
		 }
	}

	private Realizacion instanciarRealizacion()
	{
		Realizacion rea = realizacion;

		String cad = (rea != null) ? realizacion.getClass().getName() : "";
		String nom = pWiz.rutaDeIntanciamiento + sacarNombre();
		
		try 
		{
		 
			// Loads a class only when nom differs from the current class name, so repeated calls
			// for the same name draw the existing object again.
			if(!nom.equals(cad))
			{
				Class clase = MarcoIngenierilArtistico.admin.getClase(nom);
				Constructor construtctor = clase.getDeclaredConstructor(pWiz.getClass());
				return (Realizacion)construtctor.newInstance(pWiz);
			}
		} 
		catch (Exception e) { e.printStackTrace(); }

		return  rea;
	}
	
	public boolean estaActiva()
	{
	    if(isCurrentPage() && realizacion.escogida == true) return true;
	    return false;
	}
	
}
