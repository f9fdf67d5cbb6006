/*
 * Asks the user for one value of a given type and returns it parsed. The constructor picks a
 * verifier and a default from tipo. diseñar builds a label, a prefilled field and an enter button
 * whose enablement follows the verifier. open blocks in the base event loop, then converts what
 * was typed.
 */
package com.jalvebex.diseno.lmc.interaccion.presentacion;

import com.jalvebex.diseno.lmc.verificadores.IVerificador;
import com.jalvebex.diseno.lmc.verificadores.VerificadorDeEntradaNumerica;
import com.jalvebex.diseno.lmc.verificadores.VerificadorDeEntradaTextual;
import com.jalvebex.diseno.lmc.verificadores.VerificadorDeFalsoVerdadero;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeEntrada extends Dialogo {
	/**
	 * Holds the text typed when the button was pressed; it stays null if the shell is closed
	 * another way.
	 */
	private String entrada;
	private String tipo;
	private String nombre;
	private String valor;
	private IVerificador verificador;
	private String idioma;

	public DialogoDeEntrada(String tipo, String nombre, String idioma) {
		this(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, tipo, nombre, idioma);
	}

	public DialogoDeEntrada(int estilo, String tipo, String nombre, String idioma) {
		super(new Shell(), estilo);
		montarEtiquetas(idioma);
		setText(getStr("entrada"));
		this.tipo = tipo;
		this.nombre = nombre;
		// English and Spanish type names share a branch, and any other tipo is treated as text.
		if(tipo.equals("number")||tipo.equals("numero")){
			verificador = new VerificadorDeEntradaNumerica();
			valor = "0";
		}else if(tipo.equals("logic")||tipo.equals("logico")){
			verificador = new VerificadorDeFalsoVerdadero();
			// The default matches the language of tipo, so getLogico can later turn verdadero into
			// true.
			valor = tipo.equals("logic")?"true":"verdadero";
		}else{
			verificador = new VerificadorDeEntradaTextual();
			valor = "text";
		}
		this.idioma = idioma;
	}
	
	/**
	 * Maps the Spanish verdadero to true so Boolean.parseBoolean accepts it; other input passes
	 * unchanged and parses as false unless it reads true.
	 */
	private String getLogico(String entrada) {
		if(entrada.equals("falso"))
			return "falso";
		else if(entrada.equals("verdadero"))
			return "true";
		else
			return entrada;
	}

	public Object open() {
		super.open();
		if(tipo.equals("number")||tipo.equals("numero"))
			return Double.parseDouble(entrada == null ? valor : entrada);
		else if(tipo.equals("logic")||tipo.equals("logico"))
			return Boolean.parseBoolean(getLogico(entrada == null ? valor : entrada));
		else
			return entrada;
	}

	protected void diseñar(final Shell s) {
		s.setLayout(new GridLayout(4, false));
		Label label = new Label(s, SWT.NONE);
		label.setText(getStr("deUn")+" "+tipo+" "+getStr("a")+" "+nombre);
		GridData data = new GridData();
		data.widthHint = 170;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		final Text text = new Text(s, SWT.BORDER);
		text.setText(valor);
		text.forceFocus();
		text.selectAll();
		data = new GridData();
		data.widthHint = 80;
		data.horizontalAlignment = SWT.FILL;
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		text.setLayoutData(data);
		final Button entrar=new Button(s,SWT.PUSH);
		data = new GridData();
		data.horizontalAlignment = GridData.END;
		data.horizontalSpan = 4;
		entrar.setText(getStr("entrar"));
		entrar.setLayoutData(data);
		entrar.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){
				entrada=text.getText();
				s.close();
			}
		});
		ModifyListener ml = new ModifyListener() {
			public void modifyText(ModifyEvent arg) {
				// Blank or rejected text disables the button, but the prefilled default is not
				// checked until the first edit, so the button starts enabled.
				entrar.setEnabled((!text.getText().trim().isEmpty())&&verificador.esValidaLaEntrada(text.getText(), 0,idioma));
			}
		};
		text.addModifyListener(ml);
		// Pressing Enter in the field triggers the button.
		s.setDefaultButton(entrar);
		s.pack();
	}
}
