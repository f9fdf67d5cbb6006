/*
 * Builds the available-scripts page in a shell, whose tree has seven categories. Picking
 * Factorial, the first script of the second category, allows the next page and names it
 * "recursion.Factorial", while an added category with no scripts blocks it.
 */
package com.jalvebex.diseno.lmc.libretosLMC.presentacion;

import static org.junit.Assert.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

public class PaginaDeLibretosDisponiblesTest
{
	@Test
	public void unaCategoriaSinLibretosNoDejaSeguir()
	{
		Shell shell = new Shell(Display.getDefault());
		PaginaDeLibretosDisponibles pagina = new PaginaDeLibretosDisponibles("Libretos");
		pagina.createControl(shell);
		assertEquals(7, pagina.arbol.getItemCount());
		TreeItem factorial = pagina.arbol.getItem(1).getItem(0);
		pagina.arbol.setSelection(factorial);
		assertTrue(pagina.canFlipToNextPage());
		assertEquals("recursion.Factorial", pagina.getNombreDelPatronEscogidoConSuCategoria());
		// A top item tagged only with its categoria and given no children stands for an empty
		// category.
		TreeItem vacia = new TreeItem(pagina.arbol, SWT.NONE);
		vacia.setData("categoria", "vacia");
		pagina.arbol.setSelection(vacia);
		assertFalse(pagina.canFlipToNextPage());
		shell.dispose();
	}
}
