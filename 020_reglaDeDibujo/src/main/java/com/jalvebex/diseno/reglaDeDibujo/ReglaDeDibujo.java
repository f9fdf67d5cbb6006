package com.jalvebex.diseno.reglaDeDibujo;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoSobrePizarra;
import com.gui.logica.api.IReglaDeDibujo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.Ini;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;

import fGrafico.IGrillable;
import fGrafico.IPizarra;

import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Regla dibujada sobre la pizarra, horizontal o vertical, con una barra de
 * dos botones: uno cambia su eje y el otro alinea los dibujos contra ella.
 */
public class ReglaDeDibujo extends ADibujo implements IReglaDeDibujo, ILicenciable{

	static final long serialVersionUID= 1705197204;
	// idioma 
	public static ResourceBundle idioma;

	// album de imagenes
	public static final Album album= hacerProxy();
	public static final String RUTA_BASE_Regla= "AIA_GUI_Regla/";
	
	//-----Atributos
	static final int LARGO= 180, ANCHO= 15;
	
	//-----Atributos
	int posicion= 1; // 1: horizontal; 2: vertical
	transient Pizarra pizarra;
	transient ToolBar barra;
	ToolItem tiReglaHV, tiAlinearHV;
	Listener lRegla, lAlinear;
	boolean esVertical= false;
	AComponente componente;
	
	/**
	 * Runs during static initialisation of album and also loads idioma as a side effect. Tooltips
	 * and the licence text read idioma, so both fields are ready once the class is loaded.
	 */
	public static Album hacerProxy(){
		idioma= Ini.getRecursoDelIdioma("com.jalvebex.diseno.reglaDeDibujo.idioma", ReglaDeDibujo.class);
		return new Album(new String[]{"AIA", "GUI"}, "Regla", ReglaDeDibujo.class);	
	}

	public ReglaDeDibujo() {
		// Only this constructor sets componente, which getLicencia delegates to.
		componente= crearComponenteParaDescribirlo();
	}
	
	// al ser creada sobre una pizarra, doy su tamano y creo su barra
	public ReglaDeDibujo(Pizarra pizarra) {
		this(0,0);
		ancho= LARGO; alto= ANCHO;
		this.pizarra= pizarra;
		
		crearBarra();
	}
	
	private void crearBarra(){
		// creo la barra
		barra= new ToolBar(this.pizarra.getComposite(), 0x880000 | (esVertical ? SWT.VERTICAL : SWT.HORIZONTAL));
		barra.setBackground(LandF.SWT_BLANCO_REAL);
				
		// creo el primer boton, cambia de eje
		tiReglaHV= new ToolItem(barra, 10485760);
		// SWT fixes a toolbar's HORIZONTAL or VERTICAL style when it is created, so switching axis
		// disposes the bar and builds a new one. Swapping width and height turns 180x15 into
		// 15x180.
		tiReglaHV.addListener(SWT.Selection, e -> {
			esVertical= !esVertical;
			int t= ancho; ancho= alto; alto= t;
			barra.dispose();
			crearBarra();
			pizarra.actualizar();
		});
		
		// creo un separador
		new ToolItem(barra, SWT.SEPARATOR);
		
		// creo el segundo boton, alineo
		tiAlinearHV= new ToolItem(barra, 10485760);
		tiAlinearHV.addListener(SWT.Selection, e -> {
			alinear(pizarra);
			pizarra.presentar();
		});
		
		// cambio las imagenes de los botones dependiendo de si es vertical u horizontal
		setComandos();
		
		// lo ubico sobre la pizarra
		ubicarBarra();
	}
	
	private void setComandos(){
		if(esVertical){
			BotonDeBarra.rotular(tiReglaHV, album.getImagen(RUTA_BASE_Regla+ "reglaHorizontal.png"), idioma.getString("PasarAReglaHorizontal"));
			BotonDeBarra.rotular(tiAlinearHV, album.getImagen(RUTA_BASE_Regla+ "alinearVerticalmente.png"), idioma.getString("Alinear"));
 			// The resizer is replaced so that resizing follows the current axis.
 			redimensionador= new RedimensionadorVertical(null, this);
		}else{
			BotonDeBarra.rotular(tiReglaHV, album.getImagen(RUTA_BASE_Regla+ "reglaVertical.png"), idioma.getString("PasarAReglaVertical"));
			BotonDeBarra.rotular(tiAlinearHV, album.getImagen(RUTA_BASE_Regla+ "alinearHorizontalmente.png"), idioma.getString("Alinear"));
 			redimensionador= new RedimensionadorLateral(null, this);
		}
	}
	
