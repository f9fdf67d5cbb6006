/*
 * Draws a dashed rubber-band rectangle on a Pizarra and uses it to select and move diagram nodes.
 * mouseDown records the press in ei, mouseMove grows the rectangle while the button is held, and
 * mouseUp normalizes it, stores ef and marks each contained node plus each arc whose two ends are
 * marked. Once ei and ef both exist and differ, dibujar builds a toolbar of pizarra commands and
 * keeps it pinned to a corner chosen from the drag direction. A press on the active area then
 * drags the marked nodes with it; any other press, or a click without drag, ends the selection. A
 * licence description is served through an anonymous AComponente.
 */
package com.jalvebex.diseno.selector;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.comando.sobrePizarra.Comando;
import com.gui.logica.api.ISelectorDeArea;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.Ini;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class Selector extends ADibujo implements ISelectorDeArea,ILicenciable
{
	static final long serialVersionUID = 1705197204L;

	public static ResourceBundle idioma ;
	
	/**
	 * Static initialization calls hacerProxy, which also fills idioma; idioma has no initializer
	 * of its own, so that value is not overwritten afterward.
	 */
	public final static Album album = hacerProxy();

	public static final String RUTA_BASE_Selector = "AIA_GUI_Selector/";
	
	AComponente componente;
	
	public static Album hacerProxy(){
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.selector.idioma", Selector.class);
		return new Album( new String[]{"AIA","GUI"},"Selector", Selector.class);
	}
	

	public Selector (){
		componente = crearComponenteParaDescribirlo();		
	}
	
	/**
	 * getLicencia uses the descripcion condition, name and type fields as idioma resource keys,
	 * and loads the image through album by the icon path.
	 */
	private AComponente crearComponenteParaDescribirlo(){
		return new AComponente(){
			
			@Override
			public Licencia getLicencia(){
				Licencia licencia = new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen( album.getImagen( descripcion.icono ) );
				licencia.setCondiciones(idioma.getString(descripcion.condiciones));
				licencia.setNombre(idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase() {
				return Selector.class;
			}
			
		};
		
	}

	
	public Licencia getLicencia(){
		return componente.getLicencia();
	}

	
	/**
	 * Replaced, not cleared, by definirElementosVisualesContenidos; read by the toolbar enable
	 * checks and by mouseMove and mouseUp.
	 */
	List<Nodo> nodosSeleccionados = new ArrayList<Nodo>();

	boolean ejecutoAlgunComando;

	
	

	/**
	 * Set by every mouseMove while pressed and reset at the end of every mouseUp that is not
	 * blocked, so it tells a click from a drag.
	 */
	boolean arrastro = false;

	MouseEvent ei;

	MouseEvent ef;
	
	/**
	 * Bit flags combined into ubicacion to pick the corner where the toolbar sits.
	 */
	public static int ARRIBA=1;
	public static int ABAJO=2;
	public static int IZQUIERDA=4;
	public static int DERECHA=8;
	
	/**
	 * ARRIBA & DERECHA is 1 & 8, which is 0, so no corner bit is set until determinarUbicacion or
	 * determinarAreaFinal runs; with 0, ubicarBarra places the bar at (0, 0).
	 */
	private int ubicacion = ARRIBA & DERECHA;

	ToolBar barra;
	ToolItem ti_pdf;
	ToolItem ti_toma;
	ToolItem ti_alinear_V;
	ToolItem ti_alinear_H;
	ToolItem ti_centrar_V;
	ToolItem ti_centrar_H;
	
	Pizarra pizarra;


	public Selector(Pizarra pizarra) {
		this.pizarra = pizarra;
	}
	
	private void crearBarra() {
	
		pizarra.getComposite().setLayout(null);

		barra = new ToolBar(pizarra.getComposite(),8913152);
		barra.setBackground(LandF.SWT_BLANCO_REAL);
		
		ti_alinear_V = new ToolItem(barra,10485760);
		ti_alinear_V.setImage(album.getImagen(RUTA_BASE_Selector+"alinearVerticalmente.png"));
		ti_alinear_V.setToolTipText(idioma.getString("AlinearVerticalmente"));
		Comando calv = new Comando(pizarra,"alinearVerticalmente");
		ti_alinear_V.addListener(SWT.Selection,e->calv.ejecutar());
		// Alignment and centering need at least two selected nodes; the enabled state is fixed
		// from nodosSeleccionados at the moment the bar is built.
		ti_alinear_V.setEnabled(nodosSeleccionados.size()>1);
		
		ti_alinear_H = new ToolItem(barra,10485760);
		ti_alinear_H.setImage(album.getImagen(RUTA_BASE_Selector+"alinearHorizontalmente.png"));
		ti_alinear_H.setToolTipText(idioma.getString("AlinearHorizontalmente"));
		Comando calh = new Comando(pizarra,"alinearHorizontalmente");
		ti_alinear_H.addListener(SWT.Selection,e->calh.ejecutar());
		ti_alinear_H.setEnabled(nodosSeleccionados.size()>1);
		
		ti_centrar_H = new ToolItem(barra,10485760);
		ti_centrar_H.setImage(album.getImagen(RUTA_BASE_Selector+"centrarHorizontalmente.png"));
		ti_centrar_H.setToolTipText(idioma.getString("CentrarHorizontalmente"));
		Comando cceh = new Comando(pizarra,"centrarHorizontalmente");
		ti_centrar_H.addListener(SWT.Selection,e->cceh.ejecutar());
		ti_centrar_H.setEnabled(nodosSeleccionados.size()>1);
		
		ti_centrar_V = new ToolItem(barra,10485760);
		ti_centrar_V.setImage(album.getImagen(RUTA_BASE_Selector+"centrarVerticalmente.png"));
		ti_centrar_V.setToolTipText(idioma.getString("CentrarVerticalmente"));
		Comando ccev = new Comando(pizarra,"centrarVerticalmente");
		ti_centrar_V.addListener(SWT.Selection,e->ccev.ejecutar());
		ti_centrar_V.setEnabled(nodosSeleccionados.size()>1);
		
		new ToolItem(barra,8388610 );

		ti_toma = new ToolItem(barra,10485760);
		ti_toma.setImage(album.getImagen(RUTA_BASE_Selector+"hacerToma.png"));
		ti_toma.setToolTipText(idioma.getString("HacerToma"));
		Comando chat = new Comando(pizarra,"hacerToma");
		ti_toma.addListener(SWT.Selection,e->chat.ejecutar());

		ti_toma = new ToolItem(barra,10485760);
		ti_toma.setImage(album.getImagen(RUTA_BASE_Selector+"generarImagen.png"));
		ti_toma.setToolTipText(idioma.getString("GenerarImagen"));
		Comando cgim = new Comando(pizarra,"generarImagen");
		ti_toma.addListener(SWT.Selection,e->cgim.ejecutar());

		
		// Sizing to the preferred size must come before ubicarBarra, which subtracts the bar's
		// width and height for right and bottom placement.
		barra.setSize(barra.computeSize(-1,-1));
		
		ubicarBarra();
		
		pizarra.getComposite().setLayout(null);
		
	}	
	
	private void ubicarBarra(){
		// With a zero width or height, as after terminarSelector, the bar is not moved.
		if(ancho != 0 && alto != 0 ) {
			int x=0;
			int y=0;
			
			// Diagram coordinates are scaled by zoom. Example: zoom 2, posicionX 10, ancho 100 and
			// a bar 40 wide with DERECHA set give x = 2*(10+100) - 40 - 2 = 178. If both opposing
			// bits were set, the later test wins.
			if(ARRIBA == (ubicacion & ARRIBA)){
				y=(int) (pizarra.getZoom() * (posicionY + 2));
			}
			if(ABAJO == (ubicacion & ABAJO)){
				y=(int) (pizarra.getZoom() * (posicionY + alto))-barra.getSize().y;
			}
			if(DERECHA == (ubicacion & DERECHA)){
				x=(int) (pizarra.getZoom() * (posicionX + ancho))-barra.getSize().x-2;
			}
			if(IZQUIERDA == (ubicacion & IZQUIERDA)){
				x=(int) (pizarra.getZoom() * (posicionX+2));
			}
			
			barra.setLocation( x, y );	
			
			barra.update();
		}
	}
	
	protected void sombrear(GC pintor, int profundidad) {

		
	}

	/**
	 * Each node's chosen flag is overwritten by its containment test, so nodes outside the area
	 * are unmarked; an arc is marked only when both its source and target nodes are marked, and
	 * arcs are not unmarked here.
	 */
	private void definirElementosVisualesContenidos(Pizarra pizarra) {
		
		List<Nodo> nodos=pizarra.getNodos();
		
		nodosSeleccionados = new ArrayList<Nodo>();

		for(Nodo nodo:nodos){
			AElementoVisual ev=nodo.getGrafo();
			((AGrafo)ev).setEscogido(ev.determinarContenencia(this));
			if(((AGrafo)ev).isEscogido())
				nodosSeleccionados.add(nodo);
		}
		
		List<Arco> arcos = pizarra.getArcos();
		for(Arco arco:arcos){
			if(((AGrafo)arco.getNodoFuente().getGrafo()).isEscogido() && ((AGrafo)arco.getNodoObjetivo().getGrafo()).isEscogido()){
				arco.setEscogido(true);
			}
		}
		
		
	}
	
	/**
	 * Stops at the first contained node; an empty list gives false.
	 */
	private boolean hayElementosVisualesContenidos(List<Nodo> elementos) {
		for(Nodo nodo: elementos){
			AElementoVisual ev=nodo.getGrafo();
			if(ev.determinarContenencia(this) )return true;
		}
		return false;
	}


	/**
	 * Zeroing the size stops ubicarBarra, nulling ei and ef makes hayAreaDeSeleccionActiva false,
	 * and disposing the bar lets the next active area build a fresh one.
	 */
	public void terminarSelector(Pizarra pizarra ){
		alto=ancho=0;
		ef=ei=null;
		pizarra.desescogerNodos();
		pizarra.desescogerArcos();

		if(barra!=null && barra.isDisposed()==false) {
			barra.dispose();
			barra=null;
		}
	}
	
	private void terminarSelector(MouseEvent e){
		// The canvas holds its Pizarra under the "pizarra" data key; every mouse handler here
		// relies on that to find it.
		terminarSelector((Pizarra)((Canvas)e.getSource()).getData("pizarra"));
	}
	
	
	public void dibujar(GC pintor,IPizarra pizarra,boolean aColor, Object token){

		// Nothing is drawn while either origin coordinate is zero or negative. The bar is built
		// lazily on the first repaint with an active area and repositioned on later repaints so it
		// follows moves and zoom.
		if((posicionX>0)  && (posicionY>0)  ){
			 
			int strokeAnterior = pintor.getLineStyle();
			pintor.setLineStyle(SWT.LINE_DASH);
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
			pintor.setLineStyle(strokeAnterior);
			
			if(barra==null) {
				if( hayAreaDeSeleccionActiva() )
				crearBarra();
			}else{
				ubicarBarra();
			}
			
		}

	}

	private void marqueInicioDeSeleccion(MouseEvent e){
		setPosicionX(e.x);
		setPosicionY(e.y);
	}

	/**
	 * True only when the pizarra has no visible chosen nodes, no visible chosen arcs and no
	 * visible work in progress.
	 */
	boolean laPizarraNoEstaHaciedoAlgo(Canvas canvas){
		Pizarra pizarra=(Pizarra)canvas.getData("pizarra");
		
		if(pizarra.tieneNodosEscogidosYVisibles()==false
			&&pizarra.tieneArcosEscogidosYVisibles()==false
			&&pizarra.tieneTrabajoEnCursoVisible(null)==false
		)return true;
			
		else{
			return false;
		}
	}

	private void marqueFinDeSeleccion(MouseEvent e){
		setAncho(e.x-posicionX);
		setAlto(e.y-posicionY);
	}

	/**
	 * Needs the press and release points to differ in both x and y; a purely horizontal or
	 * vertical drag has no area.
	 */
	private boolean tieneArea(){
		if( (ei.x!=ef.x)&& (ei.x!=ef.x)&& (ei.y!=ef.y) )return true;  else return false;
	}

	public boolean hayAreaDeSeleccionActiva(){
		if(ei!=null && ef!=null && tieneArea() )return true;
		else return false;
	}

	public void mouseDown(MouseEvent e){
		Pizarra pizarra=(Pizarra)((Canvas)e.getSource()).getData("pizarra");
		// A nonzero TIPO_DE_ACCION means another action owns the mouse; ei is cleared so the move
		// and up handlers treat the selector as not started.
		if(pizarra.TIPO_DE_ACCION!=0){
			ei=null;
			return;
		}
		
		ejecutoAlgunComando = false;

		// Events carrying data are ignored, as are presses while the pizarra has chosen items or
		// work in progress.
		if((laPizarraNoEstaHaciedoAlgo((Canvas)e.getSource())==true)  && (e.data == null) ){
			ei=e;
			presionado=true;


			escogido = determinarEscogencia(e);
			// Three cases: with no active area a new one starts at the press point; a press
			// accepted by determinarEscogencia saves the offset to the area's origin for dragging;
			// any other press ends the selection. Example: origin (100, 80) and press at (130, 90)
			// give offsets 30 and 10.
			if(hayAreaDeSeleccionActiva()==false){
				marqueInicioDeSeleccion(e);
			}else if(escogido) {
				dxDeMovimiento = e.x-posicionX;
				dyDeMovimiento =e.y-posicionY;
				definirElementosVisualesContenidos(pizarra);

			}else{
				terminarSelector(e);
			}

		}
		hayAreaDeSeleccionActiva();
	}

	boolean seEmpesoElSelector(){
		if(ei!=null)return true;
		else return false;
	}

	boolean seFinalizoElSelector(){
		if(ef!=null)return true;
		else return false;
	}
	@Override
	public void  mouseMove(MouseEvent e){
		Pizarra pizarra=(Pizarra)((Canvas)e.getSource()).getData("pizarra");
		if(pizarra.TIPO_DE_ACCION!=0){
			return;
		}
		if(isPresionado() == true){
			arrastro=true;

			// Before mouseUp sets ef the drag resizes the rectangle; afterwards, if the area was
			// grabbed, each selected node gets the move and the area follows to pointer minus
			// offset, e.g. pointer (150, 95) with offsets 30 and 10 gives (120, 85), passed along
			// with the pizarra's grid.
			if(seEmpesoElSelector()){

				if(seFinalizoElSelector()==false){
					marqueFinDeSeleccion(e);
					determinarUbicacion();
				}else{
					if(isEscogido() == true){
						for(Nodo n_i:nodosSeleccionados){
							n_i.getGrafo().setPresionado(true);
							n_i.getGrafo().mouseMove(e);
						}
						mover(e.x-dxDeMovimiento,e.y-dyDeMovimiento,pizarra.getGrilla());
					}
				}
			}
			pizarra.presentar();
		}
	}
	
	/**
	 * During the drag only ubicacion changes and width and height may stay negative: a leftward
	 * drag gives IZQUIERDA, otherwise DERECHA, then ARRIBA is added for an upward drag, ABAJO
	 * otherwise.
	 */
	private void determinarUbicacion(){
		ubicacion =ABAJO | DERECHA;
		if(ancho<0)
			{
				ubicacion =IZQUIERDA;
			}else
			{ubicacion =DERECHA;}
		if(alto<0)
			{
				ubicacion |=ARRIBA;
			}else
			{ubicacion |=ABAJO;}
	}

	
	/**
	 * Turns a drag in any direction into a positive rectangle. Example: start (100, 80) and
	 * release (60, 50) give ancho -40 and alto -30, then posicionX 60, ancho 40, posicionY 50,
	 * alto 30 and ubicacion IZQUIERDA|ARRIBA = 5.
	 */
	private void determinarAreaFinal(){
		ubicacion =ABAJO | DERECHA;
		if(ancho<0)
			{
				posicionX+=ancho;
				ancho=-ancho;

				ubicacion =IZQUIERDA;
			}else
			{ubicacion =DERECHA;}
		if(alto<0)
			{
				posicionY+=alto;
				alto=-alto;

				ubicacion |=ARRIBA;
			}else
			{ubicacion |=ABAJO;}
	}

	public void  mouseUp(MouseEvent e){

		Pizarra pizarra=(Pizarra)((Canvas)e.getSource()).getData("pizarra");
		if(pizarra.TIPO_DE_ACCION!=0){
			return;
		}

		// Released first so nodes dragged in mouseMove stop following the pointer even when no
		// selection was started.
		for(Nodo n_i:nodosSeleccionados){
			n_i.getGrafo().setPresionado(false);
		}
		
		presionado=false;
		
		if(seEmpesoElSelector()){
		
			// The first release after a drag closes the area: it is normalized, ef is stored and
			// contained nodes are marked.
			if(arrastro==true
					&& seFinalizoElSelector() == false
			){
				marqueFinDeSeleccion(e);
				determinarAreaFinal();
				ef=e;
				definirElementosVisualesContenidos(pizarra);
			}
			
			if(hayAreaDeSeleccionActiva() == true ){
				// An active area is dropped when this release ended a plain click or when the area
				// contains no node.
				if(arrastro == false
							|| hayElementosVisualesContenidos(pizarra.getNodos())==false
				)
				{
				terminarSelector(e);
				}
			}
			pizarra.actualizar();
			pizarra.actualizarLaBarra();
			
		}

		arrastro=false;

	}

	/**
	 * The name, menu, dialog and gradient hooks have no behavior here and return null where a
	 * value is required.
	 */
	public String getNombre() {
		return null;
	}

	
	public void setNombre(String nombre) {
	}

	
	public void presentarMenu(Object nodo, Menu menu,  MouseEvent e) {
	}

	
	
	
	public void presentarDialogo(IPizarra pizarra, Object seleccion,  int posicionDeclarado) {
	}

	public Color crearColorDeInicioDeDegradado() {
		return null;
	}

	
	public Color crearColorDeFinDeDegradado() {
		return null;
	}
	
	
	
	/**
	 * Reports the flag reset to false at each mouseDown that passes the TIPO_DE_ACCION check.
	 */
	public boolean ejecutoAlgunComando(){
		return ejecutoAlgunComando;
	}



}
