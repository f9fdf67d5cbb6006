/*
 * Shows the libreto chosen on the previous page inside a scrollable group. The caller passes a
 * "categoria.nombre" string to setNombreDelLibretoEscogido, then calls desplegarPatronEscogido,
 * which clears the group, turns the string into a class name in the logica.libretos package and
 * lets that Libreto draw itself into the group. createControl must run first because it creates
 * the group.
 */
package com.jalvebex.diseno.lmc.libretosLMC.presentacion;

import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class PaginaDeLibretosSeleccionado extends WizardPage {

	String nombreDelPatronEscogido;
	Libreto libreto;
	Group plantilla;

	public Libreto getLibreto(){
		return libreto;
	}

	public void setNombreDelLibretoEscogido(String nombreDelPatronEscogido) {
		this.nombreDelPatronEscogido = nombreDelPatronEscogido;
	}

	/**
	 * Removes each space in turn and uppercases the next character, so "torre de hanoi" becomes
	 * "torreDeHanoi"; a trailing space makes substring throw.
	 */
	private String unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(String cad) {
		if (cad.contains(" ")) {
			int i = cad.indexOf(" ");
			cad = cad.substring(0, i) + cad.substring(i + 1, i + 2).toUpperCase() + cad.substring(i + 2);
			return unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		}
		return cad;
	}

	// Turns "categoria.nombre del libreto" into "categoria.NombreDelLibreto"
	private String sacarNombre() {
		// The text before the first dot becomes the package part, so the string must contain a dot
		// or substring throws.
		String grupo = nombreDelPatronEscogido.substring(0, nombreDelPatronEscogido .indexOf("."));
		String cad = nombreDelPatronEscogido.substring(nombreDelPatronEscogido .indexOf(".") + 1);
		cad = cad.substring(0, 1).toUpperCase() + cad.substring(1);
		cad = unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		return grupo+"."+cad;
	}

	private Libreto instanciarLibreto() {
		try {
			// "juegos.torre de hanoi" loads ...logica.libretos.juegos.TorreDeHanoi through its
			// no-argument constructor; any of the three failures is printed and null is returned.
			return (Libreto)  Class.forName("com.jalvebex.diseno.lmc.libretosLMC.logica.libretos."+sacarNombre()).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public PaginaDeLibretosSeleccionado(String pageName) {
		super(pageName);
		setTitle(WizardDeLibretos.idioma.getString("Libreto_seleccionado"));
	}

	@Override
	public void createControl(Composite c) {
		ScrolledComposite sc = new ScrolledComposite(c, SWT.H_SCROLL | SWT.V_SCROLL);
		plantilla = new Group(sc, SWT.FLAT);
		sc.setContent(plantilla);
		// With both expand flags the group fills the visible area, and scrollbars appear only
		// below 200 by 250 pixels.
		sc.setMinSize(200, 250);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		setControl(sc);
	}

	/**
	 * Disposing the old children keeps a second display from stacking on the first.
	 */
	private void liberarAnteriorLayout() {
		Control[] controles = plantilla.getChildren();
		for (int i = 0; i < controles.length; i++)
			controles[i].dispose();
	}

	public void desplegarPatronEscogido() {
		liberarAnteriorLayout();
		libreto = instanciarLibreto();
		if (libreto != null)
			libreto.desplegarLibreto(plantilla);		
		// layout() sizes the newly added children; if instantiation failed, the group is left
		// empty.
		plantilla.layout();
	}
}
