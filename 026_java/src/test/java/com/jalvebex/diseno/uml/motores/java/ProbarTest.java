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

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class ProbarTest
{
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
		MarcoIngenierilArtistico.admin = new Admin();
		Nodo nodo = (Nodo) new FabricaDeProceso(lmc.getPizarra()).crear();
		((Proceso) nodo.getGrafo()).setCriterio(new StringBuffer("saludar"));
		lmc.getPizarra().adicionarNodo(nodo);
		for (Class<?> c : new Class<?>[] { DialogoProxy.class, Shell.class, Prueba.class })
			Explorador.LIBRERIAS.add(ruta(c));
		String salida = EjecucionTest.escoger(shell, lmc.getPizarra(), nodo, "Probar", "Prueba_Saludar", "fallas");
		assertTrue(salida, salida.contains("3 pruebas, 0 fallas"));
	}
}
