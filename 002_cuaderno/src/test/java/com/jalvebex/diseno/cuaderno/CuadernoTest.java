/*
 * Puts a graphic frame with a notebook tool in a shell, with one node at x 100 on the first sheet,
 * and drives the tool with its buttons and simulated mouse drags. The tests cover adding sheets
 * and moving between them, saving and reopening every sheet, a full notebook, and turning a sheet
 * by folding its top-right corner.
 */
package com.jalvebex.diseno.cuaderno;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Hilador;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CuadernoTest
{
	/**
	 * Bare AGrafo subclass that gives the test nodes a graph to move.
	 */
	static class Caja extends AGrafo
	{
	}

	Display display;
	Shell shell;
	MarcoGrafico marco;
	Pizarra pizarra;
	Cuaderno cuaderno;
	Nodo a;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		marco = new MarcoGrafico(shell, null);
		pizarra = marco.getPizarra();
		// The node is placed before the Cuaderno exists, and the tests expect it on the first
		// sheet.
		a = poner(100, 100);
		cuaderno = new Cuaderno(pizarra);
		pizarra.adicionarHerramienta(cuaderno);
		shell.setSize(900, 400);
		shell.open();
		// Set after open(), fixing the board at 800 by 200, which the corner test asserts.
		marco.getComposite().setBounds(0, 0, 800, 200);
		esperar();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	Nodo poner(int x, int y)
	{
		Nodo n = new Nodo(new Caja());
		n.getGrafo().mover(x, y, 1);
		pizarra.carguePatronesYLibretos(Arrays.asList(n), new ArrayList<>());
		return n;
	}

	/**
	 * Redraws, then pumps events for a fixed 100 ms, yielding when idle, so each step settles.
	 */
	void esperar()
	{
		pizarra.presentar();
		long fin = System.currentTimeMillis() + 100;
		while (System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
				Thread.yield();
	}

	void pulsar(ToolItem boton)
	{
		// Fails on a button the user could not press.
		assertTrue(boton.isEnabled());
		boton.notifyListeners(SWT.Selection, new Event());
		esperar();
	}

	void raton(int tipo, int x, int y)
	{
		Event e = new Event();
		e.x = x;
		e.y = y;
		// Left button, delivered straight to the canvas listeners in board coordinates.
		e.button = 1;
		pizarra.canvas.notifyListeners(tipo, e);
		esperar();
	}

	void doblar(int x0, int y0, int x1, int y1)
	{
		raton(SWT.MouseDown, x0, y0);
		raton(SWT.MouseMove, x1, y1);
		raton(SWT.MouseUp, x1, y1);
	}

	@Test
	public void unaHojaNuevaVaciaLaPizarraYLaAnteriorLaDevuelve()
	{
		Hilador hiladorDeLaPrimera = pizarra.hilador;
		pulsar(cuaderno.tiNuevo);
		assertTrue(pizarra.getNodos().isEmpty());
		// Each sheet has its own hilador, and going back restores the very same instance.
		assertNotSame(hiladorDeLaPrimera, pizarra.hilador);
		Nodo b = poner(300, 50);
		pulsar(cuaderno.tiAnt);
		assertEquals(Arrays.asList(a), pizarra.getNodos());
		assertSame(hiladorDeLaPrimera, pizarra.hilador);
		assertFalse(cuaderno.tiAnt.isEnabled());
		pulsar(cuaderno.tiSgt);
		assertEquals(Arrays.asList(b), pizarra.getNodos());
		assertEquals(2, cuaderno.getListaDeHojas().size());
	}

	@Test
	public void elDiagramaGuardadoSeAbreConSusHojas() throws Exception
	{
		pulsar(cuaderno.tiNuevo);
		poner(300, 50);
		File archivo = File.createTempFile("diagrama", ".dia");
		// guardar writes to the path set here.
		marco.setRutaDelArchivo(archivo.getPath());
		marco.guardar();

		MarcoGrafico otro = new MarcoGrafico(shell, null);
		Cuaderno suCuaderno = new Cuaderno(otro.getPizarra());
		otro.getPizarra().adicionarHerramienta(suCuaderno);
		otro.abrir(archivo.getPath());
		archivo.delete();
		assertEquals(2, suCuaderno.getListaDeHojas().size());
		// The second frame opens on the first sheet, where the node sits at 100; the next sheet
		// holds the node at 300.
		assertEquals(100, otro.getPizarra().getNodos().get(0).getGrafo().getPosicionX());
		suCuaderno.tiSgt.notifyListeners(SWT.Selection, new Event());
		assertEquals(300, otro.getPizarra().getNodos().get(0).getGrafo().getPosicionX());
	}

	@Test
	public void llenoElCuadernoNoDaOtraHoja()
	{
		cuaderno.setCapacidad(2);
		pulsar(cuaderno.tiNuevo);
		assertFalse(cuaderno.tiNuevo.isEnabled());
		Point t = pizarra.getTamaño();
		// A corner drag that would otherwise turn the page adds no sheet and leaves the notebook
		// unselected.
		doblar(t.x - 18, 18, t.x - 400, 190);
		assertEquals(2, cuaderno.getListaDeHojas().size());
		assertFalse(cuaderno.isEscogido());
	}

	/**
	 * El area que recoge el pliegue es la del triangulo de la esquina: con la punta a 100 px de
	 * ella no llega al 20 % de 800 x 200; con la punta a (-300, 190) si.
	 */
	@Test
	public void laEsquinaPasaLaHojaSoloSiRecogeMasDelVeintePorCiento()
	{
		Point t = pizarra.getTamaño();
		assertEquals(new Point(800, 200), t);
		// The board is 160000 px², so the fold must gather more than 32000.
		doblar(t.x - 18, 18, t.x - 100, 100);
		assertEquals(1, cuaderno.getListaDeHojas().size());
		// This drag picks the tip up where the previous one left it, at (700, 100).
		doblar(t.x - 100, 100, t.x - 300, 190);
		assertEquals(2, cuaderno.getListaDeHojas().size());
		// Turning past the only sheet makes a new, empty one.
		assertTrue(pizarra.getNodos().isEmpty());
	}
}
