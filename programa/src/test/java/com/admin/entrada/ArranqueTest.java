/*
 * Runs the program's whole load through MarcoIngenierilArtistico.cargar and checks what Entrada
 * records. The progress must equal the samples, and the table rows seen on dispose must match the
 * progress. The six named tanglers must be among those rows, an element named Borrado must exist,
 * and the splash must be disposed.
 */
package com.admin.entrada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

import com.aia.MarcoIngenierilArtistico;

/**
 * Arranca la carga como el programa, desde su carpeta con los seis enredadores en componentes/.
 */
public class ArranqueTest
{
	@Test
	public void cargaCadaElementoYMuestraSuLicencia()
	{
		Entrada.conEstadisticas = true;
		List<String> filas = new ArrayList<String>();
		// Reads each Table's items as it is disposed, before its rows are gone.
		Display.getDefault().addFilter(SWT.Dispose, e -> {
			if (e.widget instanceof Table)
				for (TableItem ti : ((Table)e.widget).getItems())
					filas.add(ti.getText());
		});
		MarcoIngenierilArtistico.cargar();
		Entrada entrada = MarcoIngenierilArtistico.entrada;
		assertEquals(entrada.muestras, entrada.avance);
		assertEquals(entrada.avance, filas.size());
		for (String enredador : new String[]{"Barra", "Charlador", "Efecto de borrado",
				"Efecto de especificaci\u00f3n", "Efecto de movimiento", "Efecto de recurso"})
			assertTrue(enredador, filas.contains(enredador));
		assertTrue(MarcoIngenierilArtistico.admin.existeElElemento("Borrado"));
		assertTrue(entrada.pantallaso.isDisposed());
		// Disposes the display so the SWT session the load opened ends.
		MarcoIngenierilArtistico.shell.getDisplay().dispose();
	}
}
