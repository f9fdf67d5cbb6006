/*
 * Shows the pattern chosen on another page by turning a "categoria.nombre del patron" string into
 * a class name under the logica.patrones package, creating it by reflection and letting it draw
 * itself into a Group inside a scrolled composite. createControl must run first so that plantilla
 * exists, and setNombreDelPatronEscogido must be called before desplegarPatronEscogido. Each
 * display throws away the controls the previous pattern left behind.
 */
package com.jalvebex.diseno.lmmps.patronesMP.presentacion;

import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class PaginaDePatronSeleccionado extends WizardPage {
	String nombreDelPatronEscogido;
	Patron patron;
	Group plantilla;
	
	public Patron getPatron(){
		return patron;
	}
	
	public void setNombreDelPatronEscogido(String nombreDelPatronEscogido){
		this.nombreDelPatronEscogido=nombreDelPatronEscogido;
	}
	
	/**
	 * Recursively removes the first space and uppercases the character after it, so "Nombre del
	 * patron" becomes "NombreDel patron" and then "NombreDelPatron". Each space must be followed
	 * by at least one character, because substring(i+1, i+2) needs it.
	 */
	private String unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(String cad){
		if(cad.contains(" ")){
			int i = cad.indexOf(" ");
			cad = cad.substring(0, i) + cad.substring(i+1, i+2).toUpperCase() + cad.substring(i+2);
			return unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		} else
			return cad;
	}
	
	/*Convierte "categoria.nombre del patron" en "categoria.NombreDelPatron"*/
	private String sacarNombre(){
		// The chosen name must contain a dot, since indexOf would return -1 and substring would
		// throw; the split is made at the first dot only.
		String grupo = nombreDelPatronEscogido.substring(0, nombreDelPatronEscogido.indexOf("."));
		String cad = nombreDelPatronEscogido.substring(nombreDelPatronEscogido.indexOf(".")+1);
		cad = cad.substring(0, 1).toUpperCase() + cad.substring(1);
		cad = unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		return grupo + "." + cad;
	}
	
	/**
	 * If reflection fails with one of the three caught exceptions, the stack trace is printed and
	 * null is returned, which the caller treats as nothing to draw.
	 */
	private Patron instanciarPatron(){
		try{
			return (Patron) Class.forName("com.jalvebex.diseno.lmmps.patronesMP.logica.patrones."+sacarNombre()).newInstance();
		} catch (InstantiationException e){e.printStackTrace();
		} catch (IllegalAccessException e){e.printStackTrace();
		} catch (ClassNotFoundException e){e.printStackTrace();}
		return null;
	}

	public PaginaDePatronSeleccionado(String pageName) {
		super(pageName);
		setDescription("");
		setMessage(WizardDePatrones.idioma.getString("SeleccioneElPatron"));
		setTitle(WizardDePatrones.idioma.getString("PatronesDeMetaProceso"));
	}

	public void createControl(Composite c) {
		ScrolledComposite sc = new ScrolledComposite(c, SWT.V_SCROLL | SWT.H_SCROLL);
		plantilla = new Group(sc, SWT.FLAT);
		sc.setContent(plantilla);	
		sc.setMinSize(200, 250);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		setControl(sc);
	}
	
	private void liberarAnteriorLayout(){
		Control controles[] = plantilla.getChildren();
		for(int i=0; i<controles.length; i++)
			controles[i].dispose();
	}
	
	/**
	 * The old pattern's controls are disposed before the new one draws, so they don't pile up in
	 * the group. If instantiation fails, the group is left empty but still laid out.
	 */
	public void desplegarPatronEscogido(){
		liberarAnteriorLayout();
		patron = instanciarPatron();
		if (patron != null)
			patron.desplegarPatron(plantilla);
		plantilla.layout();
	}

}
