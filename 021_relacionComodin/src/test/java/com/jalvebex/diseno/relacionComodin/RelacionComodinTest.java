/*
 * Drives the wildcard relation tool of a class diagram with synthetic mouse events on its canvas.
 * The popup menu it opens is caught through a display Show filter, so its labels can be read. The
 * tests check which relations are offered for each node pair and that picking Generalización
 * replaces the wildcard with that arc, which undo brings back. They also check that a
 * ReglaDeDependencia whose pairs are replaced drops Dependencia from the offer.
 */
package com.jalvebex.diseno.relacionComodin;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaUML;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * La relacion comodin de la paleta de un diagrama de clases, trazada de un nodo a otro.
 */
public class RelacionComodinTest
{
	Display display;
	Shell shell;
	Pizarra pizarra;
	Menu menu;
	/**
	 * The filter keeps the last Menu shown anywhere on the display; trazar waits for it, and the
	 * second test resets it to null between traces so a stale menu is not read.
	 */
	Listener alMostrar = e -> {
		if (e.widget instanceof Menu)
			menu = (Menu)e.widget;
	};

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		// The instance initializer swaps in a DiagramaDeClases built on this shell, so pizarra
		// belongs to a class diagram.
		pizarra = new MarcoDeTrabajoUML() {
			{
				marcoGrafico = new DiagramaDeClases(shell, this);
			}
		}.getMarcoGrafico().getPizarra();
		shell.setSize(600, 400);
		shell.open();
		display.addFilter(SWT.Show, alMostrar);
	}

	@After
	public void cerrar()
	{
		// la proxima pulsacion, en cualquier parte, retira el filtro que dejo el menu del comodin
		raton(SWT.MouseDown, 1, 1);
		display.removeFilter(SWT.Show, alMostrar);
		shell.dispose();
		// Deletes the dependency rule's file so a rule changed by one test does not carry into the
		// next.
		new File(new ReglaDeDependencia().getRuta()).delete();
	}

	Nodo nodo(AGrafo grafo, int x, int y)
	{
		Nodo n = new Nodo(grafo);
		grafo.mover(x, y, 1);
		// Nodes go straight into the node list rather than through adicionarNodo.
		pizarra.getNodos().add(n);
		return n;
	}

	/**
	 * Unlike the other helpers in this suite, raton does not pump events; trazar runs its own loop
	 * afterwards.
	 */
	void raton(int tipo, int x, int y)
	{
		Event e = new Event();
		e.x = x;
		e.y = y;
		e.button = 1;
		pizarra.canvas.notifyListeners(tipo, e);
	}

	/**
	 * Traza el comodin de la paleta de (x0,y0) a (x1,y1) y devuelve las etiquetas del menu.
	 */
	List<String> trazar(int x0, int y0, int x1, int y1)
	{
		// Arms the pizarra so the next drag creates a wildcard relation built with a fresh
		// ReglaUML.
		pizarra.prepararCreacion(new FabricaDeRelacionComodin(new ReglaUML()));
		raton(SWT.MouseDown, x0, y0);
		raton(SWT.MouseMove, x1, y1);
		raton(SWT.MouseUp, x1, y1);
		// Waits up to 500 ms for the menu, sleeping while the queue is empty. If no menu appears,
		// the returned list is empty and the content assertions fail.
		long fin = System.currentTimeMillis() + 500;
		while (menu == null && System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
				display.sleep();
		List<String> etiquetas = new ArrayList<String>();
		if (menu != null)
			for (MenuItem i : menu.getItems())
				etiquetas.add(i.getText());
		return etiquetas;
	}

	@Test
	public void escogerGeneralizacionRemplazaAlComodin()
	{
		Nodo a = nodo(new Clase(), 50, 50);
		Nodo b = nodo(new Clase(), 300, 50);
		List<String> tipos = trazar(60, 60, 310, 60);
		assertTrue(tipos.contains("Generalizaci\u00f3n"));
		assertFalse(tipos.contains("Realizaci\u00f3n"));
		// Before anything is chosen, the traced arc is the wildcard itself.
		assertTrue(pizarra.getArcos().get(0) instanceof RelacionComodin);
		for (MenuItem i : menu.getItems())
			if (i.getText().equals("Generalizaci\u00f3n"))
				i.notifyListeners(SWT.Selection, new Event());
		// Still one arc: the choice replaces the wildcard instead of adding to it, and keeps a as
		// source and b as target.
		assertEquals(1, pizarra.getArcos().size());
		Arco g = pizarra.getArcos().get(0);
		assertTrue(g instanceof Generalizacion);
		assertSame(a, g.getNodoFuente());
		assertSame(b, g.getNodoObjetivo());
		pizarra.hilador.deshacer();
		assertTrue(pizarra.getArcos().get(0) instanceof RelacionComodin);
	}

	@Test
	public void unaReglaQueRechazaElParDejaFueraSuRelacion()
	{
		nodo(new Clase(), 50, 50);
		nodo(new Interface(), 300, 50);
		List<String> tipos = trazar(60, 60, 310, 60);
		// A Clase to Interface pair offers Realización and Dependencia, but not Generalización.
		assertTrue(tipos.contains("Realizaci\u00f3n"));
		assertTrue(tipos.contains("Dependencia"));
		assertFalse(tipos.contains("Generalizaci\u00f3n"));
		menu = null;
		pizarra.getArcos().clear();

		AdaptadorAtable dependencia = new ReglaDeDependencia();
		// With its only pair set to Clase against Clase, the dependency rule no longer accepts
		// Clase to Interface, so a new trace loses Dependencia and keeps Realización.
		dependencia.setFuentesContraSusObjetivos(new ArrayList<String[]>(Arrays.<String[]>asList(
				new String[]{"Personalizada", "Clase", "Clasificador", "Clase", "Clasificador"})));
		tipos = trazar(60, 60, 310, 60);
		assertTrue(tipos.contains("Realizaci\u00f3n"));
		assertFalse(tipos.contains("Dependencia"));
	}
}
