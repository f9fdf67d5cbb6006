package com.uml.logica.core.bloquesDeConstruccion.elementos;

import java.util.function.Consumer;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Mide texto fuera de la pintura, con un GC sobre una imagen de 1x1 y la letra de la pantalla.
 * Sin pantalla no mide: los elementos guardan su ultimo tamano.
 */
public class Medidor {

	public static void medir(Consumer<GC> medicion) {
		Display display = Display.getCurrent();
		if (display == null)
			return;
		Image imagen = new Image(display, 1, 1);
		GC gc = new GC(imagen);
		try {
			medicion.accept(gc);
		} finally {
			gc.dispose();
			imagen.dispose();
		}
	}
}
