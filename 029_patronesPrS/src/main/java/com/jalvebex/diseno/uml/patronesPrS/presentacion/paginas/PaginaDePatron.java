/*
 * Wizard page for the pattern step: it loads the class named by the wizard's path plus sacarNombre
 * and draws that pattern into plantilla.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas;

import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;

import java.lang.reflect.Constructor;

public class PaginaDePatron extends Pagina
{
	public Patron patron;
	public String nombreDelPatronEscogido;
	
	public String caso_instancia = "";
	
	//CREATE
	
	public PaginaDePatron(WizardDePatrones pWiz, String tituloPat)
	{
		super(pWiz, tituloPat);
		Categoria = "pat.";
	}

	//PROTOCOLOS

	public void desplegarPatronCorrespondiente(String caso_inst)
	{
		caso_instancia = caso_inst;
		
		Patron pat = instanciarPatron();
		patron = pat;
		
	    liberarAnteriorLayout();
	    if (patron != null)
	        patron.desplegarPatron(plantilla);
	    plantilla.layout();
	}
	
	public Patron instanciarPatron()
	{
		// Keeps the current patron if its class name equals nom; with no patron, cad is empty, and
		// nom, which contains "pat.", differs from it.
		Patron pat = patron;
		
		String cad = (pat != null) ? patron.getClass().getName() : "";
		String nom = pWiz.rutaDeIntanciamiento + sacarNombre();
		
		try 
		{
		 
			if(!nom.equals(cad))
			{
				 Class clase = MarcoIngenierilArtistico.admin.getClase(nom);
				 // The loaded class needs a declared constructor that takes exactly pWiz's runtime
				 // class.
				 Constructor construtctor = clase.getDeclaredConstructor(pWiz.getClass());
				 return (Patron)construtctor.newInstance(pWiz);
			}
		} 
		catch (Exception e) { e.printStackTrace(); }		

		// Also reached after any load failure, which keeps the old patron, possibly null.
		return pat;
	}
	
}
