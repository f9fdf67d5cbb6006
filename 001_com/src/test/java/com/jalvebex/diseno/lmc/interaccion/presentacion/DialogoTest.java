/*
 * Drives the input and output dialogs the way a generated program calls them. A timer answers each
 * dialog while it is open and logs what it showed and how its button reacted. responder must be
 * called before each open(), because control only returns to the test after the dialog closes.
 */
package com.jalvebex.diseno.lmc.interaccion.presentacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Corre los dialogos como los llama un programa generado: el proxy, una entrada y una salida.
 */
public class DialogoTest
{
	static Display display = Display.getDefault();
	List<String> vistos = new ArrayList<String>();

	/**
	 * Cuando el dialogo se abre, anota su etiqueta y su texto, escribe las respuestas dadas en su campo
	 * y pulsa su boton.
	 */
	void responder(String... respuestas)
	{
		// Fires once, 300 ms later, on the UI thread, and treats every visible shell as the open
		// dialog.
		display.timerExec(300, () -> {
			for (Shell s : display.getShells())
				if (s.isVisible())
				{
					Text t = buscar(s, Text.class);
					Button b = buscar(s, Button.class);
					Label e = buscar(s, Label.class);
					// Logs the label and the field's starting text, e.g. "Dé un numero a x: 0";
					// the field and button are assumed present.
					vistos.add((e != null ? e.getText() + ": " : "") + t.getText());
					for (String r : respuestas)
					{
						t.setText(r);
						// A trailing " no" marks an answer that left the button disabled, so
						// "cierto no" shows cierto refused and verdadero accepted.
						vistos.add(r + (b.getEnabled() ? "" : " no"));
					}
					b.notifyListeners(SWT.Selection, new Event());
				}
		});
	}

	/**
	 * Depth-first search over the children in order, returning the first control of the class, or
	 * null when there is none.
	 */
	static <T> T buscar(Composite c, Class<T> clase)
	{
		for (Control h : c.getChildren())
		{
			if (clase.isInstance(h))
				return clase.cast(h);
			if (h instanceof Composite && buscar((Composite)h, clase) != null)
				return buscar((Composite)h, clase);
		}
		return null;
	}

	@Test
	public void pideDatosYMuestraElResultado()
	{
		new DialogoProxy("español");
		for (Shell s : display.getShells())
			assertFalse(s.isVisible());
		responder("1.5");
		Object n = new DialogoDeEntrada("numero", "x", "español").open();
		assertEquals(1.5, n);
		responder("cierto", "verdadero");
		Object l = new DialogoDeEntrada("logico", "p", "español").open();
		assertEquals(Boolean.TRUE, l);
		responder("hola");
		Object t = new DialogoDeEntrada("texto", "s", "español").open();
		assertEquals("hola", t);
		responder();
		// n is 1.5, so the output reads "hola 3.0"; with no answers the timer only presses its
		// button.
		new DialogoDeSalida(t + " " + ((Double)n * 2), "español").open();
		assertEquals(List.of("Dé un numero a x: 0", "1.5", "Dé un logico a p: verdadero", "cierto no", "verdadero",
			"Dé un texto a s: text", "hola", "hola 3.0"), vistos);
	}
}
