/*
 * Wraps a StyledText that colours code word by word. On each line repaint, the listener cuts the
 * line into runs of identifier characters and asks the scanner for each run's type. It styles a
 * run only when the type is above 0 and indexes the colour array passed in. getColores lazily
 * builds a shared default palette of five system colours.
 */
package com.fTextual.logica.editor;

import fTextual.IEditor;
import fTextual.IEscaner;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Texto editable que colorea cada palabra segun el tipo que le da su escaner: colores[tipo].
 */
public class Editor implements IEditor
{
	static Color[] colores;
	StyledText pizarra;

	public Editor(Composite padre, IEscaner escaner, int estilo, StringBuffer texto, Color[] colores)
	{
		pizarra = new StyledText(padre, estilo);
		pizarra.setText(texto.toString());
		// colores inside this listener is the constructor argument, not the static palette.
		pizarra.addLineStyleListener(e -> {
			List<StyleRange> estilos = new ArrayList<StyleRange>();
			String linea = e.lineText;
			for (int i = 0; i < linea.length();)
			{
				int j = i;
				while (j < linea.length() && Character.isJavaIdentifierPart(linea.charAt(j)))
					j++;
				// A character that cannot be part of an identifier is skipped by itself, so
				// operators and spaces are never looked up.
				if (j == i)
				{
					i++;
					continue;
				}
				int tipo = escaner.getTipo(linea.substring(i, j));
				// Type 0 (unknown) stays unstyled, and any type outside the array is skipped; type
				// 2 is also drawn bold.
				if (tipo > 0 && colores != null && tipo < colores.length)
					estilos.add(new StyleRange(e.lineOffset + i, j - i, colores[tipo], null, tipo == 2 ? SWT.BOLD : SWT.NORMAL));
				i = j;
			}
			e.styles = estilos.toArray(new StyleRange[0]);
		});
	}

	public StyledText getPizarra()
	{
		return pizarra;
	}

	/**
	 * Colores de los editores de texto, por tipo de palabra del escaner.
	 */
	public static Color[] getColores()
	{
		// Built on first use on the current display, so the first call must come from the UI
		// thread.
		if (colores == null)
		{
			Display d = Display.getCurrent();
			colores = new Color[] { d.getSystemColor(SWT.COLOR_BLACK), d.getSystemColor(SWT.COLOR_DARK_BLUE),
					d.getSystemColor(SWT.COLOR_DARK_MAGENTA), d.getSystemColor(SWT.COLOR_DARK_GREEN),
					d.getSystemColor(SWT.COLOR_DARK_CYAN) };
		}
		return colores;
	}
}
