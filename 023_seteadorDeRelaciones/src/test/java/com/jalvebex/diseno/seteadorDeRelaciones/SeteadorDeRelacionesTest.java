/*
 * Opens the SeteadorDeRelaciones dialog from a toolbar carrying a class diagram's rule. Because
 * accion blocks until the dialog closes, the test steps run from a display timer while the dialog
 * is open. Failures inside that timer are caught into fallo, the dialog is closed, and they are
 * rethrown afterwards. The tests check that clearing one Dependencia cell and pressing ok saves
 * that rule with the pair removed and leaves the untouched Asociacion rule unsaved. They also
 * check that reopening the dialog shows the saved grid.
 */
package com.jalvebex.diseno.seteadorDeRelaciones;

import static org.junit.Assert.*;

import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeAsociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;

import java.io.File;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * El boton del seteador en la barra de un diagrama de clases abre las reglas de sus relaciones.
 */
public class SeteadorDeRelacionesTest
{
	Display display;
	Shell shell;
	ToolBar barra;
	SeteadorDeRelaciones seteador;
	/**
	 * Holds anything thrown inside the timer; an exception there would otherwise surface inside
	 * the dialog's loop, not in the test.
	 */
	Throwable[] fallo = new Throwable[1];

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		barra = new ToolBar(shell, SWT.NONE);
		MarcoDeTrabajoUML mt = new MarcoDeTrabajoUML() {
			{
				marcoGrafico = new DiagramaDeClases(shell, this);
			}
		};
		// The diagram's rule is attached to the toolbar under the key "regla" before the toolbar
		// is passed to accion.
		barra.setData("regla", mt.getRegla());
		seteador = new SeteadorDeRelaciones();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
		// Deletes the rule files that pressing ok may have written, so later runs start from the
		// default rules.
		new File(new ReglaDeDependencia().getRuta()).delete();
		new File(new ReglaDeAsociacion().getRuta()).delete();
		new File(new ReglaDeGeneralizacion().getRuta()).delete();
	}

	void escoger(String relacion)
	{
		// Selects the row whose first column equals the given name, then fires Selection. If no
		// row matches, the combo keeps its current selection.
		for (int i = 0; i < seteador.arcosYreglas.size(); i++)
			if (seteador.arcosYreglas.get(i)[0].equals(relacion))
				seteador.CArcos.select(i);
		seteador.CArcos.notifyListeners(SWT.Selection, new Event());
	}

	void pulsarCelda(int fuente, int objetivo)
	{
		// Press and release at the centre of the cell at row fuente and column objetivo count as
		// one click.
		Rectangle r = seteador.tabla.getItem(fuente).getBounds(objetivo);
		Event e = new Event();
		e.x = r.x + r.width / 2;
		e.y = r.y + r.height / 2;
		e.button = 1;
		seteador.tabla.notifyListeners(SWT.MouseDown, e);
		seteador.tabla.notifyListeners(SWT.MouseUp, e);
	}

	/**
	 * Pulsa el boton y, con el dialogo abierto, corre lo dado.
	 */
	void conElDialogo(Runnable pasos)
	{
		boolean[] corrio = new boolean[1];
		// Fires 300 ms after accion has opened the dialog and begun its loop; accion returns only
		// once the dialog is closed.
		display.timerExec(300, () -> {
			try
			{
				corrio[0] = true;
				// el dialogo ya abierto y dispuesto, para que cada celda tenga su lugar
				seteador.shell.layout(true, true);
				// Drains pending events so the new layout is applied before any cell bounds are
				// read.
				while (display.readAndDispatch())
				{
				}
				pasos.run();
			} catch (Throwable t)
			{
				fallo[0] = t;
				// Closing the dialog lets accion return, so the failure can be rethrown.
				seteador.shell.close();
			}
		});
		seteador.accion(barra);
		// Fails if the dialog closed before the timer ran.
		assertTrue(corrio[0]);
		// Assertion errors are rethrown as they are, so JUnit reports the original message.
		if (fallo[0] instanceof Error)
			throw (Error)fallo[0];
		assertNull(fallo[0]);
	}

	boolean tienePar(List<String[]> pares, String fuente, String objetivo)
	{
		for (String[] p : pares)
			if (p[1].equals(fuente) && p[3].equals(objetivo))
				return true;
		return false;
	}

	@Test
	public void laCuadriculaGuardadaEsLaReglaDeLaRelacion()
	{
		conElDialogo(() -> {
			escoger("Dependencia");
			assertEquals("Dependencia", seteador.arcosYreglas.get(seteador.indice)[0]);
			assertNotNull(seteador.intersecciones[0][1]);
			// Clicking cell (0,1) clears it and marks that something changed.
			pulsarCelda(0, 1);
			assertTrue(seteador.huboAlgunCambio);
			assertNull(seteador.intersecciones[0][1]);
			// el boton otra vez, con el dialogo abierto
			seteador.accion(barra);
			assertEquals("Dependencia", seteador.arcosYreglas.get(seteador.indice)[0]);
			// The Dependencia edit is expected to be saved even though the combo was switched to
			// Generalizacion before ok.
			escoger("Generalizacion");
			seteador.ok.notifyListeners(SWT.Selection, new Event());
		});
		List<String[]> dependencia = new ReglaDeDependencia().getFuentesContraSusObjetivos();
		// The saved rule keeps eight pairs; Clase to Interface is gone and Clase to Clase remains.
		assertEquals(8, dependencia.size());
		assertFalse(tienePar(dependencia, "Clase", "Interface"));
		assertTrue(tienePar(dependencia, "Clase", "Clase"));
		// Asociacion was never edited, so no file is written for it.
		assertFalse(new File(new ReglaDeAsociacion().getRuta()).exists());

		// Reopening reads the saved rule: cell (0,1) stays empty, (0,0) is still filled, and
		// cancel closes without saving.
		conElDialogo(() -> {
			escoger("Dependencia");
			assertNull(seteador.intersecciones[0][1]);
			assertNotNull(seteador.intersecciones[0][0]);
			seteador.cancel.notifyListeners(SWT.Selection, new Event());
		});
	}
}
