/*
 * Offers the available patterns in a two-column tree of name and description, with four category
 * roots whose children are read from sections of the patrones.pat resource. Labels, descriptions
 * and images come from WizardDePatrones.idioma and album, keyed by the raw pattern name. A
 * selection counts only when it is a child item rather than a category root, and only then can the
 * wizard move on. The chosen pattern can be read back as "categoria.patron" or as its localized
 * name.
 */
package com.jalvebex.diseno.lmmps.patronesMP.presentacion;

import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;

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

public class PaginaDePatronesDisponibles extends WizardPage {
	Tree arbol;
	
	private Tree armarArbol(Composite padre){
		Group GPerfil = new Group(padre, SWT.FLAT);
		GPerfil.setLayout(new GridLayout(1,false));
		GPerfil.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite c = new Composite(GPerfil, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		arbol = new Tree(c, SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL);
		arbol.setHeaderVisible(true);
		arbol.setLinesVisible(true);
		
		TreeColumnLayout treeLayout = new TreeColumnLayout();		
		TreeColumn c1 = new TreeColumn(arbol, SWT.LEFT);
		c1.setText(WizardDePatrones.idioma.getString("Nombre"));
		treeLayout.setColumnData(c1, new ColumnWeightData(40,40,true));
		TreeColumn c2 = new TreeColumn(arbol, SWT.LEFT);
		c2.setText(WizardDePatrones.idioma.getString("Descripcion"));
		treeLayout.setColumnData(c2, new ColumnWeightData(60,40,true));
		c.setLayout(treeLayout);
		
		return arbol;
	}
	
	/*propiedad es [workflow] o [entradasalida] o [conocimiento] o [participantes] y archivo es el archivo
	 *  donde se encuentra, como por ejemplo patrones.pat*/
	private String[] cargarCategoriaDePatronesIndicada(String propiedad, String archivo){
		// The resource is looked up relative to WizardDePatrones. After a line equal to propiedad,
		// the following lines are collected until one starting with "[". For example,
		// "[workflow]", "A", "B", "[conocimiento]", "C" with "[workflow]" gives {"A","B"}. A
		// missing resource yields an empty array, and an IOException keeps whatever was read
		// before it.
		URL url = WizardDePatrones.class.getResource(archivo);
		List <String> listaDePatrones = new ArrayList<String>();
		if (url != null){
			BufferedReader br = null;
			try{
				br = new BufferedReader(new InputStreamReader(url.openStream()));
				String cad;
				while ( ( cad = br.readLine() ) != null )
					if(cad.equals(propiedad))
						while((cad = br.readLine()) != null && !cad.startsWith("["))
							listaDePatrones.add(cad);
			}
			catch(IOException e){}
			finally{
				// Closing in finally releases the stream whether reading ended normally or with an
				// exception.
				if(br != null)
					try{ br.close(); }catch(IOException e){}
			}
		}
		String [] patrones = new String[listaDePatrones.size()];
		listaDePatrones.toArray(patrones);
		return patrones;
	}
	
	private String[] getPatronesDeWorkflow(){
		return cargarCategoriaDePatronesIndicada("[workflow]", "patrones.pat");
	}
	
	private String[] getPatronesDeEntradaSalida(){
		return cargarCategoriaDePatronesIndicada("[entradasalida]", "patrones.pat");
	}
	
	private String[] getPatronesDeParticipantes(){
		return cargarCategoriaDePatronesIndicada("[participantes]", "patrones.pat");
	}

	private String[] getPatronesDeConocimiento(){
		return cargarCategoriaDePatronesIndicada("[conocimiento]", "patrones.pat");
	}

	/**
	 * Each pattern name is both the key for its label and, prefixed with "descripcion", the key
	 * for its description. It is also stored under "patron" for the getters below and lowercased
	 * to form the image path. Each call adds another selection listener to the tree.
	 */
	protected void poblarElArbol(TreeItem categoria, String[] perfiles){
		for(int i=0; i<perfiles.length; i++){
			TreeItem item = new TreeItem(categoria, SWT.NULL);
			String nombre = perfiles[i];
			item.setText(new String[]{WizardDePatrones.idioma.getString(nombre),
									  WizardDePatrones.idioma.getString("descripcion"+nombre)});
			item.setData("patron", nombre);
			item.setImage(WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/"+nombre.toLowerCase()+".png"));
		}
		setPageComplete(true);
		arbol.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e){
				setPageComplete(true);
			}
		});
	}
	
	/**
	 * The tree is built only when the given tree is null, as createControl passes. armarArbol also
	 * stores the new tree in the field, which seleccionValida and the getters read. The four
	 * categories are added in a fixed order and each is expanded.
	 */
	protected Tree cargarArbolDePatrones(Composite padre, Tree arbol){
		if(arbol == null){
			arbol = armarArbol(padre);
			TreeItem item=null;
			
			item = new TreeItem(arbol, SWT.NULL);
			item.setText(WizardDePatrones.idioma.getString("Participantes"));
			item.setData("categoria", "participantes");
				item.setImage(WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/patronesdeparticipantes.png"));
				poblarElArbol(item, getPatronesDeParticipantes());
			item.setExpanded(true);
			
			item = new TreeItem(arbol, SWT.NULL);
			item.setText(WizardDePatrones.idioma.getString("Workflow"));
			item.setData("categoria", "workflow");
				item.setImage(WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/patronesdeworkflow.png"));
				poblarElArbol(item, getPatronesDeWorkflow());
			item.setExpanded(true);
			
			item = new TreeItem(arbol, SWT.NULL);
			item.setText(WizardDePatrones.idioma.getString("EntradaSalida"));
			item.setData("categoria", "entradasalida");
				item.setImage(WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/patronesdeentradasalida.png"));
				poblarElArbol(item, getPatronesDeEntradaSalida());
			item.setExpanded(true);

			item = new TreeItem(arbol, SWT.NULL);
			item.setText(WizardDePatrones.idioma.getString("Conocimiento"));
			item.setData("categoria", "conocimiento");
				item.setImage(WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/patronesdegestiondeconocimiento.png"));
				poblarElArbol(item, getPatronesDeConocimiento());
			item.setExpanded(true);
		}
		return arbol;
	}

	public PaginaDePatronesDisponibles(String pageName){
		super(pageName);
		setMessage(WizardDePatrones.idioma.getString("SeleccioneElPatron"));
		setTitle(WizardDePatrones.idioma.getString("PatronesMP"));
	}

	public void createControl(Composite c){
		Composite co = new Composite(c, SWT.FLAT);
		co.setLayout(new GridLayout());
		cargarArbolDePatrones(co, null);
		setControl(co);
	}
	
	/**
	 * Only the first selected item is checked. It must have a parent, which rules out the four
	 * category roots.
	 */
	private boolean seleccionValida(){
		TreeItem items [] = arbol.getSelection();
		if (items != null && items.length > 0 && items[0].getParentItem() != null)
			return true;
		return false;
	}
	
	/**
	 * Joins the parent's "categoria" data and the item's "patron" data with a dot, the form
	 * PaginaDePatronSeleccionado splits. Without a valid selection it returns an empty string.
	 */
	public String getNombreDelPatronEscogidoConSuCategoria(){
		if(seleccionValida())
			return (String) ((TreeItem)arbol.getSelection()[0]).getParentItem().getData("categoria")+
				   							"."+(String) ((TreeItem)arbol.getSelection()[0]).getData("patron");
		return "";
	}
	
	/**
	 * Returns the localized label of the selected pattern, or an empty string without a valid
	 * selection.
	 */
	public String getNombreDelPatronEscogido(){
		if(seleccionValida())
			return WizardDePatrones.idioma.getString((String) ((TreeItem)arbol.getSelection()[0]).getData("patron"));
		return "";
	}
	
	/**
	 * Next is enabled only while a pattern, not a category, is selected.
	 */
	public boolean canFlipToNextPage(){
		return seleccionValida();
	}

	public boolean estaActiva(){
		return isCurrentPage();
	}
}
