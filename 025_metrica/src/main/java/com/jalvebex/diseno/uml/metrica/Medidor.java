/*
 * Connects the UML metrics component to the graph editor. A menu action takes the graph behind the
 * selected node, registers this object as its measurer and asks it to measure. realizarMedicion
 * picks a type-specific measurer, which stores a list of rows on the element. crearTabla builds a
 * four-column SWT table, and actualizarTabla fills it from the rows of the last measured element.
 * The static album and idioma supply every image and translated label.
 */
package com.jalvebex.diseno.uml.metrica;

import com.aia.logica.api.IConectable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.metrica.logica.medidores.ArtefactoMedidor;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeCasoDeUso;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeClase;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeColaboracion;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeComponente;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeInterface;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeNodoDeEmplazamiento;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeSistema;
import com.jalvebex.diseno.uml.metrica.presentacion.TooltipDeTexto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.logica.api.IMedicion;
import com.gui.presentacion.visor.tipos.calidad.Metrica;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.NodoDeEmplazamiento;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;

public class Medidor extends AComponente implements IMedidor, IConectable {
	static public ResourceBundle idioma;
	/**
	 * Initialising this field runs hacerProxy, which also loads idioma, so both statics are ready
	 * before the measurers or any other code in this class reads them.
	 */
	public static final Album album = hacerProxy();

	public static Album hacerProxy() {
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.metrica.idioma", Medidor.class);

		return new Album(new String[] { "AIA","UML" }, "Metrica", Medidor.class);
	}
	/**
	 * Prefix for every image path looked up in album, such as ayuda.png or the rating images.
	 */
	public static final String RUTA_BASE_MetricaUML = "AIA_UML_Metrica/";
	
	/**
	 * Translates the name, conditions and type of the inherited descripcion through idioma and
	 * resolves its icon path to an image through album. The icon path and provider are copied as
	 * they are.
	 */
	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));	  
		return licencia;
	}
	
	/**
	 * Holds the last element passed to realizarMedicion, which actualizarTabla reads later. Being
	 * transient, it is left out when this object is serialized.
	 */
	transient IMedible artefactoMedible;
	
	/**
	 * The first matching type wins, so moving a branch changes which measurer handles an element
	 * that is an instance of several of these types. An element that matches none is still kept in
	 * artefactoMedible but gets no new measurements.
	 */
	public void realizarMedicion(IMedible artefactoMedible){
		this.artefactoMedible = artefactoMedible;
		ArtefactoMedidor medidor = null;
		if (artefactoMedible instanceof Componente){
			medidor = new MedidorDeComponente();
		} else if (artefactoMedible instanceof Nodo){
			medidor = new MedidorDeSistema();
		} else if (artefactoMedible instanceof CasoDeUso){
			medidor = new MedidorDeCasoDeUso();
		} else if (artefactoMedible instanceof Clase){
			medidor = new MedidorDeClase();
		} else if (artefactoMedible instanceof NodoDeEmplazamiento){
			medidor = new MedidorDeNodoDeEmplazamiento();
		} else if (artefactoMedible instanceof Colaboracion){
			medidor = new MedidorDeColaboracion();
		} else if (artefactoMedible instanceof Interface){
			medidor = new MedidorDeInterface();
		} 
		if (medidor!=null) {
			medidor.realizarMedicion(artefactoMedible);
		}
	}
	
	/**
	 * Appends one row per measurement and never clears the table. The image goes in the help
	 * column and the three texts fill columns 1 to 3 made by crearTabla.
	 */
	private void actualizarTabla(Table tabla,List<IMedicion> mediciones){

		for(IMedicion m:mediciones){
			TableItem item = new TableItem(tabla, 0);
			item.setImage(0,((IMedicion)m).getImagen());
			item.setText(1,((IMedicion)m).getMedida());
			item.setText(2,((IMedicion)m).getDescripsion());
			item.setText(3,((IMedicion)m).getRecomendacion());
		} 

	}   
	
	/**
	 * realizarMedicion must have run first, because artefactoMedible is cast and read here. For a
	 * graph Nodo, the node's own rows come first and the rows of its graph are appended after them
	 * in the same table. That graph must itself be IMedible.
	 */
	public void actualizarTabla(Object presetancionDeLaMetrica){
		List<IMedicion> mediciones = null;
		if (artefactoMedible instanceof Nodo){
			mediciones =   ((IMedible)artefactoMedible).getMedidicones();
			if (mediciones!=null) {
				actualizarTabla((Table)presetancionDeLaMetrica,mediciones);
			}
			mediciones =   (( (IMedible)((Nodo)artefactoMedible).getGrafo()).getMedidicones());
			if (mediciones!=null) {
				actualizarTabla((Table)presetancionDeLaMetrica,mediciones);
			} 
		} else {
			mediciones =  ((IMedible)artefactoMedible).getMedidicones();
			if (mediciones!=null) {
				actualizarTabla((Table)presetancionDeLaMetrica,mediciones);
			}
		}
	}
	

	
	/**
	 * Column 0 carries only the help image, stays 30 pixels wide and cannot be resized. The other
	 * three headers are translated through idioma.
	 */
	public Table crearTabla(Object contenedor){
		Table t = new Table((Composite)contenedor, SWT.FLAT);

		 new TooltipDeTexto(t, t.getShell());
		
		t.setHeaderVisible(true);

		TableColumn tc0 = new TableColumn(t, 25165824);
		TableColumn tc1 = new TableColumn(t, 8404992);
		TableColumn tc2 = new TableColumn(t, 8404992);
		TableColumn tc3 = new TableColumn(t, 8404992);

		tc0.setImage(album.getImagen(RUTA_BASE_MetricaUML+"ayuda.png"));
		tc0.setResizable(false);

		tc1.setText(idioma.getString("Metrica"));
		tc2.setText(idioma.getString("Descripcion"));
		tc3.setText(idioma.getString("Recomendacion"));

		tc0.setWidth(30);
		tc1.setWidth(130);
		tc2.setWidth(150);
		tc3.setWidth(200);
		return t;
	}
	
	
	public String[] getCategorias(){
		String categoria;

		categoria =  idioma.getString("GenerarMetrica");

		return new String [] {categoria};	
	}


	public String[] getToolTips(){
		return null;
	}


	public Image[] getImagenes(){
		
							
		return new Image [] {						
				album.getImagen(RUTA_BASE_MetricaUML+"generarMetrica.png"),
		};
	}


	public void accion(ToolBar barra){
	}


	/**
	 * Expects the menu to carry the selected Nodo under the data key nodo, and that node's graph
	 * to be IMedible. The viewer is refreshed for that node only after medir returns.
	 */
	public void accion(Menu menu){
		IMedible clasificador;
		Nodo nodom = (Nodo)menu.getData("nodo");
		clasificador = (IMedible)nodom.getGrafo();
		((IMedible)clasificador).setMedidor(this);
		((IMedible)clasificador).medir();
		Metrica.visor.actualizarNodo(nodom);
	}  
}
