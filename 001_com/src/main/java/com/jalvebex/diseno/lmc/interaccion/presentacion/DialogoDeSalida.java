/*
 * Shows a message in a read-only field with a close button, using the base dialog's centring and
 * event loop; open returns null once the user closes it. The title and button text come from the
 * shared label bundle.
 */
package com.jalvebex.diseno.lmc.interaccion.presentacion;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeSalida extends Dialogo {
	private String salida;

	public DialogoDeSalida(String salida, String idioma) {
		this(SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL | SWT.APPLICATION_MODAL | SWT.SYSTEM_MODAL, salida, idioma);
	}

	public DialogoDeSalida(int estilo, String salida, String idioma) {
		super(new Shell(), estilo);
		montarEtiquetas(idioma);
		// Kept for diseñar, which open calls after construction.
		this.salida = salida;
		setText(getStr("salida"));
	}

	public Object open() {
		return super.open();
	}

	protected void diseñar(final Shell shell) {
		// FillLayout makes the inner composite take the whole shell, and its four-column grid lets
		// the field and the button each span a full row.
		shell.setLayout(new FillLayout());
		Composite c=new Composite(shell, SWT.FLAT);
		c.setLayout(new GridLayout(4, false));
		final Text text = new Text(c, SWT.FLAT);
		text.setText(salida);
		text.selectAll();
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 4;
		text.setLayoutData(data);
		text.setEditable(false);
		text.setSize(200,text.getSize().y);
		final Button entrar=new Button(c,SWT.FLAT|SWT.PUSH);
		data = new GridData();
		data.horizontalAlignment = GridData.END;
		data.horizontalSpan = 4;
		entrar.setText(getStr("salir"));
		entrar.setLayoutData(data);
		entrar.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){
				shell.close();
			}
		});
		ModifyListener ml = new ModifyListener() {
			public void modifyText(ModifyEvent arg) {
				// The button is disabled whenever the field holds only whitespace.
				entrar.setEnabled((!text.getText().trim().isEmpty()));
			}
		};
		text.addModifyListener(ml);
		// Pressing Enter closes the dialog as well.
		shell.setDefaultButton(entrar);
	}
}
