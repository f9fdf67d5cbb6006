package com.gui.presentacion.visor.tipos.calidad;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Visor de la calidad: muestra en una ventana la tabla de mediciones del ultimo nodo medido. La
 * tabla la crea y la llena el medidor que midio el grafo del nodo.
 */
public class Metrica
{
	public static final Metrica visor = new Metrica();

	private Shell shell;
	private Table tabla;

	public void actualizarNodo(Nodo nodo)
	{
		IMedidor medidor = ((IMedible)nodo.getGrafo()).getMedidor();
		if (shell == null || shell.isDisposed())
		{
			Shell padre = MarcoIngenierilArtistico.shell;
			shell = padre != null && !padre.isDisposed() ? new Shell(padre, SWT.SHELL_TRIM | SWT.TOOL) : new Shell(Display.getCurrent(), SWT.SHELL_TRIM | SWT.TOOL);
			shell.setLayout(new FillLayout());
			shell.setSize(560, 300);
		}
		if (tabla != null && !tabla.isDisposed())
		{
			tabla.dispose();
		}
		tabla = (Table)medidor.crearTabla(shell);
		medidor.actualizarTabla(tabla);
		String nombre = nodo.getGrafo().getNombre();
		shell.setText(nombre != null ? nombre : "");
		shell.layout();
		shell.open();
	}
}
