package com.jalvebex.diseno.lmmps.libretosMP.presentacion;

import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;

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

/**
 * P&aacute;gina del wizard que presenta en un &aacute;rbol los libretos
 * disponibles (meta-procesos, metodolog&iacute;as y procesos) para que el
 * usuario escoja uno.
 */
public class PaginaDeLibretosDisponibles extends WizardPage {
	/**
	 * Referencia del componente que despliega los patrones dentro de un &aacute;rbol.
	 */
	Tree arbol;
	
	/**
	 * Arma el &aacute;rbol con dos columnas (nombre y descripci&oacute;n).
	 */
	private Tree armarArbol(Composite padre) {
		Group GPerfil = new Group(padre, SWT.FLAT);
		GPerfil.setLayout(new GridLayout());
		GPerfil.setLayoutData(new GridData(GridData.FILL_BOTH));		

		Composite c = new Composite(GPerfil, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		arbol = new Tree(c, SWT.FLAT |
	            SWT.H_SCROLL | SWT.V_SCROLL);
		arbol.setHeaderVisible(true);
		arbol.setLinesVisible(true);

		// Weights 40 and 60 split the tree width, with minimum widths of 40 and 70. The layout has
		// to be set on c, whose only child is the tree.
		TreeColumnLayout treeLayout = new TreeColumnLayout();

		TreeColumn c1 = new TreeColumn(arbol, SWT.LEFT);
		c1.setText(WizardDeLibretos.idioma.getString("Nombre"));
		treeLayout.setColumnData(c1, new ColumnWeightData(40, 40, true));

		TreeColumn c2 = new TreeColumn(arbol, SWT.LEFT);
		c2.setText(WizardDeLibretos.idioma.getString("Descripcion"));
		treeLayout.setColumnData(c2, new ColumnWeightData(60, 70, true));
		c.setLayout(treeLayout);
		
		return arbol;
	}
	
	/**
	 * Lee el archivo indicado y devuelve las l&iacute;neas que siguen a la
	 * l&iacute;nea igual a la propiedad dada, hasta la siguiente secci&oacute;n
	 * que comience con &quot;[&quot;.
	 * 
	 * @param propiedad Encabezado de la secci&oacute;n buscada.
	 * @param archivo Recurso a leer, relativo a WizardDeLibretos.
	 * @return Los nombres de los libretos de la secci&oacute;n.
	 */
	private String[] cargarCategoriaDeLibretosIndicada(String propiedad, String archivo){
		// Resolved relative to the package of WizardDeLibretos. A missing resource yields an empty
		// array.
		URL url = WizardDeLibretos.class.getResource(archivo);

		List listaDePatrones = new ArrayList();
		
		if(url != null){
			BufferedReader br = null;
			try{
				br = 
					new BufferedReader(new InputStreamReader(url.openStream()));
				String cad;
	
				// Every line equal to the header starts a run of names. Runs under repeated
				// headers are joined, and blank lines inside a run are kept as names.
				while((cad = br.readLine()) != null){
					if(cad.equals(propiedad)){
						while(((cad = br.readLine()) != null) && (!cad.startsWith("["))){
							listaDePatrones.add(cad);
						}
					}
				}
			}catch(IOException e){
			}finally{
				if(br != null){
					try{
						br.close();
					}catch(IOException e){}
				}
			}
		}
		// An empty list gives a zero-length array, never null.
		String[] patrones = new String[listaDePatrones.size()];
		listaDePatrones.toArray(patrones);

		return patrones;
	}
	
	/**
	 * @return Los nombres de los libretos de la secci&oacute;n [procesos].
	 */
	private String[] getLibretosDeProcesos(){
		return cargarCategoriaDeLibretosIndicada("[procesos]", "patrones.pat");
	}

	/**
	 * @return Los nombres de los libretos de la secci&oacute;n [metodologias].
	 */
	private String[] getLibretosDeMetodologias(){
		return cargarCategoriaDeLibretosIndicada("[metodologias]", "patrones.pat");
	}

	/**
	 * @return Los nombres de los libretos de la secci&oacute;n [metaprocesos].
	 */
	private String[] getPatronesDeMetaprocesos(){
		return cargarCategoriaDeLibretosIndicada("[metaprocesos]", "patrones.pat");
	}
	
	/**
	 * Agrega bajo la categor&iacute;a dada un nodo por cada libreto.
	 */
	protected void poblarElArbol(TreeItem categoria, String[] perfiles){
		for (int i = 0; i < perfiles.length; i++) {
			TreeItem item = new TreeItem(categoria, SWT.NONE);
			
			String nombre = perfiles[i];
			
			item.setText(new String[] {
					WizardDeLibretos.idioma.getString(nombre),
					WizardDeLibretos.idioma.getString("descripcion" + nombre), });
			// The getNombreDel... methods read the key "libreto" back. The icon name is the
			// lowercased name, so "Abc" loads "AIA_LMMPS_Libretos/abc.png".
			item.setData("libreto", nombre);
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/" + nombre.toLowerCase()+".png"));
		}		
	}

	/**
	 * Agrega en la ra&iacute;z del &aacute;rbol un nodo por cada libreto.
	 * 
	 * @return El &uacute;ltimo nodo agregado, o null si no hay libretos.
	 */
	protected TreeItem poblarElArbol(Tree categoria, String[] libretos){
		TreeItem item = null;
		for (int i = 0; i < libretos.length; i++) {
			item = new TreeItem(categoria, SWT.NONE);
			
			String nombre = libretos[i];
			
			item.setText(new String[] {
					WizardDeLibretos.idioma.getString(nombre),
					WizardDeLibretos.idioma.getString("descripcion" + nombre), });
			item.setData("libreto", nombre);
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/" + nombre.toLowerCase()+".png"));
		}
		
		// Marks the page complete no matter what is selected. Whether Next is enabled is decided
		// in canFlipToNextPage. Each call adds one more selection listener.
		setPageComplete(true);
		arbol.addListener(SWT.Selection, new Listener() {
	          public void handleEvent(Event e) {
	        	  setPageComplete(true);
	          }
	        });
		
		return item;
	}
	
	/**
	 * Simplemente despliega el &aacute;rbol mediante la adici&oacute;n de los nodos 
	 * ra&iacute;z <i>Meta-procesos</i>, <i>Metodolog&iacute;as</i> y <i>Procesos</i>, 
	 * lugares en el &aacute;rbol en los que se guindarán los patrones.
	 */
	protected Tree cargarArbolDeLibretos(Composite padre, Tree arbol){
		// The parameter shadows the field, but armarArbol also assigns the field, so the selection
		// methods see the built tree.
		if (arbol == null) {
			arbol = armarArbol(padre);

			TreeItem item = null;
			// The categories hang from the last meta-process item. With an empty [metaprocesos]
			// section raiz is null and the items below cannot be created.
			TreeItem raiz = poblarElArbol(arbol, getPatronesDeMetaprocesos());
			
			item = new TreeItem(raiz, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Metodologias"));
			// The value under "categoria" becomes the prefix returned by
			// getNombreDelPatronEscogidoConSuCategoria.
			item.setData("categoria", "metodologias");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/pm.png"));
			poblarElArbol(item, getLibretosDeMetodologias());
			item.setExpanded(true);
			
			item = new TreeItem(raiz, SWT.NONE);
			item.setText(WizardDeLibretos.idioma.getString("Procesos"));
			item.setData("categoria", "procesos");
			item.setImage(WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/pp.png"));
			poblarElArbol(item, getLibretosDeProcesos());
			item.setExpanded(true);

			raiz.setExpanded(true);
		}
		return arbol;
	}
	
	/**
	 * Construye la p&aacute;gina y establece su mensaje y su t&iacute;tulo.
	 */
	public PaginaDeLibretosDisponibles(String pageName) {
		super(pageName);
		setMessage(WizardDeLibretos.idioma.getString("SeleccioneElLibreto"));
		setTitle(WizardDeLibretos.idioma.getString("LibretosMP"));
	}
	
	/**
	 * Crea el contenido de la p&aacute;gina con el &aacute;rbol de libretos.
	 */
	public void createControl(Composite c) {
		Composite co = new Composite(c, SWT.FLAT);
		co.setLayout(new GridLayout());
		
		// Passing null makes the tree get built every time the control is created.
		cargarArbolDeLibretos(co, null);

		setControl(co);
	}

	/**
	 * @return Si el nodo seleccionado no tiene hijos.
	 */
	private boolean seleccionValida(){
		// Only the first selected item is considered.
		TreeItem[] items = arbol.getSelection();
		
		if((items != null) && (items.length > 0) && (items[0].getItems().length == 0)){
			return true;
		}
		return false;
	}
	
	/**
	 * @return Si el nodo seleccionado est&aacute; en la ra&iacute;z del &aacute;rbol.
	 */
	private boolean isRaiz(){
		TreeItem[] items = arbol.getSelection();
		
		// A top-level item counts as root even when it has children, such as the one holding the
		// categories.
		if((items != null) && (items.length > 0) && (items[0].getParentItem() == null)){
			return true;
		}
		return false;
		
	}

	/**
	 * @return La categor&iacute;a y el nombre del libreto seleccionado separados
	 * por un punto, o la cadena vac&iacute;a si no hay selecci&oacute;n.
	 */
	public String getNombreDelPatronEscogidoConSuCategoria(){
		// A leaf under the "procesos" category with libreto "V" gives "procesos.V". That string
		// must match a package and class under logica.libretos.
		if(seleccionValida() && !isRaiz())
			return ((String)arbol.getSelection()[0].getParentItem().getData("categoria")) + "." + ((String)arbol.getSelection()[0].getData("libreto"));
		else if(isRaiz()){
			return "metaprocesos." + ((String)arbol.getSelection()[0].getData("libreto"));
		}
		else
			return "";
	}
	
	/**
	 * @return El nombre del libreto seleccionado, o la cadena vac&iacute;a si
	 * no hay selecci&oacute;n.
	 */
	public String getNombreDelLibretoEscogido(){
		if(seleccionValida())
			return WizardDeLibretos.idioma.getString((String)arbol.getSelection()[0].getData("libreto"));
		else if(isRaiz()){
			return ((String)arbol.getSelection()[0].getData("libreto"));
		}
		else
			return "";
	}
	
	/**
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// Category items that have children are refused, so Next only opens for a libreto.
		return seleccionValida() || isRaiz();
	}

	/**
	 * Determina si la p&aacute;gina est&aacute; o no actualmente visualizada.
	 */
	public boolean estaActiva() {
		return isCurrentPage();
	}
}
