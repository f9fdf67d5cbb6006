/*
 * Wizard page that shows pattern categories as top-level tree items and patterns as their
 * children. createControl builds an empty two-column tree through cargarArbolDePatrones, which
 * subclasses extend to add category items and fill them with poblarElArbol. Entries are read from
 * a sectioned text file. Every tree selection refreshes the wizard buttons, so Next is enabled
 * only while a pattern, never a category, is selected.
 */
package com.uml.logica.componentes.patrones;

import com.jalvebex.central.Album;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Primera pagina del asistente de patrones: el arbol de categorias y patrones. La subclase de
 * cada conjunto de patrones llena el arbol en cargarArbolDePatrones.
 */
public class PaginaDePatronesDisponibles extends WizardPage {
	/**
	 * Only element 0 is read on this page.
	 */
	protected ResourceBundle[] idioma;
	protected Album album;
	protected String RUTA_BASE;
	Tree arbol;

	public PaginaDePatronesDisponibles(String pageName, ResourceBundle[] idioma, Album album, String RUTA_BASE,
			String titulo) {
		super(pageName);
		this.idioma = idioma;
		this.album = album;
		this.RUTA_BASE = RUTA_BASE;
		setMessage(idioma[0].getString("SeleccioneElPatron"));
		setTitle(titulo);
	}

	protected Tree armarArbol(Composite padre) {
		Group GPerfil = new Group(padre, SWT.NONE);
		GPerfil.setLayout(new GridLayout(1, false));
		GPerfil.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite c = new Composite(GPerfil, SWT.NONE);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		arbol = new Tree(c, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		arbol.setHeaderVisible(true);
		arbol.setLinesVisible(true);

		TreeColumnLayout treeLayout = new TreeColumnLayout();
		TreeColumn c1 = new TreeColumn(arbol, SWT.LEFT);
		c1.setText(idioma[0].getString("Nombre"));
		// Columns share width 40:60, each at least 40 pixels and resizable.
		treeLayout.setColumnData(c1, new ColumnWeightData(40, 40, true));
		TreeColumn c2 = new TreeColumn(arbol, SWT.LEFT);
		c2.setText(idioma[0].getString("Descripcion"));
		treeLayout.setColumnData(c2, new ColumnWeightData(60, 40, true));
		c.setLayout(treeLayout);
		// Makes the wizard call canFlipToNextPage again after each selection.
		arbol.addListener(SWT.Selection, e -> getContainer().updateButtons());
		return arbol;
	}

	/**
	 * Las lineas que siguen a la que es igual a seccion, hasta la proxima que empiece con "[" o
	 * el fin del archivo. Sin archivo, ninguna.
	 */
	protected String[] cargarCategoriaDePatronesIndicada(String seccion, URL archivo) {
		List<String> listaDePatrones = new ArrayList<String>();
		if (archivo != null) {
			// Example: with lines "[A]", "x", "y", "[B]" and seccion "[A]", the result is {"x",
			// "y"}. Blank lines inside a section are kept.
			try (BufferedReader br = new BufferedReader(new InputStreamReader(archivo.openStream(), "UTF-8"))) {
				String cad;
				// The inner loop also consumes the closing "[" line, so a header directly after a
				// section is not matched against seccion.
				while ((cad = br.readLine()) != null)
					if (cad.equals(seccion))
						while ((cad = br.readLine()) != null && !cad.startsWith("["))
							listaDePatrones.add(cad);
			} catch (IOException e) {
			}
		}
		// A read error ends reading silently; the lines gathered so far are still returned.
		return listaDePatrones.toArray(new String[0]);
	}

	/**
	 * Cada entrada es una clave: su texto, "descripcion"+entrada su descripcion, y su nombre en
	 * minusculas el de su icono. La entrada tal cual queda como dato "patron".
	 */
	protected void poblarElArbol(TreeItem categoria, String[] nombres) {
		for (String nombre : nombres) {
			TreeItem item = new TreeItem(categoria, SWT.NULL);
			// Both the pattern key and "descripcion" + key must exist in idioma[0], or getString
			// throws.
			item.setText(new String[]{idioma[0].getString(nombre), idioma[0].getString("descripcion" + nombre)});
			item.setData("patron", nombre);
			item.setImage(album.getImagen(RUTA_BASE + nombre.toLowerCase() + ".png"));
		}
	}

	/**
	 * Base version only builds the tree when given null; a non-null tree is returned untouched.
	 */
	protected Tree cargarArbolDePatrones(Composite padre, Tree arbol) {
		if (arbol == null)
			arbol = armarArbol(padre);
		return arbol;
	}

	public void createControl(Composite c) {
		Composite co = new Composite(c, SWT.NONE);
		co.setLayout(new GridLayout());
		// Passing null forces a new tree; the page's own arbol field is set inside armarArbol.
		cargarArbolDePatrones(co, null);
		setControl(co);
	}

	public Tree getArbol() {
		return arbol;
	}

	private boolean seleccionValida() {
		TreeItem items[] = arbol == null ? null : arbol.getSelection();
		// A selected item with a parent is a pattern; a top-level item is a category and does not
		// count.
		return items != null && items.length > 0 && items[0].getParentItem() != null;
	}

	/**
	 * "categoria.Patron", o "" si no hay un patron escogido.
	 */
	public String getNombreDelPatronEscogidoConSuCategoria() {
		if (seleccionValida()) {
			TreeItem item = arbol.getSelection()[0];
			// Reads the parent's "categoria" data, which poblarElArbol never sets, so a category
			// item without it yields "null." before the pattern.
			return item.getParentItem().getData("categoria") + "." + item.getData("patron");
		}
		return "";
	}

	public String getNombreDelPatronEscogido() {
		if (seleccionValida())
			return idioma[0].getString((String) arbol.getSelection()[0].getData("patron"));
		return "";
	}

	/**
	 * Next stays disabled until a pattern item is selected.
	 */
	public boolean canFlipToNextPage() {
		return seleccionValida();
	}

	public boolean estaActiva() {
		return isCurrentPage();
	}
}