	/**
	 * The bar sits outside the ruler: to its left when horizontal, above it when vertical, with a
	 * 2 px gap; the ruler moves right or down as far as the bar needs to stay on the board. The
	 * ruler's coordinates are multiplied by the zoom because the bar is a widget placed in canvas
	 * pixels.
	 */
	private void ubicarBarra(){
		int x= 0, y=0;
		Point tamano= barra.computeSize(-1, -1);
		if(esVertical) posicionY= Math.max(posicionY, minimo(tamano.y));
		else posicionX= Math.max(posicionX, minimo(tamano.x));
		if(esVertical){
			x= (int) (posicionX * pizarra.getZoom()) - 1;
			y= (int) (posicionY * pizarra.getZoom()) - tamano.y - 2;
			// alinear reads posicion, so it only follows esVertical after this method has run.
			posicion= 2;
		}else{
			x= (int) (posicionX * pizarra.getZoom()) - tamano.x - 2;
			y= (int) (posicionY * pizarra.getZoom()) - 1;
			posicion= 1;
		}
		setAncho(ancho);
		setAlto(alto);
		
		barra.setLocation(x, y);
 		barra.setSize(barra.computeSize(-1, -1));
 		barra.setVisible(isVisible());
	}
	// the least coordinate, on the grid, that leaves a bar of that length on the board
	private int minimo(int largo){
		int g= pizarra.getGrilla();
		return ((int) Math.ceil((largo + 2) / pizarra.getZoom()) + g - 1) / g * g;
	}

