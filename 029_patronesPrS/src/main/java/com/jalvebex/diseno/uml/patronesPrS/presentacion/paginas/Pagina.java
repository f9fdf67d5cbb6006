/*
 * Base for the wizard's pages: createControl wraps a scrolled area around plantilla, which
 * subclasses clear and refill. Subclasses set Categoria in their constructors, and sacarNombre
 * puts it in front of the wizard's chosen pattern name to form the class name they load.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas;

import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.prilelio.UI;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class Pagina extends WizardPage
{
    protected WizardDePatrones pWiz;
    protected Composite plantilla;
    protected String Categoria;

   //CREATE
	
    protected Pagina(WizardDePatrones pWiz, String titulo) 
    {
    	super(titulo);
    	setDescription("descripscion");
    	setTitle(titulo);
    	this.pWiz = pWiz;	
    }
    
  //INIZIALIZER 
    
	public void createControl(Composite c) 
	{
		UI.ui.adaptar(c);
		
		ScrolledComposite sc = new ScrolledComposite(c,SWT.H_SCROLL | SWT.V_SCROLL);
		plantilla = UI.ui.crearComposite(sc,SWT.FLAT);
		sc.setContent(plantilla);
		// Both expand flags make the content fill the viewport, so scrollbars appear only when the
		// area is smaller than 200 by 250.
		sc.setMinSize(200, 250);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		setControl(sc);
	}

  //PROTOCOLOS
    
    protected void  liberarAnteriorLayout()
	{
	    Control[] controles = plantilla.getChildren();
	    
	    // Disposes every child so the new content replaces the old instead of stacking below it.
	    for (int i = 0; i < controles.length; i++) 
	    {
	        controles[i].dispose();   
	    }
	}
		
	protected String sacarNombre()
	{	    
	    // With Categoria "pat.", this yields "pat." followed by the chosen name.
	    return   Categoria + pWiz.patrones.getNombreDelPatronEscogidoConSuCategoria();
	}

  //INTERFAZ
	
	public boolean canFlipToNextPage()
	{
			// Next is enabled while the current page has a next page.
			IWizardPage wp_a = pWiz.getPaginaActual().getNextPage();
		    
		    if(wp_a != null) return true;
		    return false;
	}
   
}
