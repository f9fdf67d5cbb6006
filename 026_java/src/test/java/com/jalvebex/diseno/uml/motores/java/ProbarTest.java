package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertTrue;

import com.admin.Admin;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoProxy;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso;
import com.probador.logica.Prueba;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class ProbarTest
{
	static String ruta(Class<?> clase) throws Exception
	{
		return new File(clase.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	/**
	 * Escoge Probar en el menu del nodo y da lo que la consola de la prueba muestre al acabar.
	 */
	static String probar(Shell shell, Pizarra pizarra, Nodo nodo, String clase) throws Exception
	{
		Display display = shell.getDisplay();
		for (Class<?> c : new Class<?>[] { DialogoProxy.class, Shell.class, Prueba.class })
			Explorador.LIBRERIAS.add(ruta(c));
		MotorJava motor = new MotorJava();
		DiagramaDeClases.motor = motor;
		Menu menu = new Menu(shell);
		menu.setData("nodo", nodo);
		menu.setData("pizarra", pizarra);
		motor.montarItem(menu);
		for (MenuItem item : menu.getItems())
			if (item.getText().equals(MotorJava.idioma.getString("Probar")))
				item.notifyListeners(SWT.Selection, new Event());
		String salida = "";
		for (long fin = System.currentTimeMillis() + 60000; System.currentTimeMillis() < fin && !salida.contains("fallas") && !salida.contains("[1]");)
		{
			if (!display.readAndDispatch())
				Thread.sleep(20);
			for (Shell s : display.getShells())
				if (s.getText().equals(clase))
					salida = ((StyledText) s.getChildren()[0]).getText();
		}
		return salida;
	}

	@Test
	public void probarUnProcesoQueNuncaSeCorrioCompilaSuClaseYSuPrueba() throws Exception
	{
		Shell shell = new Shell(Display.getDefault());
		MarcoGrafico lmc = new MarcoGrafico(shell, null);
		lmc.setRutaDelProyecto(Files.createTempDirectory("proyecto").toString());
		MarcoIngenierilArtistico.admin = new Admin();
		Nodo nodo = (Nodo) new FabricaDeProceso(lmc.getPizarra()).crear();
		((Proceso) nodo.getGrafo()).setCriterio(new StringBuffer("saludar"));
		lmc.getPizarra().adicionarNodo(nodo);
		String salida = probar(shell, lmc.getPizarra(), nodo, "Prueba_Saludar");
		assertTrue(salida, salida.contains("3 pruebas, 0 fallas"));
	}
}
