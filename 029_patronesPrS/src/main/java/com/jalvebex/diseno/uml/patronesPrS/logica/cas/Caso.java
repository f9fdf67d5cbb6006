/*
 * Builds a column of radio buttons, one for each language bundle after slot 0 of
 * wp.idioma_ModeloCasos, to choose the case instance for the selected pattern. Slot 0 holds the
 * bundle in use. The first option starts selected, and picking any button copies its bundle into
 * slot 0 and refreshes instancia and the static caso_instancia.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.cas;

import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.prilelio.UI;

import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class Caso {

	protected WizardDePatrones wp;
	public String caso;
	public String instancia;
	public static String caso_instancia = "";
	public Caso(WizardDePatrones pWiz) {
		wp = pWiz;
	}
	public void desplegarCaso(Composite c) {
		c.setLayout(new GridLayout());
		Composite plantilla = UI.ui.crearComposite(c,SWT.FLAT);
        plantilla.setLayout(new GridLayout());
        plantilla.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER,true,true));
        String caso = wp.patrones.getNombreDelPatronEscogidoConSuCategoria();
        // Keeps only what follows the first dot, so "comportamiento.Comunicacion" gives
        // "CasoComunicacion"; with no dot, indexOf returns -1 and the whole name is kept.
        final String caso_escogido = "Caso"+caso.substring(caso.indexOf(".") + 1);
        // Starts at 1 because slot 0 holds the active bundle and is not offered as an option.
        for(int i = 1;i < wp.idioma_ModeloCasos.length;i++) {
			final Button b = UI.ui.crearBoton(plantilla,"",SWT.RADIO);
			// The first option is the default, so its values are stored before any click, and a
			// separator is placed right after it to set it apart.
			if(i == 1) {
				b.setSelection(true);
				this.caso = caso_escogido;
                instancia = wp.idioma_ModeloCasos[1].getString(this.caso);
                wp.idioma_ModeloCasos[0] = wp.idioma_ModeloCasos[1];
                caso_instancia = caso_escogido + instancia;
				Label l = new Label(plantilla,SWT.SEPARATOR|SWT.HORIZONTAL);
				l.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			}
			b.setText(wp.idioma_ModeloCasos[i].getString(this.caso));
			b.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        b.setData("idioma",wp.idioma_ModeloCasos[i]);
	        Listener escoger = evento -> {
                	// This listener updates the static caso_instancia, shared by all instances,
                	// when a button is pressed or becomes selected from the keyboard.
                	wp.idioma_ModeloCasos[0] = (ResourceBundle)b.getData("idioma");
                	this.caso = caso_escogido.replace("Caso", "");
                	instancia = wp.idioma_ModeloCasos[0].getString(caso_escogido);
                	caso_instancia = caso_escogido + instancia;
                };
	        b.addListener(SWT.MouseDown, escoger);
	        // Selection also fires when a radio button loses its selection, so this check stops a
	        // button being deselected from overwriting the new choice.
	        b.addListener(SWT.Selection, evento -> {
	        	if (b.getSelection())
	        		escoger.handleEvent(evento);
	        });
		}
	}
}
