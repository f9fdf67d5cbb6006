/*
 * UI tests of MarcoDeTrabajo driven by synthetic SWT events on a real shell. MarcoDePrueba
 * supplies a box factory, an arrow factory and a scripted file chooser, and Registro fakes the
 * plug-in admin with four plug-ins. Before each test, abrir opens the workspace named Prueba. The
 * helpers place a box by selecting its palette item and sending a press and a release to the
 * canvas, find tool and menu items by text, and pump events with esperar. The tests cover drawing
 * with undo and redo, dragging, edge resizing, plug-in hookup, saving and reopening, measurer
 * filtering and a rule that refuses a relation.
 */
package com.gui;

import static org.junit.Assert.*;

import com.admin.IAdmin;
import com.admin.Info;
import com.aia.logica.api.IConectable;
import com.aia.logica.plataforma.conectables.plugin.APlugin;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaDeGeneralizacion;

import fGrafico.IPizarra;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MarcoDeTrabajoTest
{
	/**
	 * A graph with no code of its own; everything comes from AGrafo.
	 */
	static class Caja extends AGrafo
	{
	}

	/** Un lenguaje de prueba: una fabrica de cajas y una de flechas; su dialogo de archivo da escogido. */
	static class MarcoDePrueba extends MarcoDeTrabajo
	{
		/**
		 * Counts presentarDialogo calls on palette arrows; drawing one arrow must raise it to
		 * exactly 1.
		 */
		int dialogosDeArco;
		/**
		 * Path handed back in place of a file dialog; null until a test sets it.
		 */
		String escogido;

		/**
		 * estilo is ignored, so opening and saving both get the same path.
		 */
		protected String pedirArchivo(int estilo)
		{
			return escogido;
		}

		protected void crearPaleta()
		{
			adicionarFabrica(Caja::new, null, "Caja");
			// The arrow factory yields an anonymous Arco that counts its dialog instead of opening
			// one.
			adicionarFabrica(() -> new Arco() {
				public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
				{
					dialogosDeArco++;
				}
			}, null, "Flecha");
		}
	}

	/** Un plug-in que recuerda con que barra o menu se lo llamo. */
	static class Plug implements IConectable
	{
		/**
		 * Last bar or menu passed to either accion method, so a test can tell which widget
		 * triggered the plug-in.
		 */
		Object barraOMenu;

		public String[] getCategorias()
		{
			return new String[]{"Medir"};
		}

		public String[] getToolTips()
		{
			return new String[]{"Medir"};
		}

		public Image[] getImagenes()
		{
			// One null image, parallel to the single category and tooltip, both Medir, which the
			// tests search for.
			return new Image[]{null};
		}

		public void accion(ToolBar barra)
		{
			barraOMenu = barra;
		}

		public void accion(Menu menu)
		{
			barraOMenu = menu;
		}
	}

	/** Un medidor que monta su propio item. */
	static class Medidor extends Plug implements IMedidor
	{
		/**
		 * Adds a push item titled Metrica to the given menu; the last test checks that this item
		 * is absent from a plain node's menu.
		 */
		public MenuItem montarItem(Menu menu)
		{
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText("Metrica");
			return item;
		}

		public void realizarMedicion(IMedible medible) {}
		public Object crearTabla(Object contenedor) { return null; }
		public void actualizarTabla(Object presentacion) {}
	}

	/** Un registro con plug-ins del marco "Prueba" (uno de barra, uno de menu emergente y un medidor). */
	class Registro implements IAdmin
	{
		/**
		 * Non-static inner class, so getElemento can return the test's own deBarra and deMenu
		 * instances.
		 */
		List<Info> plugins = new ArrayList<Info>();

		Registro()
		{
			// Each entry pairs a plug-in name with its extension point; only DeOtro gets the
			// parent Otro, the rest belong to the workspace Prueba opened in abrir.
			for (String[] p : new String[][]{{"DeBarra", BARRA}, {"DeMenu", MENU_EMERGENTE}, {"DeOtro", BARRA},
					{"Medidor", MENU_EMERGENTE}})
			{
				// Every Info names Plug as its class; the instance actually used comes from
				// getElemento.
				Info info = new Info("p.jar", p[0], Plug.class.getName());
				info.set(PADRE, p[0].equals("DeOtro") ? "Otro" : "Prueba");
				info.set(EXTENSION, p[1]);
				plugins.add(info);
			}
		}

		public Iterator<Info> getInfosDeElementosDisponiblesParaLaCategoriaDada(String categoria)
		{
			// Only the plug-in category has entries; any other category gets an empty iterator.
			return (categoria.equals(PLUGIN) ? plugins : new ArrayList<Info>()).iterator();
		}

		public Object getElemento(String nombre)
		{
			// DeBarra and DeMenu map to the shared fields so their barraOMenu can be inspected,
			// Medidor gets a new Medidor, and any other name, such as DeOtro, a new Plug.
			return nombre.equals("DeBarra") ? deBarra : nombre.equals("DeMenu") ? deMenu
					: nombre.equals("Medidor") ? new Medidor() : new Plug();
		}

		/**
		 * The remaining admin methods are stubs returning null or false.
		 */
		public void cargar() {}
		public Class getClase(String nombre) { return null; }
		public boolean existeAlgunElementoQueInicieCon(String nombre) { return false; }
		public List<Info> getInfosDeElementosQueInicienCon(String nombre) { return null; }
		public boolean existeElElemento(String nombre) { return false; }
		public Object getElemento(String nombre, Class[] par, Object[] arg) { return null; }
		public Info getInfoDeElemento(String nombre) { return null; }
		public URL getRecurso(String categoria, String archivo) { return null; }
		public URL getRecursoDelElemento(String archivo, String clase) { return null; }
		public List<Info> getListaDeElementos() { return null; }
	}

	/**
	 * Read by Registro.getElemento, so the plug-ins the workspace loads are these exact objects.
	 */
	Plug deBarra = new Plug(), deMenu = new Plug();
	Display display;
	Shell shell;
	MarcoDePrueba mt;
	Pizarra pizarra;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		mt = new MarcoDePrueba();
		// The name Prueba matches the parent given to the plug-ins, which decides which of them
		// attach.
		mt.abrir(shell, "Prueba", new Registro());
		pizarra = mt.getMarcoGrafico().getPizarra();
		// The shell is sized and opened, then events are pumped, so layout and painting settle
		// before any mouse event arrives.
		shell.setSize(700, 500);
		shell.open();
		esperar();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	void esperar()
	{
		// Pumps events for about 50 ms, yielding whenever the queue is empty.
		long fin = System.currentTimeMillis() + 50;
		while (System.currentTimeMillis() < fin)
			if (!display.readAndDispatch())
				Thread.yield();
	}

	/**
	 * Sends a left-button mouse event straight to the pizarra canvas at (x, y), then pumps events
	 * so the handlers finish.
	 */
	void raton(int tipo, int x, int y)
	{
		Event e = new Event();
		e.x = x;
		e.y = y;
		e.button = 1;
		pizarra.canvas.notifyListeners(tipo, e);
		esperar();
	}

	static ToolItem item(ToolBar barra, String tooltip)
	{
		// Searches every ToolBar beside barra under the same parent, so an item held in a sibling
		// bar is found too; returns the first item whose tooltip matches, or null.
		for (Control tramo : barra.getParent().getChildren())
			if (tramo instanceof ToolBar)
				for (ToolItem i : ((ToolBar)tramo).getItems())
					if (tooltip.equals(i.getToolTipText()))
						return i;
		return null;
	}

	static void pulsar(ToolItem item)
	{
		item.notifyListeners(SWT.Selection, new Event());
	}

	Nodo poner(int x, int y)
	{
		// Selects Caja on the palette and clicks at (x, y); the node is then looked up at (x+1,
		// y+1), just inside its top-left corner, since a box placed at 100,100 reports x 100.
		pulsar(item(mt.getPaleta(), "Caja"));
		raton(SWT.MouseDown, x, y);
		raton(SWT.MouseUp, x, y);
		return pizarra.getNodoEn(x + 1, y + 1);
	}

	Menu menu(Nodo nodo)
	{
		Event e = new Event();
		e.widget = pizarra.canvas;
		// Popup position 110,110 lies inside a box placed at 100,100.
		e.x = e.y = 110;
		return pizarra.presentarMenu(nodo, new MouseEvent(e));
	}

	static MenuItem item(Menu menu, String texto)
	{
		for (MenuItem i : menu.getItems())
			if (texto.equals(i.getText()))
				return i;
		return null;
	}

	@Test
	public void laPaletaPoneNodosYArcosQueSeDeshacen()
	{
		Nodo a = poner(100, 100);
		Nodo b = poner(300, 200);
		assertEquals(2, pizarra.getNodos().size());
		assertEquals(100, a.getGrafo().getPosicionX());
		// The arrow is dragged from (110,110) inside a, through a move, to (310,210) inside b,
		// which makes a its source and b its target.
		pulsar(item(mt.getPaleta(), "Flecha"));
		raton(SWT.MouseDown, 110, 110);
		raton(SWT.MouseMove, 200, 150);
		raton(SWT.MouseUp, 310, 210);
		assertEquals(1, pizarra.getArcos().size());
		Arco arco = pizarra.getArcos().get(0);
		assertSame(a, arco.getNodoFuente());
		assertSame(b, arco.getNodoObjetivo());
		// Tying the arrow registers it as an observer of its source node.
		assertTrue(a.getObservadores().contains(arco));
		assertEquals(1, mt.dialogosDeArco);
		ToolItem deshacer = item(mt.getBarra(), MarcoDeTrabajo.getTexto("Deshacer"));
		// The first undo removes the arrow and the second removes box b, leaving one node and no
		// arcs; one redo brings b back.
		pulsar(deshacer);
		pulsar(deshacer);
		assertEquals(1, pizarra.getNodos().size());
		assertTrue(pizarra.getArcos().isEmpty());
		pulsar(item(mt.getBarra(), MarcoDeTrabajo.getTexto("Rehacer")));
		assertEquals(2, pizarra.getNodos().size());
	}

	@Test
	public void unNodoSeArrastraYSuArcoLoSigue()
	{
		Nodo a = poner(100, 100);
		Nodo b = poner(300, 200);
		// The arc is tied and listed by hand, without the palette, so only the drag is under test.
		Arco arco = new Arco();
		arco.atar(a, b);
		pizarra.getArcos().add(arco);
		// Dragging from (110,110) to (160,130) is an offset of (50,20), so a moves from (100,100)
		// to (150,120) while b stays at 300.
		raton(SWT.MouseDown, 110, 110);
		raton(SWT.MouseMove, 160, 130);
		raton(SWT.MouseUp, 160, 130);
		assertEquals(150, a.getGrafo().getPosicionX());
		assertEquals(120, a.getGrafo().getPosicionY());
		// The arc's start point follows a to its horizontal centre, 150 plus half its width.
		assertEquals(150 + a.getGrafo().getAncho() / 2, arco.getPuntoInicial().x);
		assertEquals(300, b.getGrafo().getPosicionX());
	}

	@Test
	public void elBordeDeUnGrafoEscogidoLoRedimensionaSinArrastrarElGrupo()
	{
		AGrafo a = poner(100, 100).getGrafo();
		AGrafo b = poner(300, 200).getGrafo();
		// Gives a a lateral resizer and selects both boxes, so a plain drag would move them as a
		// group.
		a.redimensionador = new RedimensionadorLateral(null, a);
		a.setEscogido(true);
		b.setEscogido(true);
		// Pressing on a's right edge and pulling 40 px right must widen a to borde+40-100, its old
		// width plus 40, while keeping x at 100; b, though selected, must not move.
		int borde = a.getPosicionX() + a.getAncho();
		raton(SWT.MouseDown, borde, 110);
		raton(SWT.MouseMove, borde + 40, 110);
		raton(SWT.MouseUp, borde + 40, 110);
		assertEquals(100, a.getPosicionX());
		assertEquals(borde + 40 - 100, a.getAncho());
		assertEquals(300, b.getPosicionX());
	}

	@Test
	public void cadaFabricaDelDiagramaDeClasesMuestraSuNombre()
	{
		// Every palette item of the UML class diagram must show its tooltip as its text.
		MarcoDeTrabajoUML uml = new MarcoDeTrabajoUML();
		uml.abrir(shell, "DiagramaDeClasesDeUML", new Registro());
		for (ToolItem i : uml.getPaleta().getItems())
			assertEquals(i.getToolTipText(), i.getText());
	}

	@Test
	public void losPlugInsDelMarcoSeConectanASuBarraYAlMenuDeUnNodo()
	{
		// No bar item carries the tooltip DeOtro, the plug-in whose parent is Otro.
		assertNull(item(mt.getBarra(), "DeOtro"));
		// DeBarra is the only bar plug-in of Prueba, so the Medir button is its button; pressing
		// it must pass the workspace bar to deBarra.accion.
		ToolItem boton = item(mt.getBarra(), "Medir");
		pulsar(boton);
		assertSame(mt.getBarra(), deBarra.barraOMenu);
		// The bar keeps, under the key plug, an APlugin whose graphic editor is an MModelador
		// pointing back to this workspace.
		APlugin plug = (APlugin)mt.getBarra().getData("plug");
		assertSame(mt, ((MModelador)plug.getEditorGrafico()).getMt());

		Nodo a = poner(100, 100);
		// Selecting Medir in a node's popup must pass that menu to deMenu.accion, and the menu
		// must carry the node and the pizarra as data.
		Menu menu = menu(a);
		item(menu, "Medir").notifyListeners(SWT.Selection, new Event());
		assertSame(menu, deMenu.barraOMenu);
		assertSame(a, menu.getData("nodo"));
		assertSame(pizarra, menu.getData("pizarra"));
		// Hidden so the popup does not stay open after the test.
		menu.setVisible(false);
	}

	@Test
	public void unDiagramaNuevoSeGuardaEnElArchivoEscogidoYSeVuelveAAbrir() throws Exception
	{
		poner(100, 100);
		File carpeta = Files.createTempDirectory("diagramas").toFile();
		// The chosen path has no extension; saving must create plan.prueba in that folder.
		mt.escogido = new File(carpeta, "plan").getPath();
		pulsar(item(mt.getBarra(), MarcoDeTrabajo.getTexto("GuardarDiagrama")));
		File archivo = new File(carpeta, "plan.prueba");
		assertTrue(archivo.exists());

		MarcoDePrueba otro = new MarcoDePrueba();
		// A second workspace under a child shell opens the saved file and must show the single
		// box.
		otro.abrir(new Shell(shell), "Prueba", new Registro());
		otro.escogido = archivo.getPath();
		pulsar(item(otro.getBarra(), MarcoDeTrabajo.getTexto("AbrirDiagrama")));
		assertEquals(1, otro.getMarcoGrafico().getPizarra().getNodos().size());
		// Removes the temporary file and folder.
		archivo.delete();
		carpeta.delete();
	}

	@Test
	public void losItemsDeUnMedidorNoVanEnElMenuDeUnNodoQueNoSeMide()
	{
		// A plain box's menu gets Medir but not the Metrica item that the Medidor mounts.
		Menu menu = menu(poner(100, 100));
		assertNotNull(item(menu, "Medir"));
		assertNull(item(menu, "Metrica"));
		menu.setVisible(false);
	}

	@Test
	public void unaRelacionDeLaPaletaQueSuReglaRehusaNoSeDibuja()
	{
		// Stores a custom source and target list for generalization; afterwards only the
		// generalization between interfaces may stay.
		ReglaDeGeneralizacion regla = new ReglaDeGeneralizacion();
		regla.setFuentesContraSusObjetivos(Arrays.<String[]>asList(
				new String[]{"Personalizada", "Interface", "Clasificador", "Interface", "Clasificador"}));
		MarcoDeTrabajoUML uml = new MarcoDeTrabajoUML();
		uml.abrir(new Shell(shell), "DiagramaDeClasesDeUML", new Registro());
		// Sized and opened so its canvas takes the mouse events below.
		uml.getComposite().getShell().setSize(700, 500);
		uml.getComposite().getShell().open();
		pizarra = uml.getMarcoGrafico().getPizarra();
		// dos clases arriba, dos interfaces abajo, y una generalizacion entre cada par
		for (int y = 100; y <= 300; y += 200)
		{
			for (int x = 100; x <= 300; x += 200)
			{
				// The row at y 100 gets two classes and the row at y 300 two interfaces, at x 100
				// and 300.
				pulsar(item(uml.getPaleta(), MarcoDeTrabajoUML.idioma.getString(y == 100 ? "Clase" : "Interface")));
				raton(SWT.MouseDown, x, y);
				raton(SWT.MouseUp, x, y);
			}
			pulsar(item(uml.getPaleta(), MarcoDeTrabajoUML.idioma.getString("Generalizacion")));
			// Drags from inside the left element of the row to inside the right one.
			raton(SWT.MouseDown, 110, y + 10);
			raton(SWT.MouseUp, 310, y + 10);
		}
		new File(regla.getRuta()).delete();
		// Of the two generalizations drawn, one must remain, and its source must be an Interface.
		assertEquals(1, pizarra.getArcos().size());
		assertEquals("Interface", pizarra.getArcos().get(0).getNodoFuente().getGrafo().getClass().getSimpleName());
	}
}
