/*
 * Builds the wizard page that lists the available libretos as a two-column tree (name,
 * description), with fixed category items at the top level and libreto names read from sections of
 * the "libretos.lbt" resource as their children. createControl calls cargarArbolDeLibretos, which
 * builds the tree through armarArbol and fills each category through poblarElArbol with the names
 * returned by cargarCategoriaDeLibretosIndicada. Category items carry "categoria" data and child
 * items carry "libreto" data, and getNombreDelPatronEscogidoConSuCategoria joins the two as
 * "categoria.libreto". The arbol field is set while the page control is created, so the selection
 * queries need createControl to have run first.
 */
package com.jalvebex.diseno.lmc.libretosLMC.presentacion;

import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class PaginaDeLibretosDisponibles extends WizardPage {

	/**
	 * Assigned in armarArbol; every selection query reads it directly, so it must exist before
	 * those are called.
	 */
	Tree arbol;

	/**
	 * The tree gets its own Composite because TreeColumnLayout sizes the columns of the tree in
	 * the composite it lays out; the two columns split the width 40:60, each at least 50 pixels
	 * wide and resizable.
	 */
	private Tree armarArbol(Composite padre) {
		Group GPerfil = new Group(padre, SWT.FLAT);
		GPerfil.setLayout(new GridLayout(1, false));
		GPerfil.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL	| GridData.GRAB_VERTICAL));

		Composite c = new Composite(GPerfil, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL	| GridData.GRAB_VERTICAL));

		arbol = new Tree(c, SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);
		arbol.setHeaderVisible(true);
		arbol.setLinesVisible(true);

		TreeColumnLayout treeLayout = new TreeColumnLayout();
		TreeColumn c1 = new TreeColumn(arbol, SWT.LEFT);
		c1.setText(WizardDeLibretos.idioma.getString("Nombre"));
		treeLayout.setColumnData(c1, new ColumnWeightData(40, 50, true));
		TreeColumn c2 = new TreeColumn(arbol, SWT.LEFT);
		c2.setText(WizardDeLibretos.idioma.getString("Descripcion"));
		treeLayout.setColumnData(c2, new ColumnWeightData(60, 50, true));

		c.setLayout(treeLayout);
		return arbol;
	}

	// Reads the lines that follow the given section header up to the next "[" header
	private String[] cargarCategoriaDeLibretosIndicada(String propiedad, String archivo) {
		// The path is resolved relative to the WizardDeLibretos package; if the resource is not
		// found, or reading fails, the lines collected so far are returned and may be an empty
		// array.
		URL url = WizardDeLibretos.class.getResource(archivo);
		List<String> listaDePatrones = new ArrayList<String>();
		if (url != null) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(url.openStream()));
				String cad = null;
				while ((cad = br.readLine()) != null) {
					// The header must equal the whole line, so a header with extra spaces does not
					// match.
					if (cad.equals(propiedad)) {
						// For a file holding "[juegos]", "A", "B", "[ciencia]", asking for
						// "[juegos]" yields {"A","B"}; blank lines in a section are kept, and the
						// header that ends the section is consumed here, so it is not itself
						// compared with propiedad.
						while ((cad = br.readLine()) != null && !cad.startsWith("[")) {
							listaDePatrones.add(cad);
						}
					}
				}
			} catch (IOException e) {
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
					}
				}
			}
		}
		String[] patrones = new String[listaDePatrones.size()];
		listaDePatrones.toArray(patrones);
		return patrones;	
	}

	/**
	 * Each of the seven getters reads one section of the same file; the bracketed header is what
	 * is matched, not the category's display text.
	 */
	private String[] getLibretosDeRecursion() {
		return cargarCategoriaDeLibretosIndicada("[recursion]","libretos.lbt");
	}

	private String[] getLibretosDeHolMundo() {
		return cargarCategoriaDeLibretosIndicada("[basicos]","libretos.lbt");
	}

	private String[] getLibretosDeJuegos() {
		return cargarCategoriaDeLibretosIndicada("[juegos]","libretos.lbt");
	}

	private String[] getLibretosDeExperimentacion() {
		return cargarCategoriaDeLibretosIndicada("[experimentacion]","libretos.lbt");
	}

	private String[] getLibretosDeMatematicas() {
		return cargarCategoriaDeLibretosIndicada("[matematicas]","libretos.lbt");
	}

	private String[] getLibretosDeCiencia() {
		return cargarCategoriaDeLibretosIndicada("[ciencia]","libretos.lbt");
	}

	private String[] getLibretosDeTrucos() {
		return cargarCategoriaDeLibretosIndicada("[trucos]","libretos.lbt");
	}

	/**
	 * Each name is a key prefix: name+"_n" and name+"_d" give the two column texts, the raw name
	 * is stored as "libreto", and the icon is the lowercased name, so "Nim" loads
	 * "AIA_LMC_Libretos/nim.png".
	 */
	protected void poblarElArbol(TreeItem categoria, String[] perfiles) {
		TreeItem item;
		for (int i = 0; i < perfiles.length; i++) {
			item = new TreeItem(categoria, SWT.NONE);
			String nombre=perfiles[i];
			item.setText(new String[] { WizardDeLibretos.idioma.getString(nombre+"_n"),	WizardDeLibretos.idioma.getString(nombre+"_d") });
			item.setData("libreto", nombre);		
			String ruta="AIA_LMC_Libretos/"+nombre.toLowerCase()+".png";
			item.setImage(WizardDeLibretos.album.getImagen(ruta));
		}
	}

	/**
	 * The tree is built only when arbol is null; a tree that is passed in is returned unchanged.
	 */
	protected Tree cargarArbolDeLibretos(Composite padre, Tree arbol) {
		if (arbol == null) {
			arbol = armarArbol(padre);
			// The page is marked complete at once and again on every selection; whether Next is
			// enabled still depends on canFlipToNextPage.
			setPageComplete(true);
			arbol.addListener(SWT.Selection, 
				new Listener() {
					@Override
					public void handleEvent(Event e) {
						setPageComplete(true);
					}
				}
			);
			TreeItem item = null;			
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Basicos"));
			// Each "categoria" value becomes the prefix that
			// getNombreDelPatronEscogidoConSuCategoria returns, and it matches the section name
			// read for that category, for example "experimentacion" under the "Experimentos"
			// label.
			item.setData("categoria", "basicos");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/basicos.png"));
			poblarElArbol(item, getLibretosDeHolMundo());
			
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Recursion"));
			item.setData("categoria", "recursion");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/recursion.png"));
			poblarElArbol(item, getLibretosDeRecursion());
						
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Juegos"));
			item.setData("categoria", "juegos");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/juegos.png"));
			poblarElArbol(item, getLibretosDeJuegos());

			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Matematicas"));
			item.setData("categoria", "matematicas");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/matematicas.png"));
			poblarElArbol(item, getLibretosDeMatematicas());
			
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Trucos"));
			item.setData("categoria", "trucos");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/trucos.png"));
			poblarElArbol(item, getLibretosDeTrucos());
			
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Experimentos"));
			item.setData("categoria", "experimentacion");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/experimentacion.png"));
			poblarElArbol(item, getLibretosDeExperimentacion());
			
			item = new TreeItem(arbol, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Ciencia"));
			item.setData("categoria", "ciencia");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMC_Libretos/ciencia.png"));
			poblarElArbol(item, getLibretosDeCiencia());			
		}
		return arbol;
	}

	public PaginaDeLibretosDisponibles(String pageName) {
		super(pageName);
		setMessage(WizardDeLibretos.idioma.getString("Seleccione_el_libreto"));
		setTitle(WizardDeLibretos.idioma.getString("LibretosLMC"));
	}

	@Override
	public void createControl(Composite c) {
		Composite co = new Composite(c, SWT.FLAT);
		co.setLayout(new GridLayout());
		// Passing null always builds a new tree; the return value can be ignored because
		// armarArbol has already stored it in arbol.
		cargarArbolDeLibretos(co, null);
		setControl(co);
	}

	/**
	 * A libreto is an item under a category, without children.
	 */
	private boolean seleccionValida() {
		TreeItem[] items = arbol.getSelection();
		// Only the first selected item is checked; the tree is created without SWT.MULTI, so it
		// allows a single selection.
		if (items != null && items.length > 0 && items[0].getItems().length==0 && items[0].getParentItem()!=null)
			return true;
		return false;
	}
	
	/**
	 * True when the selection is a top-level category item.
	 */
	private boolean isRaiz() {
		TreeItem[] items = arbol.getSelection();
		if (items != null && items.length > 0 && items[0].getParentItem()==null)
			return true;
		return false;		
	}
	

	/**
	 * A libreto under "juegos" stored as "Nim" yields "juegos.Nim"; a selected category yields
	 * "metaprocesos." joined with its "libreto" data, and anything else yields "".
	 */
	public String getNombreDelPatronEscogidoConSuCategoria() {
		if (seleccionValida()){
			return ((String)arbol.getSelection()[0].getParentItem().getData("categoria"))+"."+
			(String)arbol.getSelection()[0].getData("libreto");			
		}
		else if (isRaiz())
			return "metaprocesos."+(String)arbol.getSelection()[0].getData("libreto");
		return "";
	}

	/**
	 * Returns the localized display name looked up from the libreto key plus "_n", or "" when no
	 * libreto is selected.
	 */
	public String getNombreDelLibretoEscogido() {
		if (seleccionValida()){
			return WizardDeLibretos.idioma.getString(((String)arbol.getSelection()[0].getData("libreto"))+"_n");
		}		
		return "";
	}

	/**
	 * Next is enabled only while a leaf under a category is selected.
	 */
	public boolean canFlipToNextPage(){
		return seleccionValida();
	}

	public boolean estaActiva(){
		return isCurrentPage();
	}
}
