/*
 * Builds and runs a modal dialog in the given shell. mostrar lays out three rows in a grid: a
 * 32-pixel banner painted by dibujarImagenDeFondo, a tab folder the subclass fills in
 * cargarHojasDelDialogo (usually through llenarItem), and the two buttons. Each button calls its
 * hook and then closes the shell. The subclass may override getTextoDePublicidad and
 * getTextoEnfocado to supply the banner text and the control that gets initial focus.
 */
package com.fGrafico.presentacion.dialogos;

import com.aia.MarcoIngenierilArtistico;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogo modal de hojas: una franja de publicidad arriba, las hojas que llena la subclase y los
 * botones Aceptar (extraerInformacion) y Cancelar (cancelar). mostrar() vuelve al cerrarse.
 */
public abstract class Dialogo
{
	/**
	 * Estilo que llevan los controles de los dialogos.
	 */
	public static int OPCION = SWT.BORDER;

	protected Shell shell;
	protected Canvas publicidad;
	protected CTabFolder hojasDelDialgo;

	public Dialogo(Shell shell)
	{
		this.shell = shell;
	}

	protected abstract void cargarHojasDelDialogo();

	protected abstract void extraerInformacion();

	protected abstract void cancelar();

	protected String getTextoDePublicidad()
	{
		return "";
	}

	protected StyledText getTextoEnfocado()
	{
		return null;
	}

	protected void dibujarImagenDeFondo(GC gc)
	{
		gc.drawText(getTextoDePublicidad(), 8, 8, true);
	}

	/**
	 * Only valid during cargarHojasDelDialogo or later, because hojasDelDialgo is created in
	 * mostrar just before that call.
	 */
	protected void llenarItem(Composite hoja, String texto, Image imagen)
	{
		org.eclipse.swt.custom.CTabItem item = new org.eclipse.swt.custom.CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(hoja);
		item.setText(texto);
		item.setImage(imagen);
	}

	private Button crearBoton(Composite padre, String texto)
	{
		Button boton = new Button(padre, SWT.PUSH);
		boton.setText(texto);
		boton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		return boton;
	}

	/**
	 * Adds new widgets to the shell on every call, so it is meant to run once per shell.
	 */
	public void mostrar()
	{
		shell.setLayout(new GridLayout());
		publicidad = new Canvas(shell, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 32;
		publicidad.setLayoutData(gd);
		publicidad.addPaintListener(e -> dibujarImagenDeFondo(e.gc));
		hojasDelDialgo = new CTabFolder(shell, SWT.FLAT | SWT.BORDER);
		hojasDelDialgo.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The tab folder must already exist here, because the subclass's pages are attached to it
		// through llenarItem.
		cargarHojasDelDialogo();
		if (hojasDelDialgo.getItemCount() > 0)
			hojasDelDialgo.setSelection(0);
		Composite botones = new Composite(shell, SWT.NONE);
		botones.setLayout(new GridLayout(2, true));
		botones.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// The accept label comes from the dialog resource bundle; the cancel label is fixed text.
		crearBoton(botones, MarcoIngenierilArtistico.dialogos.getString("Aceptar")).addListener(SWT.Selection, e -> {
			extraerInformacion();
			shell.close();
		});
		crearBoton(botones, "Cancel").addListener(SWT.Selection, e -> {
			cancelar();
			shell.close();
		});
		shell.pack();
		shell.open();
		if (getTextoEnfocado() != null)
			getTextoEnfocado().setFocus();
		// Blocks the caller by pumping events until the shell is disposed, which is what lets
		// mostrar return only after the dialog closes.
		Display display = shell.getDisplay();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
	}
}