	// ----- ILicenciable
	private AComponente crearComponenteParaDescribirlo(){
		return new AComponente() {
			@Override
			public Licencia getLicencia() {
				Licencia licencia= new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(ReglaDeDibujo.album.getImagen(descripcion.icono));
				licencia.setCondiciones(ReglaDeDibujo.idioma.getString(descripcion.condiciones));
				licencia.setNombre(ReglaDeDibujo.idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(ReglaDeDibujo.idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase() {
				return ReglaDeDibujo.class;
			}
		};
	}
	
	// ----- ILicenciable
	public Licencia getLicencia(){
		return componente.getLicencia();
	}
		
	//----- Constructores
	// posicion en la pizarra
	public ReglaDeDibujo(int x, int y){
		this(x, y, LARGO, ANCHO);
	}

	public ReglaDeDibujo(int x, int y, int ancho, int alto) {
		synchronized (this) {
			posicionX= x; posicionY=y; this.ancho= ancho; this.alto= alto;
			colorDeContorno= LandF.COLOR_DE_LINEA;
			colorDeRelleno= LandF.COLOR_DE_FONDO;
			redimensionador= new RedimensionadorLateral(null, this);
		}
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		if(isVisible()){
			// Repositioning on every paint keeps the bar attached after moves and zoom changes.
			ubicarBarra();
			if(isSombreado()){
				Color cfa= pintor.getForeground();
				// The colours are created for each paint and disposed afterwards because they hold
				// system resources. The previous foreground is restored so later drawing is not
				// affected.
				Color cf= new Color(Display.getCurrent(), 190, 190, 190);
				pintor.setForeground(cf);
				sombrear(pintor, 1);
				
				cf.dispose();
				cf= new Color(Display.getCurrent(), 220, 220, 220);
				pintor.setForeground(cf);
				sombrear(pintor, 2);
				pintor.setForeground(cfa);
				cf.dispose();
			}
			
			// relleno
			Color cba= pintor.getBackground();
			Color cb= new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
			pintor.setBackground(cb);
			pintor.fillRectangle(posicionX, posicionY, ancho, alto);
			pintor.setBackground(cba);
			cb.dispose();
			
			// contorno
			if(isCortoneado()){
				Color cfa= pintor.getForeground();
				Color cf= new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
				pintor.setForeground(cf);
				
				pintor.drawRectangle(posicionX, posicionY, ancho, alto);
				
				// rayas (ruler)
				if(esVertical){
					// There is one tick every 2 px, and every fifth tick (every 10 px) is 6 px
					// long instead of 3. A 180 px ruler gets 90 ticks, 18 of them long. Ticks
					// start at the right edge here and at the bottom edge below, and point inward.
					for(int i=0; i < (alto/2); i++){
						int largo= (i%5==0) ? 6 : 3;
						pintor.drawLine(posicionX + ancho, posicionY + (i*2), posicionX + ancho - largo, posicionY + (i*2));
					}				
				}else{
					for(int i=0; i < (ancho/2); i++){
						int largo= (i%5==0) ? 6 : 3;
						pintor.drawLine(posicionX + (i*2), posicionY + alto, posicionX + (i*2), posicionY + alto - largo);
					}
				}
								
				pintor.setForeground(cfa);
				cf.dispose();
			
			}
		
			// presento la escogencia o el sobrepaso
			if(isEscogido()) presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
			else if(isSobrepasado()) presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
		}
	}
	
	protected void sombrear(GC pintor, int profundidad){
		int [] xys= new int[6];
		// This draws an L along the bottom and right edges, shifted by profundidad pixels.
		xys[0]=posicionX + profundidad; xys[1]= posicionY + alto + profundidad;
		xys[2]=posicionX + ancho + profundidad; xys[3]= posicionY + alto + profundidad;
		xys[4]=posicionX + ancho + profundidad; xys[5]= posicionY + profundidad;
		pintor.drawPolyline(xys);
	}
	
	public String getNombre() {
		return null;
	}

	public void setNombre(String nombre) {
	}
	
	private void alinear(Pizarra pizarra){
		// El lado a alinear es el inferior para posicion 1 o el derecho para posicion 2
		pizarra.alinear(this.posicion, posicion==1 ? posicionY + alto : posicionX + ancho);
	}
 	
	public void presentarMenu(Object nodo, Menu menu, MouseEvent e) {}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {}

	/**
	 * Arrastrar significa que estoy pulsado y movemos el raton
	 */
	public void arrastar(MouseEvent e){
		// The canvas must carry the board under the key "pizarra", and it must implement both
		// IGrillable and IPizarra.
		mover(e.x-dxDeMovimiento, e.y-dyDeMovimiento, ((IGrillable) ((Canvas) e.getSource()).getData("pizarra")).getGrilla());
		((IPizarra) ((Canvas) e.getSource()).getData("pizarra")).presentar();
	}

	public void mouseMove(MouseEvent e) {
		// A hidden ruler ignores the mouse.
		if(!isVisible()) return;
		super.mouseMove(e);
	}
	
	public void mouseDoubleClick(MouseEvent e) {
		if(!isVisible()) return;
		super.mouseDoubleClick(e);
	}

	public void mouseUp(MouseEvent e){
		if(!isVisible()) return;
		super.mouseUp(e);
	}

	public void mouseDown(MouseEvent e){
		if(!isVisible()) return;
		super.mouseDown(e);
	}

	public Color crearColorDeFinDeDegradado(){
		return null;
	}

	public Color crearColorDeInicioDeDegradado() {
		return null;
	}
	
	//----- IADibujo
	public String[] getCategorias() {
		return null;
	}

	public String[] getToolTips() {
		return new String[]{idioma.getString("Regla")};
	}

	public Image[] getImagenes() {
		return new Image[]{album.getImagen(RUTA_BASE_Regla+ "regla.png")};
	}

	// boton
	public void accion(ToolBar barra){
		// The toolbar must hold a ComandoSobrePizarra under this key.
		ComandoSobrePizarra comando= (ComandoSobrePizarra) barra.getData("Comando de Regla de Dibujo");
		comando.ejecutar();
	}
	
	// menu
	public void accion(Menu menu){
	}
	
	public void setVisible(boolean visible){
		super.setVisible(visible);
		// This needs barra, which only the constructor taking a Pizarra creates.
		barra.setVisible(visible);
	}
}
