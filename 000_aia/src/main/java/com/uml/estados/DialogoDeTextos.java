package com.uml.estados;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IPizarra;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialogo de una hoja con un texto por etiqueta (claves del idioma del diagrama de estados), de
 * una linea o del estilo dado. Al aceptar, valores queda con lo escrito.
 */
public class DialogoDeTextos extends Dialogo
{
	String titulo;
	String[] etiquetas;
	public String[] valores;
	public boolean aceptado;
	Text[] textos;
	public int estilo = OPCION;

	public DialogoDeTextos(String titulo, String[] etiquetas, String[] valores)
	{
		super(new Shell(MarcoIngenierilArtistico.shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL));
		shell.setText(titulo);
		this.titulo = titulo;
		this.etiquetas = etiquetas;
		this.valores = valores;
	}

	protected void cargarHojasDelDialogo()
	{
		Composite hoja = new Composite(hojasDelDialgo, SWT.NONE);
		hoja.setLayout(new GridLayout(2, false));
		textos = new Text[etiquetas.length];
		for (int i = 0; i < etiquetas.length; i++)
		{
			new Label(hoja, SWT.NONE).setText(MarcoDeTrabajoDeEstados.idioma.getString(etiquetas[i]));
			textos[i] = new Text(hoja, estilo);
			textos[i].setText(valores[i]);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.widthHint = 200;
			if ((estilo & SWT.MULTI) != 0)
				gd.heightHint = 100;
			textos[i].setLayoutData(gd);
		}
		llenarItem(hoja, titulo, null);
	}

	protected void extraerInformacion()
	{
		for (int i = 0; i < textos.length; i++)
			valores[i] = textos[i].getText().trim();
		aceptado = true;
	}

	protected void cancelar()
	{
	}

	/**
	 * Pide un nombre y, si se acepta uno no vacio, lo pone; vacio, queda el que habia.
	 */
	public static void pedirNombre(String titulo, String nombre, Consumer<String> poner, IPizarra pizarra)
	{
		DialogoDeTextos dialogo = new DialogoDeTextos(titulo, new String[]{"Nombre"}, new String[]{nombre != null ? nombre : ""});
		dialogo.mostrar();
		if (dialogo.aceptado && !dialogo.valores[0].isEmpty())
		{
			poner.accept(dialogo.valores[0]);
			registrarCambio(pizarra);
		}
	}

	/**
	 * Lo editado en un dialogo se redibuja, marca la pizarra cambiada y queda como un paso para
	 * deshacer.
	 */
	public static void registrarCambio(IPizarra pizarra)
	{
		if (pizarra instanceof Pizarra)
			((Pizarra)pizarra).hilador.correrHilado();
		pizarra.cambiado();
		pizarra.actualizar();
	}
}
