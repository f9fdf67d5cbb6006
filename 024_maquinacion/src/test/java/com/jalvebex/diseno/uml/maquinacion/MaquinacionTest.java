/*
 * Tests the Maquinacion node menu on a class node named Foco. GenerarDiagrama creates and links a
 * state diagram, vincularYDibujar fills it with states and transitions, and CargarEstados copies
 * them into the class. The result is an enum attribute listing the states, an estadoActual
 * attribute of that type, and one operation per distinct trigger or effect. A stub Admin makes the
 * state diagram framework available without a real installation. The tests cover the first load, a
 * reload that updates the class in place, and relinking to a diagram that was saved and closed.
 */
package com.jalvebex.diseno.uml.maquinacion;

import static org.junit.Assert.*;

import com.admin.Admin;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.estados.MarcoDeTrabajoDeEstados;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoInicial;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MaquinacionTest
{
	Shell shell;
	Pizarra diagramaDeClases;
	Nodo foco;
	Pizarra estados;
	Nodo apagado, encendido;

	@Before
	public void abrir()
	{
		shell = new Shell(Display.getDefault());
		// Static fields shared with the framework code; the stub reports only
		// "DiagramaDeEstadosDeUML" as existing and returns a new MarcoDeTrabajoDeEstados for it.
		MarcoIngenierilArtistico.shell = shell;
		MarcoIngenierilArtistico.admin = new Admin()
		{
			public boolean existeElElemento(String nombre)
			{
				return "DiagramaDeEstadosDeUML".equals(nombre);
			}

			public Object getElemento(String nombre)
			{
				return existeElElemento(nombre) ? new MarcoDeTrabajoDeEstados() : null;
			}
		};
		diagramaDeClases = new MarcoGrafico(shell, null).getPizarra();
		foco = new Nodo(new Clase("Foco"));
		diagramaDeClases.adicionarNodo(foco);
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	/**
	 * Builds a fresh Maquinacion menu on every call, with the node and pizarra stored under "nodo"
	 * and "pizarra". It returns null when no item has the given text, and pulsar then fails on
	 * that null.
	 */
	MenuItem item(String texto)
	{
		Menu menu = new Menu(shell);
		menu.setData("nodo", foco);
		menu.setData("pizarra", diagramaDeClases);
		for (MenuItem i : new Maquinacion().montarItem(menu).getMenu().getItems())
			if (i.getText().equals(texto))
				return i;
		return null;
	}

	void pulsar(MenuItem item)
	{
		// A disabled item fails here rather than being pressed silently.
		assertTrue(item.isEnabled());
		item.notifyListeners(SWT.Selection, new Event());
	}

	Nodo estado(String nombre)
	{
		Estado e = new Estado();
		e.setNombre(nombre);
		return new Nodo(e);
	}

	Transicion transicion(Nodo fuente, Nodo objetivo, String trigger, String efecto)
	{
		Transicion t = new Transicion();
		t.atar(fuente, objetivo);
		// Trigger and effect are named and then signed. The second transition's effect is empty,
		// and the expected operations leave it out.
		t.getTransicion().getTrigger().setNombre(trigger);
		t.getTransicion().getEfecto().setNombre(efecto);
		t.getTransicion().getTrigger().firmar();
		t.getTransicion().getEfecto().firmar();
		return t;
	}

	/**
	 * Vincular genera el diagrama Foco.des y lo deja como destino del trazador; en el, un estado
	 * inicial, tres estados y dos transiciones.
	 */
	void vincularYDibujar()
	{
		// Before linking there is no diagram to load from, so CargarEstados must be disabled.
		assertFalse(item(Maquinacion.idioma.getString("CargarEstados")).isEnabled());
		pulsar(item(MarcoDeTrabajo.getTexto("GenerarDiagrama")));
		Clase clase = (Clase)foco.getGrafo();
		assertEquals("Foco.des", clase.getTrazadorRastreador().getNombreDestino());
		// The destination directory is the absolute path of "proyecto" under the working
		// directory.
		String proyecto = new File("proyecto").getAbsolutePath();
		assertEquals(proyecto, clase.getTrazadorRastreador().getDirectorioDestino());
		// The framework opened by GenerarDiagrama is taken as the last one registered.
		MarcoDeTrabajo mt = MarcoDeTrabajo.getListaMarcoDeTrabajos().get(MarcoDeTrabajo.getListaMarcoDeTrabajos().size() - 1);
		assertEquals(new File(proyecto, "Foco.des").getPath(), mt.getMarcoGrafico().getNombreEnrutadoConExtrension());
		estados = mt.getMarcoGrafico().getPizarra();
		Nodo inicial = new Nodo(new EstadoInicial());
		apagado = estado("Apagado");
		encendido = estado("Encendido");
		Nodo roto = estado("Roto");
		// The initial state plus three named states and two transitions, apagado to encendido and
		// encendido to roto.
		estados.carguePatronesYLibretos(Arrays.asList(inicial, apagado, encendido, roto), new ArrayList<Arco>(
				Arrays.asList(transicion(apagado, encendido, "encender", "iluminar"), transicion(encendido, roto, "golpear", ""))));
	}

	List<String> nombres(List<? extends Caracteristica> caracteristicas)
	{
		List<String> nombres = new ArrayList<String>();
		for (Caracteristica c : caracteristicas)
			nombres.add(c.getNombre());
		return nombres;
	}

	@Test
	public void cargaLosEstadosYLasTransicionesEnLaClase()
	{
		vincularYDibujar();
		pulsar(item(Maquinacion.idioma.getString("CargarEstados")));
		Clase clase = (Clase)foco.getGrafo();
		// The enum lists the named states in node order, leaving out the initial state, followed
		// by estadoActual.
		assertEquals(Arrays.asList("estados{Apagado,Encendido,Roto}", "estadoActual"), nombres(clase.getEstructura()));
		Atributo actual = (Atributo)clase.getEstructura().get(1);
		assertEquals("estados", actual.getTipo());
		// estadoActual is a private attribute of type estados, starting at estados.Apagado.
		assertEquals("estados.Apagado", actual.getValor());
		assertEquals("-", actual.getVisibilidad());
		assertEquals(Arrays.asList("encender", "iluminar", "golpear"), nombres(clase.getComportamiento()));
		// Operations are public, take no parameters and return void.
		assertEquals("+ encender(): void", clase.getComportamiento().get(0).getFirma().getTexto());
	}

	/**
	 * Con un estado mas, recargar cambia el enum en su lugar, conserva estadoActual y actualiza
	 * la operacion de igual firma en vez de repetirla.
	 */
	@Test
	public void recargarReemplazaLosEstados()
	{
		vincularYDibujar();
		pulsar(item(Maquinacion.idioma.getString("CargarEstados")));
		estados.adicionarNodo(estado("Fundido"));
		// The trigger "encender" repeats with a new effect. On reload, encender is not duplicated
		// and only parpadear is appended.
		estados.adicionarArco(transicion(encendido, apagado, "encender", "parpadear"));
		pulsar(item(Maquinacion.idioma.getString("CargarEstados")));
		Clase clase = (Clase)foco.getGrafo();
		// The enum is rewritten in place with Fundido appended, and estadoActual stays second.
		assertEquals(Arrays.asList("estados{Apagado,Encendido,Roto,Fundido}", "estadoActual"), nombres(clase.getEstructura()));
		assertEquals(Arrays.asList("encender", "iluminar", "golpear", "parpadear"), nombres(clase.getComportamiento()));
	}

	/**
	 * Guardado y cerrado el diagrama de estados, vincular de nuevo lo abre de su archivo y los
	 * estados se cargan de el.
	 */
	@Test
	public void vincularDeNuevoAbreElDiagramaGuardado() throws Exception
	{
		vincularYDibujar();
		MarcoDeTrabajo mt = MarcoDeTrabajo.getListaMarcoDeTrabajos().get(MarcoDeTrabajo.getListaMarcoDeTrabajos().size() - 1);
		// Saving and then disposing the diagram's shell forces the next link to open it from
		// Foco.des.
		mt.getMarcoGrafico().guardar();
		mt.getComposite().getShell().dispose();
		pulsar(item(MarcoDeTrabajo.getTexto("GenerarDiagrama")));
		pulsar(item(Maquinacion.idioma.getString("CargarEstados")));
		assertEquals(Arrays.asList("estados{Apagado,Encendido,Roto}", "estadoActual"), nombres(((Clase)foco.getGrafo()).getEstructura()));
		// Removes the saved diagram so later runs start without it.
		new File(new File("proyecto"), "Foco.des").delete();
	}
}
