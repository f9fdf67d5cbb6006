/*
 * Drives the GoF button of a class diagram and checks what the chosen pattern builds on the board.
 * abrir gives each test a MarcoDeTrabajo whose frame is a DiagramaDeClases, and cerrar disposes
 * its shell. construir schedules the wizard steps on a 300 ms timer and then calls gof.accion. The
 * timer code picks the pattern in the tree, moves to the next page, lets the caller change the
 * role controls, and calls WizardDialog's finishPressed by reflection. grafos, clasificador and
 * arcos then filter the board's nodes and arcs for the assertions.
 */
package com.jalvebex.diseno.uml.patronesGoF;

import static org.junit.Assert.*;

import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.componentes.patrones.PaginaDePatronesDisponibles;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.AsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * El boton GoF de un diagrama de clases: se escoge un patron en el asistente, se nombran sus roles
 * y Finalizar lo arma en la pizarra.
 */
public class GoFTest
{
	Display display;
	Shell shell;
	MarcoDeTrabajo mt;
	Pizarra pizarra;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		mt = new MarcoDeTrabajo() {
			{
				marcoGrafico = new DiagramaDeClases(shell, this);
			}
		};
		pizarra = mt.getMarcoGrafico().getPizarra();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	/**
	 * Same depth-first walk as elsewhere, collecting into the given list and returning nothing.
	 */
	static void buscar(Control c, Class<?> tipo, List<Control> hallados)
	{
		if (tipo.isInstance(c))
			hallados.add(c);
		if (c instanceof Composite)
			for (Control h : ((Composite)c).getChildren())
				buscar(h, tipo, hallados);
	}

	/**
	 * Pulsa el boton del patron en la barra del marco; en el asistente escoge el patron, pasa a su
	 * pagina, deja que roles cambie sus controles y pulsa Finalizar.
	 */
	void construir(String patron, Consumer<Composite> roles) throws Exception
	{
		GoF gof = new GoF();
		ToolBar barra = new ToolBar(shell, SWT.NONE);
		// The plug-in modeller for this frame is stored on the bar under "plug", before accion
		// receives the bar.
		barra.setData("plug", new MModelador(gof, null, mt));
		Exception[] fallo = new Exception[1];
		// A timer rather than an immediate call, so the steps run only after accion has opened the
		// wizard.
		display.timerExec(300, () -> {
			try
			{
				WizardDialog dialogo = null;
				for (Shell s : display.getShells())
					if (s.getData() instanceof WizardDialog)
						dialogo = (WizardDialog)s.getData();
				PaginaDePatronesDisponibles ppd = (PaginaDePatronesDisponibles)dialogo.getCurrentPage();
				// No pattern is chosen yet, so the first page must not allow Next.
				assertFalse(ppd.canFlipToNextPage());
				for (TreeItem categoria : ppd.getArbol().getItems())
					for (TreeItem item : categoria.getItems())
						if (patron.equals(item.getData("patron")))
							ppd.getArbol().setSelection(item);
				dialogo.showPage(ppd.getWizard().getNextPage(ppd));
				roles.accept((Composite)dialogo.getCurrentPage().getControl());
				// finishPressed is protected in JFace's WizardDialog, so reflection with
				// setAccessible is used to call it.
				Method fin = WizardDialog.class.getDeclaredMethod("finishPressed");
				fin.setAccessible(true);
				fin.invoke(dialogo);
			} catch (Exception e)
			{
				fallo[0] = e;
				// On an exception the wizard is closed, so that accion can return and the stored
				// exception can be rethrown.
				for (Shell s : display.getShells())
					if (s.getData() instanceof WizardDialog)
						((WizardDialog)s.getData()).close();
			}
		});
		gof.accion(barra);
		// An Exception caught inside the timer code surfaces here, on the test's call stack.
		if (fallo[0] != null)
			throw fallo[0];
	}

	List<AGrafo> grafos(Class<?> tipo)
	{
		List<AGrafo> g = new ArrayList<AGrafo>();
		for (Nodo n : pizarra.getNodos())
			if (tipo.isInstance(n.getGrafo()))
				g.add(n.getGrafo());
		return g;
	}

