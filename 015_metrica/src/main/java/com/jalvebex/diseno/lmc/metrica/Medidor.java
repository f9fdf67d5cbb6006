/*
 * Provides a metrics component: it builds menu entries that start a measurement, runs the
 * measurement for the selected node's graph, and lays out and fills the SWT table that shows the
 * results. A menu selection goes through accion(Menu), which hands this object to the node's
 * IMedible graph, calls medir() and refreshes the metrics viewer. realizarMedicion stores the
 * artefact and delegates the counting to MedidorDeMetodo only for a MetodoConceptual.
 * actualizarTabla later reads the stored artefact's measurements.
 */
package com.jalvebex.diseno.lmc.metrica;

import com.aia.logica.api.IConectable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.metrica.logica.medidores.ArtefactoMedidor;
import com.jalvebex.diseno.lmc.metrica.logica.medidores.MedidorDeMetodo;
import com.jalvebex.diseno.lmc.metrica.presentacion.TooltipDeTexto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.logica.api.IMedicion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.visor.tipos.calidad.Metrica;
import com.prilelio.Ini;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.patrones.gof.mediador.IColega;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;

public class Medidor extends AComponente implements IMedidor,IConectable{
	/**
	 * Static fields initialise in textual order: idioma is loaded here, then hacerProxy loads the
	 * same bundle again before building the album.
	 */
	public static ResourceBundle idioma= Ini.getRecursoDelIdioma("com.jalvebex.diseno.lmc.metrica.idioma", Medidor.class);
	public static final Album album=hacerProxy();
	public static final String RUTA_BASE_MetricaLMC="AIA_LMC_Metrica/";
	/**
	 * Set by realizarMedicion and read by actualizarTabla, so a measurement must run before the
	 * table is filled.
	 */
	transient IMedible artefactoMedible;
	public static Album hacerProxy(){
		idioma= Ini.getRecursoDelIdioma("com.jalvebex.diseno.lmc.metrica.idioma", Medidor.class);
		return new Album(new String[]{"AIA","LMC"},"Metrica",Medidor.class);
	}
	/** Ofrece los datos de la licencia del componente.*/
	public Licencia getLicencia() {
		// icono and proveedor come from the inherited descripcion as they stand; condiciones,
		// nombre and tipo are keys looked up in idioma.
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
	 * Permite crear la tabla que maustra la medida.
	 */
	public Table crearTabla(Object contenedor){
		Table t = new Table((Composite)contenedor, SWT.FLAT);
		new TooltipDeTexto(t,t.getShell());
		t.setHeaderVisible(true);
		
		TableLayout layout = new TableLayout();
		// The first column has weight 1 and a minimum of 30 pixels for the icon; the other three
		// share the width 15:42:42.
		layout.addColumnData(new ColumnWeightData(1, 30));
		layout.addColumnData(new ColumnWeightData(15));
		layout.addColumnData(new ColumnWeightData(42));
		layout.addColumnData(new ColumnWeightData(42));
		
		t.setLayout(layout);

		// Column order must match the indices actualizarTabla writes: 0 image, 1 medida, 2
		// descripcion, 3 recomendacion.
		TableColumn tc0 = new TableColumn(t, 25165824);
		TableColumn tc1 = new TableColumn(t, 8404992);
		TableColumn tc2 = new TableColumn(t, 8404992);
		TableColumn tc3 = new TableColumn(t, 8404992);
	
		tc0.setImage(album.getImagen(RUTA_BASE_MetricaLMC+"ayuda.png"));
		tc0.setResizable(false);
		tc1.setText(idioma.getString("Metrica"));
		tc2.setText(idioma.getString("Descripcion"));
		tc3.setText(idioma.getString("Recomendacion"));

		return t;
	}


	public void actualizarTabla(Object presetancionDeLaMetrica){
		// Each call appends one row per measurement after any rows already present; nothing here
		// removes earlier rows.
		List<IMedicion> mediciones=artefactoMedible.getMedidicones();
		for (IMedicion m : mediciones) {
			TableItem item1 = new TableItem((Table)presetancionDeLaMetrica, 0);
			item1.setImage(0, m.getImagen());
			item1.setText(1, m.getMedida());
			item1.setText(2, m.getDescripsion());
			item1.setText(3, m.getRecomendacion());
			item1.setData(m.getDatoExtra());
		}
	}



	public void realizarMedicion(IMedible artefactoMedible) {
		this.artefactoMedible=artefactoMedible;
		ArtefactoMedidor medidor=null;
		// Only a MetodoConceptual gets a measurer; any other artefact is stored but nothing is
		// measured for it.
		if(artefactoMedible instanceof MetodoConceptual){
			medidor= new MedidorDeMetodo();
		}
		if(medidor!=null)
			medidor.realizarMedicion(artefactoMedible);
	}



	/**
	 * These labels are read by index in montarItem, in step with the images from getImagenes.
	 */
	public String[] getCategorias() {
		return new String[]{
				idioma.getString("GenerarMetrica"),
				idioma.getString("GenerarBalance"),
				idioma.getString("GenerarDensidad"),
		};
	}
	public String[] getToolTips() {
		return null;
	}



	public Image[] getImagenes() {
		return new Image[]{
				album.getImagen(RUTA_BASE_MetricaLMC+"generarMetrica.png"),
				album.getImagen(RUTA_BASE_MetricaLMC+"balance.png"),
				album.getImagen(RUTA_BASE_MetricaLMC+"densidad.png"),
		};
	}


	public void accion(ToolBar barra) {}
	


	
	public MenuItem montarItem(Menu menu) {
		Pizarra pizarra=(Pizarra)menu.getData("pizarra");
		MenuItem mi=null;
		// The item style comes from the menu's TipoDeBoton data when present, otherwise a push
		// button.
		int TipoDeBoton=(menu.getData("TipoDeBoton")!=null)?((Integer)menu.getData("TipoDeBoton")).intValue():SWT.PUSH;
		mi= new MenuItem(menu, SWT.FLAT | TipoDeBoton);
		mi.setImage(getImagenes()[0]);		
		mi.setText(getCategorias()[0]);
		// Each listener records the event on the menu, runs the accion(Menu) overload, then
		// notifies the board with its own flag: 2, 4 or 8 for the three items.
		mi.addListener (SWT.Selection, e->{
			menu.setData("evento", e);
			accion(menu);
			cambiadoPor_XXX(pizarra, 2);
		});
		mi= new MenuItem(menu, SWT.FLAT | TipoDeBoton);
		mi.setImage(getImagenes()[1]);		
		mi.setText(getCategorias()[1]);
		mi.addListener (SWT.Selection, e->{
			menu.setData("evento", e);
			accion(menu);
			cambiadoPor_XXX(pizarra, 4);
		});
		mi= new MenuItem(menu, SWT.FLAT | TipoDeBoton);
		mi.setImage(getImagenes()[2]);		
		mi.setText(getCategorias()[2]);
		mi.addListener (SWT.Selection, e->{
			menu.setData("evento", e);
			accion(menu);
			cambiadoPor_XXX(pizarra, 8);
		});
		return mi;
	}
	
	private void cambiadoPor_XXX(Pizarra pizarra,int cambiaodoPor_XXX){
		// The flag is non-zero only while cambiado runs and is reset to 0 afterwards.
		pizarra.setEstadoDeCambiado(cambiaodoPor_XXX);
		((IColega)pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}
	/**
	 *  Accion del boton acivado paar generar la metrica
	 *  del clasificador activo.
	 *  @param menu la barra origen del evento 
	 */					
	public void accion(Menu menu) {
		// The menu must carry a Nodo under nodo and a Pizarra under pizarra, and the node's graph
		// must be an IMedible, or these casts fail.
		Nodo nodom=(Nodo)(IMedible)menu.getData("nodo");
		IMedible clasificador=(IMedible)nodom.getGrafo();
		clasificador.setMedidor(this);
		clasificador.medir();
		// After measuring, the viewer refreshes the node and the board records it as the node of
		// the current metric.
		Metrica.visor.actualizarNodo(nodom);	
		Pizarra pizarra=(Pizarra)menu.getData("pizarra");
		pizarra.setNodoDeLaMetricaActual(nodom);
	}
}
