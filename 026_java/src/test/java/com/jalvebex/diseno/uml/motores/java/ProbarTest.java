/*
 * Runs the Java engine's Probar action through EjecucionTest.escoger and reads the test runner's
 * summary from the console. The first test uses a process node with criterion "saludar" that has
 * never run. The second builds a sequence message to an object of class Doble, whose operation
 * doble is inherited from Base, writes a test for it through the message's dialog, and runs Probar
 * on the receiving node. Both add classpath entries to the static Explorador.LIBRERIAS list, which
 * keeps growing across tests in the same JVM.
 */
package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertTrue;

import com.admin.Admin;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoProxy;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso;
import com.probador.logica.Prueba;

import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class ProbarTest
{
	/**
	 * Path of the jar or class folder the given class was loaded from, used as a library entry.
	 */
	static String ruta(Class<?> clase) throws Exception
	{
		return new File(clase.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	public void probarUnProcesoQueNuncaSeCorrioCompilaSuClaseYSuPrueba() throws Exception
	{
		Shell shell = new Shell(Display.getDefault());
		MarcoGrafico lmc = new MarcoGrafico(shell, null);
		lmc.setRutaDelProyecto(Files.createTempDirectory("proyecto").toString());
		// Static admin set before the process factory runs.
		MarcoIngenierilArtistico.admin = new Admin();
		Nodo nodo = (Nodo) new FabricaDeProceso(lmc.getPizarra()).crear();
		((Proceso) nodo.getGrafo()).setCriterio(new StringBuffer("saludar"));
		lmc.getPizarra().adicionarNodo(nodo);
		for (Class<?> c : new Class<?>[] { DialogoProxy.class, Shell.class, Prueba.class })
			Explorador.LIBRERIAS.add(ruta(c));
		// Waits for "fallas", the word in the runner's summary line, and then expects three tests
		// with no failures.
		String salida = EjecucionTest.escoger(shell, lmc.getPizarra(), nodo, "Probar", "Prueba_Saludar", "fallas");
		assertTrue(salida, salida.contains("3 pruebas, 0 fallas"));
	}

	@Test
	public void unMensajeEscogidoConSuPruebaDaLaClaseDePruebaDeSuObjetoYLaCorreConLaJerarquiaDeSuClase() throws Exception
	{
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		MarcoGrafico secuencia = new MarcoGrafico(shell, null);
		secuencia.setRutaDelProyecto(Files.createTempDirectory("proyecto").toString());
		Pizarra pizarra = secuencia.getPizarra();
		MarcoIngenierilArtistico.dialogos = Ini.getRecursoDelIdioma("com.aia.dialogos", MarcoIngenierilArtistico.class);
		Clase base = new Clase("Base"), clase = new Clase("Doble");
		base.setPaquete("demo");
		clase.setPaquete("demo");
		// Doble extends Base, while doble is declared on Base, so running the test needs the class
		// hierarchy.
		clase.ponerExtension(new Extension(base));
		Operacion doble = new Operacion(base);
		doble.setNombre("doble");
		doble.setRetorno("int");
		doble.getParametros().add(new Parametro("int", "x"));
		doble.setCodigo(new StringBuffer("return 2*x;"));
		// The signature is built before the operation is added to Base.
		doble.firmar();
		base.getComportamiento().add(doble);
		Nodo cliente = new Nodo(new Objeto()), servidor = new Nodo(new Objeto());
		// X positions 100 and 400 keep the two lifelines apart, so the message has a horizontal
		// span whose midpoint can be hit.
		cliente.getGrafo().setPosicionX(100);
		servidor.getGrafo().setPosicionX(400);
		((Objeto) servidor.getGrafo()).setClase(clase);
		pizarra.adicionarNodo(cliente);
		pizarra.adicionarNodo(servidor);
		Mensaje mensaje = (Mensaje) new FabricaDeMensajeDeSecuencia(pizarra).crear();
		mensaje.atar(cliente, servidor);
		mensaje.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(doble);
		pizarra.adicionarArco(mensaje);
		shell.setSize(600, 400);
		shell.open();
		// Drains all pending events so the board is laid out and painted before coordinates are
		// used for the double click.
		while (display.readAndDispatch())
			;
		// Queued before the double click and run while the message dialog is open. The dialog is
		// found by the invocation text as its title. The code assumes child 1 is a CTabFolder
		// whose first tab holds a check button at 0 and an editor at 1, and that child 2 holds the
		// button that confirms.
		display.asyncExec(() -> {
			for (Shell s : display.getShells())
				if (s.getText().equals(mensaje.getInvocacion()))
				{
					Composite hoja = (Composite) ((CTabFolder) s.getChildren()[1]).getItem(0).getControl();
					((Button) hoja.getChildren()[0]).setSelection(true);
					((StyledText) hoja.getChildren()[1]).setText("aserteVerdadero(new Doble().doble(21)==42);");
					((Button) ((Composite) s.getChildren()[2]).getChildren()[0]).notifyListeners(SWT.Selection, new Event());
				}
		});
		Event dobleClic = new Event();
		// Midpoint in x and the start point's y, so the event falls on the message line.
		dobleClic.x = (mensaje.getPuntoInicial().x + mensaje.getPuntoFinal().x) / 2;
		dobleClic.y = mensaje.getPuntoInicial().y;
		pizarra.canvas.notifyListeners(SWT.MouseDoubleClick, dobleClic);
		Explorador.LIBRERIAS.add(ruta(Prueba.class));
		String salida = EjecucionTest.escoger(shell, pizarra, servidor, "Probar", "demo.Prueba_Doble", "fallas");
		// One test body was written, hence one test and no failures.
		assertTrue(salida, salida.contains("1 pruebas, 0 fallas"));
	}
}
