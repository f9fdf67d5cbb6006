/*
 * Tests the Selector area tool on a bare pizarra holding three nodes. Areas are dragged with
 * synthetic mouse events, and each event is followed by esperar so repaints and layout settle. The
 * floating toolbar is located as a ToolBar child of the canvas. The tests check which nodes and
 * arcs an area selects and that alignment needs more than one node. They also check that the
 * snapshot copies an image of the area's size, that a drag inside the area moves only its nodes,
 * and that a click outside clears everything.
 */
package com.jalvebex.diseno.selector;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SelectorTest
{
	Display display;
	Shell shell;
	Pizarra pizarra;
	Nodo a, b, c;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		pizarra = new MarcoGrafico(shell, null).getPizarra();
		pizarra.adicionarHerramienta(new Selector(pizarra));
		a = nodo(50, 50);
		b = nodo(200, 70);
		c = nodo(400, 300);
		shell.setSize(700, 500);
		shell.open();
		esperar();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	Nodo nodo(int x, int y)
	{
		// An empty anonymous AGrafo is enough to make a movable node.
		Nodo n = new Nodo(new AGrafo() {});
		n.getGrafo().mover(x, y, 1);
		pizarra.getNodos().add(n);
		return n;
	}

	Arco arco(Nodo fuente, Nodo objetivo)
	{
		Arco arco = new Arco();
		arco.atar(fuente, objetivo);
		pizarra.getArcos().add(arco);
		return arco;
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

	void arrastrar(int x0, int y0, int x1, int y1)
	{
		raton(SWT.MouseDown, x0, y0);
		// Passes through the midpoint so the tool sees a move in progress, not just a jump to the
		// end.
		raton(SWT.MouseMove, (x0 + x1) / 2, (y0 + y1) / 2);
		raton(SWT.MouseMove, x1, y1);
		raton(SWT.MouseUp, x1, y1);
	}

	void esperar()
	{
		pizarra.presentar();
		long fin = System.currentTimeMillis() + 100;
		while (System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
				Thread.yield();
	}

	/**
	 * Returns the first ToolBar child of the canvas, or null when the selector has none showing.
	 */
	ToolBar barra()
	{
		for (Control h : pizarra.canvas.getChildren())
			if (h instanceof ToolBar)
				return (ToolBar)h;
		return null;
	}

	@Test
	public void elAreaEscogeLosNodosQueContieneYLosAlinea()
	{
		Arco ab = arco(a, b), bc = arco(b, c);
		// The area from (20,20) to (320,160) holds a at (50,50) and b at (200,70) but not c at
		// (400,300). ab joins two selected nodes and is selected; bc is not.
		arrastrar(20, 20, 320, 160);
		assertTrue(a.getGrafo().isEscogido());
		assertTrue(b.getGrafo().isEscogido());
		assertFalse(c.getGrafo().isEscogido());
		assertTrue(ab.isEscogido());
		assertFalse(bc.isEscogido());
		ToolItem alinearVerticalmente = barra().getItem(0);
		assertTrue(alinearVerticalmente.isEnabled());
		alinearVerticalmente.notifyListeners(SWT.Selection, new Event());
		// Vertical alignment brings b to a's X of 50; c, outside the selection, keeps 400.
		assertEquals(50, b.getGrafo().getPosicionX());
		assertEquals(400, c.getGrafo().getPosicionX());
	}

	@Test
	public void laTomaCopiaLaImagenDelArea()
	{
		arrastrar(20, 20, 320, 160);
		// Item 5 is the snapshot button, confirmed by its tooltip.
		ToolItem hacerToma = barra().getItem(5);
		assertEquals(Selector.idioma.getString("HacerToma"), hacerToma.getToolTipText());
		hacerToma.notifyListeners(SWT.Selection, new Event());
		Clipboard portapapeles = new Clipboard(display);
		ImageData toma = (ImageData)portapapeles.getContents(ImageTransfer.getInstance());
		portapapeles.dispose();
		// The copied image is the area's size: 320 minus 20 gives 300, and 160 minus 20 gives 140.
		assertEquals(300, toma.width);
		assertEquals(140, toma.height);
	}

	@Test
	public void unAreaConUnSoloNodoNoAlinea()
	{
		// The area from 20 to 160 holds only a, since b starts at X 200, so alignment stays
		// disabled.
		arrastrar(20, 20, 160, 120);
		assertTrue(a.getGrafo().isEscogido());
		assertFalse(b.getGrafo().isEscogido());
		assertFalse(barra().getItem(0).isEnabled());
	}

	@Test
	public void arrastrarDentroDelAreaMueveSoloSusNodosYPulsarFueraLaQuita()
	{
		arrastrar(20, 20, 320, 160);
		// Dragging from (300,150) to (310,170) inside the area moves its nodes by (10,20): a goes
		// from (50,50) to (60,70).
		arrastrar(300, 150, 310, 170);
		assertEquals(60, a.getGrafo().getPosicionX());
		assertEquals(70, a.getGrafo().getPosicionY());
		assertEquals(400, c.getGrafo().getPosicionX());
		// A click outside the area clears the selection and removes the toolbar.
		raton(SWT.MouseDown, 600, 450);
		raton(SWT.MouseUp, 600, 450);
		assertFalse(a.getGrafo().isEscogido());
		assertNull(barra());
	}
}
