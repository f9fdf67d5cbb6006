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
		Display.getDefault().addFilter(SWT.Dispose, e -> {
			if (e.widget instanceof Table)
				for (TableItem ti : ((Table)e.widget).getItems())
					filas.add(ti.getText());
		});
		MarcoIngenierilArtistico.cargar();
		Entrada entrada = MarcoIngenierilArtistico.entrada;
		assertEquals(6, entrada.muestras);
		assertEquals(6, entrada.avance);
		assertEquals(6, entrada.cco);
		assertEquals(6, filas.size());
		assertTrue(filas.contains("Efecto de borrado"));
		assertTrue(MarcoIngenierilArtistico.admin.existeElElemento("Barra"));
		assertTrue(entrada.pantallaso.isDisposed());
		MarcoIngenierilArtistico.shell.getDisplay().dispose();
	}
}
