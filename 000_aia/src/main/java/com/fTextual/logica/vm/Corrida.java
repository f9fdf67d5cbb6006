/*
 * atender reads the board's changed state. State 4096 opens a read-only code window. The run,
 * debug, test and verify states go on to collect class names from the chosen nodes. Source for
 * method nodes is written out through the virtual machine, and all collected classes are then
 * handed to the machine together with a console. Any other state returns false and does nothing.
 */
package com.fTextual.logica.vm;

import com.aia.MarcoIngenierilArtistico;
import com.admin.Info;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fTextual.logica.editor.Editor;
import com.fTextual.logica.editor.Escaner;
import com.fTextual.presentacion.Consola;
import com.fTextual.presentacion.Explorador;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Lo que hace el marco de trabajo cuando un motor deja su pizarra en estado de correr (16),
 * depurar (64), probar (48) o verificar (144): compila y lanza, en una consola, la clase del nodo
 * que el motor dejo en la pizarra (la de un objeto, o la que armo un metodo de LMC).
 */
public class Corrida
{
	/**
	 * Merges the two explorers' library lists, adding each entry of the second list only if it is
	 * not already present. Testing and verifying also add the tester's jar under frameworks, but
	 * only when the admin knows it.
	 */
	private static List<String> getLibrerias(int estado)
	{
		List<String> librerias = new ArrayList<String>(Explorador.LIBRERIAS);
		for (String l : com.gui.presentacion.explorador.Explorador.LIBRERIAS)
			if (!librerias.contains(l))
				librerias.add(l);
		Info probador = MarcoIngenierilArtistico.admin != null ? MarcoIngenierilArtistico.admin.getInfoDeElemento("Probador") : null;
		if ((estado == MaquinaVirtual.PROBAR || estado == MaquinaVirtual.VERIFICAR) && probador != null)
			librerias.add(new File("frameworks", probador.jar).getAbsolutePath());
		return librerias;
	}

	/**
	 * Run, debug and verify each use one node; every other state, in practice testing, takes the
	 * list of nodes under test.
	 */
	private static List<Nodo> getNodos(Pizarra pizarra, int estado)
	{
		if (estado == MaquinaVirtual.EJECUTAR)
			return Arrays.asList(pizarra.getNodoDeLaEjecucionActual());
		if (estado == MaquinaVirtual.DEPURAR)
			return Arrays.asList(pizarra.getNodoDeLaDepuracionActual());
		if (estado == MaquinaVirtual.VERIFICAR)
			return Arrays.asList(pizarra.getNodoDeLaPruebaActual());
		return pizarra.getNodosDeLaPruebaActual();
	}

	/**
	 * Muestra en una ventana el codigo que el motor le genero al clasificador.
	 */
	private static void mostrarCodigo(AClasificador clasificador)
	{
		Shell shell = new Shell(Display.getCurrent(), SWT.SHELL_TRIM);
		shell.setText(clasificador.getNombreEnrutado());
		shell.setLayout(new FillLayout());
		// Shows only the first entry of the generated code array.
		new Editor(shell, new Escaner(), SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL, new StringBuffer(clasificador.getCodigo()[0]),
				Editor.getColores());
		shell.setSize(600, 400);
		shell.open();
	}

	/**
	 * Da false si el estado de la pizarra no es de mostrar codigo (4096), correr, depurar, probar
	 * o verificar.
	 */
	public static boolean atender(Pizarra pizarra)
	{
		int estado = pizarra.getEstadoDeCambiado();
		// The code window opens only when the node's graph is a classifier; otherwise the state
		// falls through and, not being a run state, returns false.
		if (estado == 4096 && pizarra.getNodoDelCodigoActual().getGrafo() instanceof AClasificador)
		{
			mostrarCodigo((AClasificador) pizarra.getNodoDelCodigoActual().getGrafo());
			return true;
		}
		if (estado != MaquinaVirtual.EJECUTAR && estado != MaquinaVirtual.DEPURAR && estado != MaquinaVirtual.PROBAR
				&& estado != MaquinaVirtual.VERIFICAR)
			return false;
		// Verifying counts as testing, so it uses test classes and the tester's jar.
		boolean probando = estado == MaquinaVirtual.PROBAR || estado == MaquinaVirtual.VERIFICAR;
		MaquinaVirtual vm = new MaquinaVirtual(Explorador.COMPILADOR_JRE[0], pizarra.getRutaDelProyecto(), getLibrerias(estado));
		List<String> clases = new ArrayList<String>();
		try
		{
			for (Nodo nodo : getNodos(pizarra, estado))
			{
				AGrafo grafo = nodo.getGrafo();
				if (grafo instanceof Objeto)
				{
					Objeto objeto = (Objeto) grafo;
					// For an object the class is already compiled; only its routed name is
					// collected, choosing the test class when testing.
					clases.add(((AClasificador) (probando ? objeto.getClaseDePrueba() : objeto.getClase())).getNombreEnrutado());
				} else if (grafo instanceof MetodoConceptual)
				{
					MetodoConceptual metodo = (MetodoConceptual) grafo;
					// Source is written before the name is collected, so the machine can find it;
					// main-class source is skipped when absent, and test source is written
					// whenever testing.
					if (metodo.codigoDeLaClase != null)
						vm.escribir(metodo.getNombreDeClase(), metodo.codigoDeLaClase);
					if (probando)
						vm.escribir(metodo.getNombreDeClaseDePrueba(), metodo.codigoDeLaClaseDePrueba);
					clases.add(probando ? metodo.getNombreDeClaseDePrueba() : metodo.getNombreDeClase());
				}
			}
		} catch (IOException e)
		{
			// A write failure is reported in a console titled with the project path and stops the
			// run, yet still counts as handled.
			new Consola(pizarra.getRutaDelProyecto()).escribir(e + "\n");
			return true;
		}
		// Nodes that are neither objects nor conceptual methods add nothing; with no classes
		// nothing runs, though true is returned.
		if (!clases.isEmpty())
			vm.atender(estado, new Consola(String.join(" ", clases)), clases.toArray(new String[0]));
		return true;
	}
}
