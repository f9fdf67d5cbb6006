/*
 * A modal, resizable dialog over the main application shell for one message. It shows a check box
 * and a scrollable styled text, filled from the flag and buffer given to the constructor. When
 * extraerInformacion runs, the check state and text are copied back into the public fields and
 * aceptado is set, so a caller reads escogido and prueba after the dialog closes.
 * cargarHojasDelDialogo builds the widgets before they are read, and getTextoEnfocado hands the
 * text box to the Dialogo base.
 */
package com.uml_ee.secuencia;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.presentacion.dialogos.Dialogo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogo de un mensaje: si se escoge para la prueba de su objeto y el codigo de esa prueba. Al
 * aceptar, escogido y prueba quedan con lo dado.
 */
public class DialogoDeMensaje extends Dialogo
{
	/**
	 * aceptado is set only in extraerInformacion; cancelar leaves it false, which lets a caller
	 * tell accept from cancel.
	 */
	public boolean escogido, aceptado;
	/**
	 * On accept this field is replaced by a new buffer rather than edited in place, so a caller
	 * must read the field again instead of keeping the buffer it passed in.
	 */
	public StringBuffer prueba;
	Button BEscogido;
	StyledText TPrueba;

	public DialogoDeMensaje(String titulo, boolean escogido, StringBuffer prueba)
	{
		// APPLICATION_MODAL blocks the rest of the application while open; RESIZE together with
		// FILL_BOTH below lets the text box grow with the window.
		super(new Shell(MarcoIngenierilArtistico.shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE));
		shell.setText(titulo);
		this.escogido = escogido;
		this.prueba = prueba;
	}

	protected void cargarHojasDelDialogo()
	{
		Composite hoja = new Composite(hojasDelDialgo, SWT.NONE);
		hoja.setLayout(new GridLayout());
		BEscogido = new Button(hoja, SWT.CHECK);
		BEscogido.setText(MarcoDeTrabajoDeSecuencia.idioma.getString("EscogidoParaPrueba"));
		BEscogido.setSelection(escogido);
		TPrueba = new StyledText(hoja, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | OPCION);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Preferred size of 400 by 150 pixels for the code box before any resize.
		gd.widthHint = 400;
		gd.heightHint = 150;
		TPrueba.setLayoutData(gd);
		// The constructor's buffer must be non-null here, because its toString is read to fill the
		// box.
		TPrueba.setText(prueba.toString());
		llenarItem(hoja, MarcoDeTrabajoDeSecuencia.idioma.getString("Prueba"), null);
	}

	protected StyledText getTextoEnfocado()
	{
		return TPrueba;
	}

	protected void extraerInformacion()
	{
		escogido = BEscogido.getSelection();
		prueba = new StringBuffer(TPrueba.getText());
		aceptado = true;
	}

	/**
	 * Cancel keeps escogido, prueba and aceptado exactly as the constructor left them.
	 */
	protected void cancelar()
	{
	}
}
