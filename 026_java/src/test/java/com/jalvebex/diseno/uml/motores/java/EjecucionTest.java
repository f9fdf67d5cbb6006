/*
 * Builds a class demo.Hola with a class-scope main, wraps it in an object node on a board with a
 * temporary project folder, and triggers the Java engine's Ejecutar item to check that the printed
 * text shows up in a console shell titled "demo.Hola". escoger is also used by ProbarTest. It
 * installs a new MotorJava as DiagramaDeClases.motor, builds a menu carrying the node and board as
 * data, fires the item whose label matches the engine's resource, and pumps events for up to a
 * minute while reading the console.
 */
package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertTrue;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class EjecucionTest
{
	@Test
	public void ejecutarUnObjetoConMainGeneraSuClaseLaCompilaYMuestraLoQueEscribe() throws Exception
	{
		Shell shell = new Shell(Display.getDefault());
		MarcoGrafico secuencia = new MarcoGrafico(shell, null);
		secuencia.setRutaDelProyecto(Files.createTempDirectory("proyecto").toString());
		Pizarra pizarra = secuencia.getPizarra();
		Clase clase = new Clase("Hola");
		clase.setPaquete("demo");
		Operacion main = new Operacion(clase);
		main.setNombre("main");
		// Classifier scope, so main is declared static.
		main.setAlcanceDeClasificador(true);
		main.getParametros().add(new Parametro("String[]", "args"));
		main.setCodigo(new StringBuffer("System.out.println(\"hola desde el objeto\");"));
		clase.getComportamiento().add(main);
		Objeto objeto = new Objeto();
		objeto.setClase(clase);
		Nodo nodo = new Nodo(objeto);
		pizarra.adicionarNodo(nodo);

		// "Ejecutar" is a resource key, not a label: escoger translates it through
		// MotorJava.idioma before comparing.
		String salida = escoger(shell, pizarra, nodo, "Ejecutar", "demo.Hola", "hola desde el objeto");
		assertTrue(salida, salida.contains("hola desde el objeto"));
	}

	/**
	 * Escoge el item del motor en el menu del nodo y da lo que muestre la consola de ese titulo,
	 * hasta que lleve el texto dado o pase un minuto.
	 */
	static String escoger(Shell shell, Pizarra pizarra, Nodo nodo, String item, String consola, String hasta) throws Exception
	{
		Display display = shell.getDisplay();
		MotorJava motor = new MotorJava();
		DiagramaDeClases.motor = motor;
		Menu menu = new Menu(shell);
		// The node and board travel with the menu under these keys, set before montarItem adds the
		// items.
		menu.setData("nodo", nodo);
		menu.setData("pizarra", pizarra);
		motor.montarItem(menu);
		for (MenuItem mi : menu.getItems())
			if (mi.getText().equals(MotorJava.idioma.getString(item)))
				mi.notifyListeners(SWT.Selection, new Event());
		String salida = "";
		// Stops at the deadline or as soon as the text contains hasta. On timeout the partial text
		// is returned, and the caller uses it as the assertion message.
		for (long fin = System.currentTimeMillis() + 60000; System.currentTimeMillis() < fin && !salida.contains(hasta);)
		{
			// When no event is pending, the loop sleeps 20 ms instead of spinning.
			if (!display.readAndDispatch())
				Thread.sleep(20);
			for (Shell s : display.getShells())
				if (s.getText().equals(consola))
					salida = ((StyledText) s.getChildren()[0]).getText();
		}
		return salida;
	}
}
