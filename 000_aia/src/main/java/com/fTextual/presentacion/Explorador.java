package com.fTextual.presentacion;

import com.GT.presentacion.AExplorador;
import com.gui.logica.api.IMotor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Explorador de los proyectos textuales: su ambiente (la carpeta del compilador y las librerias)
 * es el de los programas que se compilan y corren.
 */
public class Explorador extends AExplorador
{
	public static List<String> LIBRERIAS = new ArrayList<String>();
	/**
	 * [0] la carpeta bin del JDK con que se compila y corre; vacia usa los del PATH.
	 */
	public static String[] COMPILADOR_JRE = { "" };

	/**
	 * Muestra el ambiente en un arbol y abre el dialogo del motor que lo cambia.
	 */
	public static void personalizarAmbiente(IMotor motor)
	{
		Shell shell = new Shell(Display.getCurrent(), SWT.SHELL_TRIM);
		shell.setText(RAMA_DEL_JRE + " / " + RAMA_DE_LIBRERIAS);
		shell.setLayout(new FillLayout());
		Tree arbol = new Tree(shell, SWT.BORDER);
		ubicarBinCompilador(true, arbol, COMPILADOR_JRE);
		adicionarLibreria(true, arbol, LIBRERIAS);
		shell.setSize(400, 250);
		shell.open();
		motor.presonalizarAmbiente(arbol, COMPILADOR_JRE, LIBRERIAS);
	}
}