	AClasificador clasificador(String nombre)
	{
		for (Nodo n : pizarra.getNodos())
			if (n.getGrafo() instanceof AClasificador && nombre.equals(((AClasificador)n.getGrafo()).getNombre()))
				return (AClasificador)n.getGrafo();
		return null;
	}

	List<Arco> arcos(Class<?> tipo)
	{
		List<Arco> a = new ArrayList<Arco>();
		for (Arco arco : pizarra.getArcos())
			if (tipo.isInstance(arco))
				a.add(arco);
		return a;
	}

	@Test
	public void singletonConElNombreEscritoEnSuRol() throws Exception
	{
		construir("Singleton", plantilla -> {
			List<Control> combos = new ArrayList<Control>();
			buscar(plantilla, Combo.class, combos);
			// The single role Combo starts out holding the pattern name and is renamed to
			// Configuracion.
			assertEquals("Singleton", ((Combo)combos.get(0)).getText());
			((Combo)combos.get(0)).setText("Configuracion");
		});
		Clase c = (Clase)clasificador("Configuracion");
		assertNotNull(c);
		assertEquals(1, c.getEstructura().size());
		Atributo instancia = (Atributo)c.getEstructura().get(0);
		assertEquals("- instancia: Configuracion", instancia.getFirma().getTexto());
		assertEquals(2, c.getComportamiento().size());
		// The second operation is getInstancia, and it must be class-scope.
		Operacion get = c.getComportamiento().get(1);
		assertEquals("+ getInstancia(): Configuracion", get.getFirma().getTexto());
		assertTrue(get.isAlcanceDeClasificador());
		assertTrue(get.getCodigo().toString().contains("instancia = new Configuracion();"));

		Nota nota = (Nota)grafos(Nota.class).get(0);
		// assertSame: the note shows the very StringBuffer of the operation's code, not a copy.
		assertSame(get.getCodigo(), nota.getCodigo());
		// The note sits 20 units below the bottom edge of the class.
		assertEquals(c.getPosicionY() + c.getAlto() + 20, nota.getPosicionY());

		AsociacionUnidireccional a = (AsociacionUnidireccional)arcos(AsociacionUnidireccional.class).get(0);
		// The association goes from the class to itself, with instancia as the supplier role.
		assertSame(a.getNodoFuente(), a.getNodoObjetivo());
		assertSame(instancia, a.getRolDelProveedor());
		Enlace enlace = (Enlace)arcos(Enlace.class).get(0);
		assertSame(get, enlace.getOperacionAlaQueApunta());
		assertSame(nota, enlace.getNodoObjetivo().getGrafo());
		assertTrue(pizarra.hilador.sePuedeDeshacer());
	}

	@Test
	public void adaptadorPorAsociacionYObservador() throws Exception
	{
		construir("Adaptador", plantilla -> {
			List<Control> botones = new ArrayList<Control>();
			buscar(plantilla, Button.class, botones);
			((Button)botones.get(0)).setSelection(false);
			((Button)botones.get(1)).setSelection(true);
		});
		assertTrue(clasificador("Objetivo") instanceof Interface);
		assertEquals(1, arcos(Realizacion.class).size());
		assertEquals(0, arcos(Generalizacion.class).size());
		assertEquals(2, arcos(AsociacionUnidireccional.class).size());
		Clase adaptador = (Clase)clasificador("Adaptador");
		assertTrue(adaptador.getComportamiento().get(0).getCodigo().toString().contains("adaptado.peticionEspecifica();"));

		// Second pattern on the same board with default roles. The board keeps the Adaptador
		// pieces, so Adaptado is still found afterwards.
		construir("Observador", plantilla -> {});
		Clase sujeto = (Clase)clasificador("Sujeto");
		assertTrue(sujeto.isAbstracto());
		assertEquals("+ atar(obs: Observador): void", sujeto.getComportamiento().get(0).getFirma().getTexto());
		assertNotNull(clasificador("Adaptado"));
	}
}
