/*
 * Shows a component's diagram as an SWT tree with checkboxes and reads back what the user ticked.
 * crearArbolDeArchivos rebuilds the tree from a Pizarra's nodes, recursing into nested graphs and
 * skipping notes. Each class or interface is marked with whether its .class and .java files exist
 * under the first workspace frame's project path. sacarNombres gathers the checked leaves'
 * first-column texts, while hayBinarios and hayFuentes count checked leaves flagged true and store
 * those counts for getNumeroDeArchivosAOrganiza. With a null parent no tree is built and
 * componente is not stored.
 */
package com.jalvebex.diseno.uml.organizadorJar.presentacion;

import com.jalvebex.diseno.uml.organizadorJar.OrganizadorJar;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import fGrafico.IAnidador;
import fGrafico.IContenedorDeGrafos;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class Explorador
{
	private Tree arbol;
	private Componente componente;
	/**
	 * Both counters stay at zero until hayBinarios or hayFuentes runs, and they keep the value
	 * from the latest call.
	 */
	private int numeroDeArchivosBinariosAOrganizar  =0;
	private int numeroDeArchivosFunetesAOrganizar  =0;
	

	public Explorador(Composite parent, Componente componente, int style)
	{
		if (parent!=null)
		{
			// SWT.CHECK is added to the caller's style so every item gets a checkbox, which the
			// name and count methods read.
			arbol = new Tree(parent, style|SWT.CHECK); 
			TreeColumn col=null;
			
			col = new TreeColumn(arbol, SWT.CENTER);
			col.setText(OrganizadorJar.idioma.getString("Artefacto"));
			col.setWidth(200);
			
			col = new TreeColumn(arbol, SWT.LEFT);
			col.setText(OrganizadorJar.idioma.getString("Binario"));
			col.setWidth(100);

			col = new TreeColumn(arbol, SWT.LEFT);
			col.setText(OrganizadorJar.idioma.getString("Fuente"));
			col.setWidth(100);
			
			
			arbol.setHeaderVisible(true);
			
			this.componente=componente;
		}
	}
	
	private TreeItem crearRaiz()
	{
		// Clearing first means calling crearArbolDeArchivos again replaces the tree instead of
		// appending a second root.
		arbol.removeAll();
		
		TreeItem raiz = new TreeItem(arbol,SWT.FLAT);
		
		raiz.setImage(OrganizadorJar.album.getImagen("AIA_UML_OrganizadorJar/jar.png"));
		
		raiz.setText(componente.getNombre());
		return raiz;
	}
	
	private void cargarNodosAnidadosDeUnAnidador(Nodo nodo, TreeItem raiz)
	{
		// Nested children come from the anidador's container and are loaded with a null token, so
		// the self-load check applies only to the container branch.
		if (nodo.getGrafo() instanceof IAnidador)
		{						
			IContenedorDeGrafos contenedor = ((IAnidador)nodo.getGrafo()).getContenedor();
			cargarNodos(raiz,contenedor.getNodos(),null);
		}	
	}

	// token is the container node already being expanded, so it is not loaded into itself again
	private void cargarNodosAnidadosDeUnContenedor(Nodo nodo, TreeItem raiz, Object token)
	{
		if ((nodo.getGrafo() instanceof IContenedorDeGrafos) && (token!=nodo))
		{						
			IContenedorDeGrafos contenedor = (IContenedorDeGrafos)nodo.getGrafo();
			cargarNodos(raiz,contenedor.getNodos(),nodo);
		}	
	}	
	
	private void cargarNodos(TreeItem raiz, List<Nodo> nodos, Object token)
	{
		for (Nodo nodo : nodos)
		{
			AGrafo grafo = nodo.getGrafo();
			// Notes are left out together with everything nested under them.
			if (!(grafo instanceof Nota))
			{
				TreeItem item = new TreeItem(raiz,SWT.FLAT);
				item.setImage(nodo.getIcono());
				item.setData(nodo);

				if (grafo instanceof Interface||grafo instanceof Clase)
				{
					String paqueteDelArchivo = ((AClasificador)grafo).getRutaDelNombre(); 
					String nombreDelArchivo = ((AClasificador)grafo).getNombreSimple();
					// Column 0 holds the routed name the jar command turns into a path; columns 1
					// and 2 hold "true" or "false", which the counters compare (1 binary, 2 source).
					item.setText(new String[]{((AClasificador)grafo).getNombreEnrutado(), Boolean.toString(existeBinario(paqueteDelArchivo, nombreDelArchivo)), Boolean.toString(existeFuente(paqueteDelArchivo, nombreDelArchivo))});
				}
				else
				{
					item.setText(new String[]{nodo.getNombre(), "", ""});
				}
				
				cargarNodosAnidadosDeUnAnidador(nodo,item);
				cargarNodosAnidadosDeUnContenedor(nodo,item,token);
				// The parent is expanded each time a child is added, so the finished tree opens
				// fully.
				raiz.setExpanded(true);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private String sacarLaRutaDelProyecto()
	{
		String rutaDelProyecto="";
		// Only the first frame's project path is used; with no frames the path stays empty and the
		// file path starts with the separator.
		for (Iterator iterator = MarcoDeTrabajo.getListaMarcoDeTrabajos().iterator(); iterator.hasNext();)
		{
			MarcoDeTrabajo mt_i = (MarcoDeTrabajo) iterator.next();
			rutaDelProyecto=mt_i.getMarcoGrafico().getRutaDelProyecto();
			break;
		}
		return rutaDelProyecto;
	}

	private boolean existeArchivo(String paquete, String nombre, String extension)
	{
		String rutaDelProyecto=sacarLaRutaDelProyecto();

		// Builds <project path><separator><package folders>/<name><extension>, e.g. package "a.b"
		// and name "Foo" with ".class" give a/b/Foo.class.
		File file = new File(rutaDelProyecto+File.separator+paquete.replace('.', File.separatorChar),nombre+extension);
		return file.exists();
	}
	
	private boolean existeBinario(String paquete, String nombre)
	{
		return existeArchivo(paquete, nombre, ".class");
	}

	private boolean existeFuente(String paquete, String nombre)
	{
		return existeArchivo(paquete, nombre, ".java");
	}
	
	public void crearArbolDeArchivos(Pizarra pizarra)
	{
		TreeItem raiz = crearRaiz();
		cargarNodos(raiz,pizarra.getNodos(),null);
	}
	
	private void sacarNombresDelItem(TreeItem[] tis, String[] nombres) 
	{
		for(int i=0; i<tis.length; i++)
		{				
			// Only leaves are read, and they are visited whether or not their parent is checked; a
			// checked item with children adds nothing itself.
			if (tis[i].getItemCount()==0)
			{
				if (tis[i].getChecked())
				{
					// getText() returns column 0, and each name is followed by a space, so checked
					// leaves X and Y give "X Y ".
					nombres[0] += tis[i].getText()+" ";
				}
			}
			else 
			{			
				sacarNombresDelItem(tis[i].getItems(),nombres);
			}
		}
	}
	
	public String sacarNombres()
	{
		// The one-element array is a mutable accumulator shared through the recursion, starting
		// from an empty string.
		String []nombres = new String[]{new String()};
		TreeItem[] tis = arbol.getItems();
		sacarNombresDelItem(tis, nombres);
		return nombres[0];
	}
	

	public Tree getArbol()
	{
		return arbol;
	}

	private int hayArchivosDelTipoIndicadoEnLaColumna(TreeItem[] tis, int columna, int n) 
	{
		for(int i=0; i<tis.length; i++)
		{				
			if (tis[i].getItemCount()==0)
			{
				// Leaves that are not classes or interfaces have "" in these columns, so they
				// never count.
				if (tis[i].getChecked() && tis[i].getText(columna).equals("true"))
				{
					n++;
				}
			}
			else 
			{			
				// The running total is passed down and returned, so counts from subtrees
				// accumulate into n.
				n = hayArchivosDelTipoIndicadoEnLaColumna(tis[i].getItems(),columna,n);		
			}
		}
		return n;
	}

	public boolean hayFuentes()
	{
		TreeItem[] tis = arbol.getItems();
		numeroDeArchivosFunetesAOrganizar = hayArchivosDelTipoIndicadoEnLaColumna(tis, 2, 0);
		if (numeroDeArchivosFunetesAOrganizar>0)
		{
			return true;
		}
		return false;
	}

	public boolean hayBinarios()
	{
		TreeItem[] tis = arbol.getItems();			
		numeroDeArchivosBinariosAOrganizar = hayArchivosDelTipoIndicadoEnLaColumna(tis, 1, 0);
		if (numeroDeArchivosBinariosAOrganizar>0)
		{
			return true;
		}
		return false;
	}

	public int getNumeroDeArchivosAOrganiza()
	{
		// A checked class with both a binary and a source counts twice, giving 2, and the total
		// reflects only the latest hayFuentes and hayBinarios calls.
		return numeroDeArchivosFunetesAOrganizar + numeroDeArchivosBinariosAOrganizar;
	}
}
