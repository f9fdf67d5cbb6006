/*
 * Exercises ReglaDeDibujo on a bare pizarra with three loose nodes. The toolbar is driven by
 * firing Selection on items by index, and the ruler is moved with synthetic mouse events on the
 * canvas. After every action, esperar lets SWT process the work before positions are read. Item 0
 * switches the ruler to vertical and item 2 aligns the selected nodes. The tests check that
 * alignment moves only the chosen nodes, can be undone, and that dragging the ruler leaves nodes
 * unselected.
 */
package com.jalvebex.diseno.reglaDeDibujo;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ReglaDeDibujoTest
{
	Display display;
	Shell shell;
	Pizarra pizarra;
	ReglaDeDibujo regla;
	Nodo a, b, c;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		pizarra = new MarcoGrafico(shell, null).getPizarra();
		regla = new ReglaDeDibujo(pizarra);
		pizarra.adicionarHerramienta(regla);
		a = nodo(100, 120);
		b = nodo(250, 200);
		c = nodo(400, 300);
		// Nodes are loaded in one call with an empty arc list; no arcs take part in these tests.
		pizarra.carguePatronesYLibretos(java.util.Arrays.asList(a, b, c), new java.util.ArrayList<>());
		shell.setSize(700, 500);
		shell.open();
		// The ruler starts hidden; this call shows it before any test runs.
		pizarra.mostrarOcultarRegla();
		esperar();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	Nodo nodo(int x, int y)
	{
		Nodo n = new Nodo(new AGrafo() {});
		n.getGrafo().mover(x, y, 1);
		return n;
	}

	/**
	 * Repaints, then pumps the event queue for 100 ms, yielding when it is empty, so queued
	 * redraws and moves land before the next assertion.
	 */
	void esperar()
	{
		pizarra.presentar();
		long fin = System.currentTimeMillis() + 100;
		while (System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
				Thread.yield();
	}

	void pulsar(int indice)
	{
		// Toolbar items are addressed by index, so reordering the ruler's buttons changes what
		// each test presses.
		regla.barra.getItem(indice).notifyListeners(SWT.Selection, new Event());
		esperar();
	}

	@Test
	public void laReglaAlineaLosNodosEscogidosBajoSuBorde()
	{
		assertTrue(regla.isVisible());
		a.getGrafo().setEscogido(true);
		b.getGrafo().setEscogido(true);
		pulsar(2);
		// Nodes land on the ruler's bottom edge, its Y plus its height.
		int borde = regla.getPosicionY() + regla.getAlto();
		assertEquals(borde, a.getGrafo().getPosicionY());
		assertEquals(borde, b.getGrafo().getPosicionY());
		// c was not selected, so it stays at its original Y.
		assertEquals(300, c.getGrafo().getPosicionY());
		// One undo restores the aligned nodes, so a returns to 120.
		pizarra.hilador.deshacer();
		assertEquals(120, a.getGrafo().getPosicionY());
	}

	@Test
	public void laReglaVerticalAlineaContraSuBordeDerecho()
	{
		pulsar(0);
		assertEquals(ReglaDeDibujo.LARGO, regla.getAlto());
		a.getGrafo().setEscogido(true);
		b.getGrafo().setEscogido(true);
		pulsar(2);
		int borde = regla.getPosicionX() + regla.getAncho();
		assertEquals(borde, a.getGrafo().getPosicionX());
		assertEquals(borde, b.getGrafo().getPosicionX());
		// Vertical alignment sets only X; Y stays where it was.
		assertEquals(120, a.getGrafo().getPosicionY());
	}

	@Test
	public void seArrastraConElRaton()
	{
		int x = regla.getPosicionX(), y = regla.getPosicionY();
		// The press is inside the ruler at offset (50,5) and the release is at (80,45). The delta
		// of (30,40) is exactly how far the ruler must move.
		raton(SWT.MouseDown, x + 50, y + 5);
		raton(SWT.MouseMove, x + 80, y + 45);
		raton(SWT.MouseUp, x + 80, y + 45);
		assertEquals(x + 30, regla.getPosicionX());
		assertEquals(y + 40, regla.getPosicionY());
		assertFalse(a.getGrafo().isEscogido());
	}

	void raton(int tipo, int x, int y)
	{
		Event e = new Event();
		e.x = x;
		e.y = y;
		e.button = 1;
		pizarra.canvas.notifyListeners(tipo, e);
		esperar();
	}
}
