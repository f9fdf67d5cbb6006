/*
 * Drives the classifier dialog of a palette node the way a user would, then checks the node name,
 * the model, the undo history and the generated Java code. abrirYLlenar queues the user's actions
 * with asyncExec and then calls presentarDialogo, so those actions run from the event loop once
 * the dialog is open. Inside them, buscar walks the widget tree, escribir fills Text fields in the
 * order buscar finds them, and pulsar fires the first button with a given label, ending with
 * Aceptar. Each test gets the Display, the dialog language resource and a fresh Pizarra from
 * abrir.
 */
package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeClase;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

/**
 * El dialogo que abre un nodo de la paleta, llenado como lo haria el usuario.
 */
public class DialogoDeClasificadorTest
{
	Display display;
	Pizarra pizarra;

	@Before
	public void abrir()
	{
		display = Display.getDefault();
		// Static field shared by every test in the JVM; it is set before any dialog is built.
		MarcoIngenierilArtistico.dialogos = Ini.getRecursoDelIdioma("com.aia.dialogos", MarcoIngenierilArtistico.class);
		pizarra = new Pizarra(new Shell(display), null);
	}

	/**
	 * Walks depth-first, adding a parent before its children, so list order follows child order
	 * inside each Composite. The same list is filled and returned, which lets callers chain
	 * get(0).
	 */
	static <T extends Control> List<T> buscar(Control control, Class<T> tipo, List<T> hallados)
	{
		if (tipo.isInstance(control))
			hallados.add(tipo.cast(control));
		if (control instanceof Composite)
			for (Control c : ((Composite)control).getChildren())
				buscar(c, tipo, hallados);
		return hallados;
	}

	/**
	 * Only the first button whose text matches is fired. If none matches, nothing happens and no
	 * error is raised. The Selection event goes straight to the listeners with an empty Event
	 * rather than through a real click.
	 */
	static void pulsar(Control control, String texto)
	{
		for (Button b : buscar(control, Button.class, new ArrayList<Button>()))
			if (b.getText().equals(texto))
			{
				b.notifyListeners(SWT.Selection, new Event());
				return;
			}
	}

	/**
	 * Abre el dialogo del nodo y, ya abierto, hace con sus hojas lo que diga el usuario y acepta.
	 */
	void abrirYLlenar(Nodo nodo, Consumer<Control[]> usuario)
	{
		display.asyncExec(() -> {
			// Takes the newest shell of the display as the dialog.
			Shell dialogo = display.getShells()[display.getShells().length - 1];
			CTabFolder hojas = buscar(dialogo, CTabFolder.class, new ArrayList<CTabFolder>()).get(0);
			// One Control per tab, in tab order. The tests' hojas[0], hojas[1] and hojas[2] rely
			// on this index.
			Control[] controles = new Control[hojas.getItemCount()];
			for (int i = 0; i < controles.length; i++)
				controles[i] = hojas.getItem(i).getControl();
			usuario.accept(controles);
			// Aceptar is pressed last, after all edits, and the assertions that follow
			// abrirYLlenar depend on it.
			pulsar(dialogo, "Aceptar");
		});
		nodo.presentarDialogo(pizarra, null, 0);
	}

	static void escribir(Control hoja, String... textos)
	{
		// Texts go to the fields by depth-first index. More texts than fields throws
		// IndexOutOfBoundsException, and fewer leaves the remaining fields untouched.
		List<Text> campos = buscar(hoja, Text.class, new ArrayList<Text>());
		for (int i = 0; i < textos.length; i++)
			campos.get(i).setText(textos[i]);
	}

	@Test
	public void loEscritoEnElDialogoDeLaClaseLlegaAlModeloYAlCodigo()
	{
		Clase clase = new Clase();
		Nodo nodo = new Nodo(clase);
		nodo.setNombre(clase.getNombre());
		pizarra.getNodos().add(nodo);
		abrirYLlenar(nodo, hojas -> {
			escribir(hojas[0], "Cuenta");
			// Index 1 of the first Combo on the second tab is picked before the attribute is
			// added. The expected code below declares saldo as private.
			buscar(hojas[1], Combo.class, new ArrayList<Combo>()).get(0).select(1);
			escribir(hojas[1], "saldo", "double", "0");
			pulsar(hojas[1], "Adicionar");
			escribir(hojas[2], "depositar", "double monto", "void");
			pulsar(hojas[2], "Adicionar");
		});
		assertEquals("Cuenta", nodo.getNombre());
		// The operation signature reads "+ name(param: type): return", built from the three texts
		// written on the third tab.
		assertEquals("+ depositar(monto: double): void", clase.getComportamiento().get(0).getFirma().getTexto());
		assertTrue(pizarra.hilador.sePuedeDeshacer());
		String[] fuente = { "", "" };
		new GeneradorDeCodigoDeClase().generarCodigo(clase, fuente, null);
		String n = System.lineSeparator();
		assertEquals("public class Cuenta{" + n + "private double saldo=0;" + n + "public void depositar(double monto){}" + n + "}",
				fuente[0]);
	}

	@Test
	public void unNombreVacioDejaElQueTenia()
	{
		Sistema sistema = new Sistema();
		sistema.setNombre("Banca");
		Nodo nodo = new Nodo(sistema);
		nodo.setNombre("Banca");
		pizarra.getNodos().add(nodo);
		// A name made only of a space must leave both the model name and the node name as they
		// were, and must not mark the board as changed.
		abrirYLlenar(nodo, hojas -> escribir(hojas[0], " "));
		assertEquals("Banca", sistema.getNombre());
		assertEquals("Banca", nodo.getNombre());
		assertFalse(pizarra.isCambiado());
	}

	@Test
	public void unParametroGenericoConDosArgumentosQuedaEntero()
	{
		Clase clase = new Clase();
		Nodo nodo = new Nodo(clase);
		nodo.setNombre(clase.getNombre());
		pizarra.getNodos().add(nodo);
		abrirYLlenar(nodo, hojas -> {
			escribir(hojas[2], "contar", "Map<String, Integer> tabla, int n", "int");
			pulsar(hojas[2], "Adicionar");
		});
		Operacion contar = clase.getComportamiento().get(0);
		// The comma inside Map<String, Integer> must not split the parameter, so there are exactly
		// two arguments. Spaces after commas are dropped, as in "Map<String,Integer> tabla".
		assertEquals("Map<String,Integer> tabla,int n", contar.getParametros().get(0).getArgumento() + ","
				+ contar.getParametros().get(1).getArgumento());
	}
}
