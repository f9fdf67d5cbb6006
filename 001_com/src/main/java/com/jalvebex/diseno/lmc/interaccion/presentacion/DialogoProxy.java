/*
 * Shows no dialog: constructing it loads the labels and calls open, which creates a throwaway
 * shell, raises it through Win32 and disposes it at once; diseñar is never called.
 */
package com.jalvebex.diseno.lmc.interaccion.presentacion;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.widgets.Shell;

public class DialogoProxy extends Dialogo {

	public DialogoProxy(String idioma) {
		super(new Shell(), SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL | SWT.APPLICATION_MODAL | SWT.SYSTEM_MODAL);
		montarEtiquetas(idioma);
		setText(getStr("salida"));
		open();
	}

	public Object open() {
		Shell shell = new Shell();
		OS.BringWindowToTop(shell.handle);
		shell.dispose();
		return null;
	}

	protected void diseñar(Shell shell) {
	}

}
