package com.GT.presentacion;

import java.io.File;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Lo comun a los exploradores de proyectos: las librerias (rutas de jars) con que se compilan y
 * corren los programas, y el compilador (la carpeta bin del JRE), que el arbol muestra en sus
 * ramas "Librerias" y "JRE".
 */
public abstract class AExplorador
{
	public static final String RAMA_DE_LIBRERIAS = "Librerias";
	public static final String RAMA_DEL_JRE = "JRE";

	/**
	 * Agrega la ruta a las librerias si no esta, con los separadores de carpeta del sistema.
	 */
	public static void adicionarLibreria(String ruta, List<String> librerias)
	{
		ruta = ruta.replace('\\', File.separatorChar).replace('/', File.separatorChar);
		if (!librerias.contains(ruta))
			librerias.add(ruta);
	}

	/**
	 * Pasa a hacia las librerias de desde que no tenga.
	 */
	public static void copiarEntreLibrerias(List<String> desde, List<String> hacia)
	{
		for (String ruta : desde)
			adicionarLibreria(ruta, hacia);
	}

	/**
	 * Vuelve a llenar la rama de librerias del arbol con las dadas.
	 */
	public static void adicionarLibreria(boolean expandir, Tree arbol, List<String> librerias)
	{
		llenarRama(getRama(arbol, RAMA_DE_LIBRERIAS), expandir, librerias.toArray(new String[librerias.size()]));
	}

	/**
	 * Pone en la rama del JRE la carpeta del compilador (la primera ruta dada).
	 */
	public static void ubicarBinCompilador(boolean expandir, Tree arbol, String[] compiladorJre)
	{
		llenarRama(getRama(arbol, RAMA_DEL_JRE), expandir, compiladorJre[0]);
	}

	private static TreeItem getRama(Tree arbol, String nombre)
	{
		for (TreeItem item : arbol.getItems())
			if (nombre.equals(item.getText()))
				return item;
		TreeItem rama = new TreeItem(arbol, SWT.NONE);
		rama.setText(nombre);
		return rama;
	}

	private static void llenarRama(TreeItem rama, boolean expandir, String... hojas)
	{
		rama.removeAll();
		for (String hoja : hojas)
			new TreeItem(rama, SWT.NONE).setText(hoja);
		rama.setExpanded(expandir);
	}
}
