/*
 * Edits an operation's body and documentation in two StyledText sheets. Callers set the buffers
 * before the sheets are built, because cargarHojasDelDialogo copies their text into the editors.
 * On acceptance, extraerInformacion replaces both fields with new buffers, so references obtained
 * earlier keep the old text.
 */
package com.uml.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.presentacion.dialogos.Dialogo;
import com.prilelio.UI;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogo que edita el codigo (cuerpo) y la documentacion de una operacion, cada uno en su hoja.
 * Al aceptar, getCodigo y getDocumentacion dan lo escrito; al cancelar, lo que tenian.
 */
public class DialogoDeCodigoYDocumentacionDeOperacion extends Dialogo
{
	StringBuffer codigo = new StringBuffer();
	StringBuffer documentacion = new StringBuffer();
	StyledText TCodigo, TDocumentacion;

	public DialogoDeCodigoYDocumentacionDeOperacion(Shell shell)
	{
		super(shell);
	}

	public StringBuffer getCodigo()
	{
		return codigo;
	}

	public void setCodigo(StringBuffer codigo)
	{
		// A null buffer becomes an empty one, so crearHoja's toString never meets null.
		this.codigo = codigo != null ? codigo : new StringBuffer();
	}

	public StringBuffer getDocumentacion()
	{
		return documentacion;
	}

	public void setDocumentacion(StringBuffer documentacion)
	{
		this.documentacion = documentacion != null ? documentacion : new StringBuffer();
	}

	protected String getTextoDePublicidad()
	{
		return "Codigo-Documentacion";
	}

	private StyledText crearHoja(String nombre, StringBuffer texto)
	{
		Composite hoja = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		hoja.setLayout(new GridLayout());
		StyledText st = new StyledText(hoja, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | Dialogo.OPCION);
		st.setLayoutData(new GridData(GridData.FILL_BOTH));
		st.setText(texto.toString());
		llenarItem(hoja, nombre, null);
		return st;
	}

	protected void cargarHojasDelDialogo()
	{
		TCodigo = crearHoja("Codigo", codigo);
		TDocumentacion = crearHoja("Documentacion", documentacion);
	}

	protected StyledText getTextoEnfocado()
	{
		// The code editor, not the documentation one, is returned as the focused text.
		return TCodigo;
	}

	protected void extraerInformacion()
	{
		// Builds new buffers instead of editing the given ones, so a caller's buffer is never
		// changed by the dialog.
		codigo = new StringBuffer(TCodigo.getText());
		documentacion = new StringBuffer(TDocumentacion.getText());
	}

	/**
	 * Cancelling leaves both buffers exactly as they were set.
	 */
	protected void cancelar()
	{
	}
}
