/*
 * Tests the three LMMPS wizards (anti-patterns, scripts and patterns) against one work frame. Each
 * test opens a wizard from a toolbar, picks a tree entry by its data key and goes on to the roles
 * page. A callback then inspects or changes the role combos before Finish is pressed, and the test
 * checks the nodes, containers and arcs drawn on the pizarra. construir keeps polling every 100 ms
 * until the dialog shows up, and rethrows any Throwable caught inside the callback once the wizard
 * call returns.
 */
package com.lmmps;

import static org.junit.Assert.*;

import com.admin.Admin;
import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Nota;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Insumo;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Interface;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Resultado;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.Rol;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.fabricas.FabricaDeRol;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadInicial;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.transacciones.Flujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Los botones de la barra del marco de trabajo LMMPS: en cada asistente se escoge una entrada del
 * arbol, se pasa a sus roles y Finalizar dibuja sus elementos e interacciones en la pizarra.
 */
public class AsistentesLMMPSTest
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
		shell.setLayout(new FillLayout());
		// Anonymous subclass whose initializer creates the graphic frame with this shell and frame
		// before the frame is registered.
		mt = new MarcoDeTrabajoLMMPS()
		{
			{
				marcoGrafico = new MarcoGrafico(shell, this);
			}
		};
		MarcoDeTrabajo.getListaMarcoDeTrabajos().add(mt);
		pizarra = mt.getMarcoGrafico().getPizarra();
		MarcoIngenierilArtistico.admin = new Admin();
	}

	@After
	public void cerrar()
	{
		// Only this test's frame is removed from the shared list.
		MarcoDeTrabajo.getListaMarcoDeTrabajos().remove(mt);
		shell.dispose();
	}

	static <T> List<T> buscar(Control c, Class<T> tipo, List<T> hallados)
	{
		if (tipo.isInstance(c))
			hallados.add(tipo.cast(c));
		if (c instanceof Composite)
			for (Control h : ((Composite)c).getChildren())
				buscar(h, tipo, hallados);
		return hallados;
	}

	/**
	 * Searches item data in pre-order, checking each item before its children; returns the first
	 * match, or null.
	 */
	static TreeItem buscar(TreeItem[] items, String clave, String entrada)
	{
		for (TreeItem item : items)
		{
			if (entrada.equals(item.getData(clave)))
				return item;
			TreeItem hallado = buscar(item.getItems(), clave, entrada);
			if (hallado != null)
				return hallado;
		}
		return null;
	}

	/**
	 * Pulsa el boton del asistente; en el escoge la entrada, pasa a sus roles, deja que roles cambie
	 * sus combos y pulsa Finalizar.
	 */
	void construir(IConectable asistente, String clave, String entrada, Consumer<List<CCombo>> roles) throws Throwable
	{
		ToolBar barra = new ToolBar(shell, SWT.NONE);
		barra.setData("plug", new MModelador(asistente, null, mt));
		Throwable[] fallo = new Throwable[1];
		// An anonymous Runnable, not a lambda, so that it can reschedule itself through this.
		display.timerExec(300, new Runnable() {
			public void run()
			{
				WizardDialog dialogo = null;
				for (Shell s : display.getShells())
					if (s.getData() instanceof WizardDialog)
						dialogo = (WizardDialog)s.getData();
				// The dialog may not be open yet, so the check is repeated every 100 ms until it
				// is.
				if (dialogo == null)
				{
					display.timerExec(100, this);
					return;
				}
				try
				{
					WizardPage lista = (WizardPage)dialogo.getCurrentPage();
					// The first Tree on the list page holds the entries.
					Tree arbol = buscar(lista.getControl(), Tree.class, new ArrayList<Tree>()).get(0);
					arbol.setSelection(buscar(arbol.getItems(), clave, entrada));
					// Selecting a valid entry must enable Next before the roles page is shown.
					assertTrue(lista.canFlipToNextPage());
					dialogo.showPage(lista.getWizard().getNextPage(lista));
					// The roles page's combos go to the callback before finishing, so it can
					// assert on them or change a choice.
					roles.accept(buscar(dialogo.getCurrentPage().getControl(), CCombo.class, new ArrayList<CCombo>()));
					Method fin = WizardDialog.class.getDeclaredMethod("finishPressed");
					fin.setAccessible(true);
					fin.invoke(dialogo);
				} catch (Throwable e)
				{
					fallo[0] = e;
					dialogo.close();
				}
			}
		});
		asistente.accion(barra);
		if (fallo[0] != null)
			throw fallo[0];
	}

	/**
	 * Compares the exact class rather than using isInstance, so subclasses are not counted. It
	 * looks only at nodes, never arcs, and keeps the pizarra's node order.
	 */
	static <T> List<T> grafos(Pizarra pizarra, Class<T> tipo)
	{
		List<T> g = new ArrayList<T>();
		for (Nodo n : pizarra.getNodos())
			if (n.getGrafo().getClass() == tipo)
				g.add(tipo.cast(n.getGrafo()));
		return g;
	}

	static Nodo nodo(Pizarra pizarra, String nombre)
	{
		for (Nodo n : pizarra.getNodos())
			if (nombre.equals(n.getGrafo().getNombre()))
				return n;
		return null;
	}

	/**
	 * Matches nodes by identity, and direction matters: the arc must run from fuente to objetivo.
	 */
	static Arco arco(Pizarra pizarra, Nodo fuente, Nodo objetivo)
	{
		for (Arco a : pizarra.getArcos())
			if (a.getNodoFuente() == fuente && a.getNodoObjetivo() == objetivo)
				return a;
		return null;
	}

	@Test
	public void antipatronProcesoCasual() throws Throwable
	{
		construir(new WizardDeAntiPatrones(), "antipatron", "ProcesoCasual", combos -> {
			assertEquals(1, combos.size());
			// The single combo shows the localized name of the anti-pattern.
			assertEquals(WizardDeAntiPatrones.idioma.getString("ProcesoCasual"), combos.get(0).getText());
		});
		Proceso proceso = grafos(pizarra, Proceso.class).get(0);
		assertEquals(WizardDeAntiPatrones.idioma.getString("ProcesoCasual"), proceso.getNombre());
		assertEquals(50, proceso.getPosicionX());
		assertEquals(20, proceso.getPosicionY());
		assertTrue(proceso.getContenedor().isVisible());
		// Fixed container size and watermark image; exactly one node, and the drawing can be
		// undone.
		assertEquals(218, proceso.getContenedor().getAncho());
		assertEquals(266, proceso.getContenedor().getAlto());
		assertEquals("AIA_LMMPS_AntipatronesMP/procesocasual.jpg", proceso.getContenedor().getRutaDeMarcaDeAgua());
		assertNotNull(proceso.getPerfil());
		assertEquals(1, pizarra.getNodos().size());
		assertTrue(pizarra.hilador.sePuedeDeshacer());
	}

	@Test
	public void libretosCascadaYScrum() throws Throwable
	{
		// Cascada offers six role combos and draws five activities, each one lower than the one
		// before.
		construir(new WizardDeLibretos(), "libreto", "Cascada", combos -> assertEquals(6, combos.size()));
		Proceso cascada = grafos(pizarra, Proceso.class).get(0);
		Pizarra adentro = cascada.getContenedor().getPizarra();
		List<Actividad> actividades = grafos(adentro, Actividad.class);
		assertEquals(5, actividades.size());
		assertEquals("AIA_LMMPS_Libretos/cascadita.png", actividades.get(0).getRutaDeImageComoDibujo());
		for (int i = 1; i < 5; i++)
			assertTrue(actividades.get(i).getPosicionY() > actividades.get(i - 1).getPosicionY());
		Actividad mantenimiento = actividades.get(4);
		// The container ends 10 below the last activity; e.g. if Mantenimiento sits at y=400 with
		// height 60, the container is 470 tall.
		assertEquals(mantenimiento.getPosicionY() + mantenimiento.getAlto() + 10, cascada.getContenedor().getAlto());
		Flujo regreso = (Flujo)arco(adentro, nodo(adentro, "Mantenimiento"), nodo(adentro, "Análisis"));
		assertTrue(regreso.getImplementadorDeRecta() instanceof RectaSegmentada);
		assertEquals(1, pizarra.getNodos().size());

		// Scrum is added to the same pizarra, so two top-level nodes follow.
		construir(new WizardDeLibretos(), "libreto", "Scrum", combos -> assertEquals(12, combos.size()));
		Metodologia scrum = grafos(pizarra, Metodologia.class).get(0);
		assertEquals(650, scrum.getContenedor().getAncho());
		assertEquals(8, scrum.getContenedor().getNodosDeDivisiones().size());
		adentro = scrum.getContenedor().getPizarra();
		assertEquals(3, grafos(adentro, Fase.class).size());
		assertEquals(3, grafos(adentro, Actividad.class).size());
		assertEquals(2, grafos(adentro, Insumo.class).size());
		assertEquals(2, grafos(adentro, Resultado.class).size());
		Proceso sprint = grafos(adentro, Proceso.class).get(0);
		assertEquals(4, sprint.getContenedor().getNodosDeDivisiones().size());
		assertEquals(10, adentro.getArcos().size());
		Nodo nodoSprint = nodo(adentro, "Sprint"), integracion = nodo(adentro, "Integración");
		Nodo productoFinal = nodo(adentro, "Producto final");
		Arco aIntegracion = arco(adentro, nodoSprint, integracion);
		// The arrow from Sprint starts halfway down Sprint, and the arrow into the final product
		// ends halfway across it.
		assertEquals(sprint.getAlto() / 2, aIntegracion.getImplementadorDeRecta().getOffsetPuntoInicial().y);
		Arco aProducto = arco(adentro, integracion, productoFinal);
		assertEquals(productoFinal.getGrafo().getAncho() / 2, aProducto.getImplementadorDeRecta().getOffsetPuntoFinal().x);
		assertTrue(arco(adentro, nodoSprint, nodo(adentro, "Retraso de producto")) instanceof MRelacion);
		assertEquals(2, pizarra.getNodos().size());
	}

	/**
	 * Un proceso guardado en un archivo se abre con lo que tenia adentro: su contenedor se arma
	 * cuando la pizarra lo pinta.
	 */
	@Test
	public void unLibretoGuardadoSeAbreConSuContenido() throws Throwable
	{
		construir(new WizardDeLibretos(), "libreto", "Cascada", combos -> {});
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream salida = new ObjectOutputStream(bytes))
		{
			salida.writeObject(new ArrayList<Nodo>(pizarra.getNodos()));
		}
		// Serializing and reading back the nodes leaves the process without a container.
		List<Nodo> leidos = (List<Nodo>)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		Proceso proceso = (Proceso)leidos.get(0).getGrafo();
		assertNull(proceso.getContenedor());
		Image lienzo = new Image(display, 400, 400);
		GC gc = new GC(lienzo);
		// Drawing onto a 400x400 offscreen image is what rebuilds the container, with its five
		// activities and one arc.
		proceso.dibujar(gc, pizarra, true, null);
		gc.dispose();
		lienzo.dispose();
		Pizarra adentro = proceso.getContenedor().getPizarra();
		assertEquals(5, grafos(adentro, Actividad.class).size());
		assertEquals(1, adentro.getArcos().size());
		assertTrue(proceso.getContenedor().isVisible());
	}

	@Test
	public void patronWorkflowLineal() throws Throwable
	{
		construir(new WizardDePatrones(), "patron", "WorkflowLineal", combos -> assertEquals(6, combos.size()));
		Proceso proceso = grafos(pizarra, Proceso.class).get(0);
		Pizarra adentro = proceso.getContenedor().getPizarra();
		// The first three nodes inside the process are start, phase and end, in that order; the
		// phase holds two activities in its own container.
		Nodo inicio = adentro.getNodos().get(0), fase = adentro.getNodos().get(1), fin = adentro.getNodos().get(2);
		assertTrue(inicio.getGrafo() instanceof ActividadInicial);
		assertTrue(fase.getGrafo() instanceof Fase);
		assertTrue(fin.getGrafo() instanceof ActividadFinal);
		assertEquals(2, grafos(((Fase)fase.getGrafo()).getContenedor().getPizarra(), Actividad.class).size());
		assertTrue(arco(adentro, inicio, fase) instanceof Flujo);
		assertTrue(arco(adentro, fase, fin) instanceof Flujo);
		AGrafo f = fin.getGrafo();
		// The process container is 10 wider than the end node's right edge.
		assertEquals(f.getPosicionX() + f.getAncho() + 10, proceso.getContenedor().getAncho());
		assertEquals(1, pizarra.getNodos().size());
	}

	/**
	 * Un rol que ya esta en la pizarra se escoge como emisor: se usa ese mismo nodo, con sus
	 * interacciones; los combos del mensaje y del canal no lo ofrecen.
	 */
	@Test
	public void patronComunicacionConUnRolQueExiste() throws Throwable
	{
		// Juan is placed on the pizarra before the wizard opens.
		Nodo juan = (Nodo)new FabricaDeRol(pizarra).crear();
		((AElemento)juan.getGrafo()).setNombre("Juan");
		pizarra.getNodos().add(juan);
		construir(new WizardDePatrones(), "patron", "Comunicacion", combos -> {
			// Combos 1, 2 and 3 are emitter, message and channel; the message and channel combos
			// each hold a single item.
			CCombo emisor = combos.get(1), mensaje = combos.get(2), canal = combos.get(3);
			assertEquals(1, mensaje.getItemCount());
			assertEquals(1, canal.getItemCount());
			assertEquals("Juan", emisor.getItem(1));
			emisor.select(1);
			Event e = new Event();
			e.widget = emisor;
			// Fires Selection so the wizard reacts as it would to a user choosing Juan.
			emisor.notifyListeners(SWT.Selection, e);
		});
		assertEquals(2, grafos(pizarra, Rol.class).size());
		// Two roles in all, and no node named with the default emitter label, because Juan's node
		// is reused as the emitter.
		assertNull(nodo(pizarra, WizardDePatrones.idioma.getString("emisor")));
		Nodo mensaje = nodo(pizarra, WizardDePatrones.idioma.getString("mensaje")), canal = nodo(pizarra, WizardDePatrones.idioma.getString("canal"));
		assertTrue(mensaje.getGrafo() instanceof Nota);
		assertTrue(canal.getGrafo() instanceof Interface);
		assertTrue(arco(pizarra, juan, canal) instanceof MRelacion);
		assertTrue(arco(pizarra, juan, mensaje) instanceof MRelacion);
		// Juan's node observes its arc to the channel.
		assertTrue(juan.getObservadores().contains(arco(pizarra, juan, canal)));
	}
}
