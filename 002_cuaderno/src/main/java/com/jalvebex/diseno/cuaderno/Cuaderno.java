/*
 * Keeps a notebook of design sheets over one shared Pizarra, with pagActiva as the index of the
 * sheet on show. Switching sheets makes the pizarra use that sheet's node list, arc list and undo
 * handler, so one board shows one page at a time. A four-item toolbar (new, next, previous, tear
 * off) drives navigation, and its enabled states follow the sheet count and the index. Mouse
 * events and drawing go to the active sheet, and drawing also paints the page number and moves the
 * toolbar. Persistence exchanges the sheets' THoja objects.
 */
package com.jalvebex.diseno.cuaderno;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.garronor.LandF;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.repositorio.entidades.THoja;
import com.prilelio.Ini;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;

import fGrafico.ICuadernoDeDiseno;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Responsabilidad: Administrar las hojas de diseño reales que muestran los nodos
 */
public class Cuaderno extends ADibujo implements ICuadernoDeDiseno, ILicenciable {
	static final long serialVersionUID = 1705197204;
	public static ResourceBundle tooltips;
	public static ResourceBundle dialogos;
	/**
	 * Calling hacerProxy here also fills tooltips and dialogos during class initialization.
	 * Neither field has an initializer of its own, so these values stay in place for every
	 * instance.
	 */
	public final static Album album= hacerProxy();

	public static Album hacerProxy()
	{
		tooltips=Ini.getRecursoDelIdioma("com.jalvebex.diseno.cuaderno.tooltips",Cuaderno.class);
		dialogos=Ini.getRecursoDelIdioma("com.jalvebex.diseno.cuaderno.dialogos",Cuaderno.class);
		return new Album(new String[]{"AIA","GUI"},"Cuaderno",Cuaderno.class);

	}
	/////////////////////////////////////////////////////////////////////////
	transient MomentoDePizarra disenoEscogido;
	/**
	 * This is the sheet count at which mouse presses, moves and releases stop reaching the active
	 * sheet and the new-sheet button is disabled.
	 */
	transient int capacidad = 10;
	/**
	 * Index into hojasDeDiseno. The navigation methods and arrancarHoja keep it between 0 and
	 * size-1.
	 */
	transient int pagActiva = 0;
	transient Pizarra pizarra;
	transient List<HojaDeDiseno> hojasDeDiseno = new ArrayList<HojaDeDiseno>();
	transient ToolBar barra;
	ToolItem tiSgt;
	ToolItem tiAnt;
	ToolItem tiArrancar;
	ToolItem tiNuevo;
	boolean esVertical = false;

	/**
	 * The pizarra's current nodes and arcs become page 1. The sheet must exist before crearBarra,
	 * because ubicarBarra reads the active sheet's fold width.
	 */
	public Cuaderno(Pizarra pizarra) {
		this.pizarra = pizarra;
		hojasDeDiseno.add(new HojaDeDiseno(pizarra, this, new THoja(pizarra.getNodos(), pizarra.getArcos())));
		crearBarra();
	}

	/**
	 * The canvas layout is set to null so the toolbar keeps the location and size that ubicarBarra
	 * gives it. Each listener hands focus back to the canvas so keyboard input keeps reaching the
	 * board.
	 */
	private void crearBarra() {
		Canvas canvas = (Canvas)pizarra.getComposite();
		canvas.setLayout(null);
		barra = new ToolBar(pizarra.getComposite(), SWT.FLAT | SWT.NO_FOCUS | (esVertical?SWT.VERTICAL:SWT.HORIZONTAL));
		barra.setBackground(LandF.SWT_BLANCO_REAL);
		if (esVertical) {
			tiNuevo = new ToolItem(barra, 10485760);
			new ToolItem(barra, SWT.SEPARATOR);
			tiSgt = new ToolItem(barra, 10485760);

			tiAnt = new ToolItem(barra, 10485760);
			new ToolItem(barra, SWT.SEPARATOR);
			tiArrancar = new ToolItem(barra, 10485760);
		} else {
			tiArrancar = new ToolItem(barra, 10485760);
			new ToolItem(barra, SWT.SEPARATOR);
			tiAnt = new ToolItem(barra, 10485760);

			tiSgt = new ToolItem(barra, 10485760);
			new ToolItem(barra, SWT.SEPARATOR);
			tiNuevo = new ToolItem(barra, 10485760);
		}
		BotonDeBarra.rotular(tiNuevo, album.getImagen("AIA_GUI_Cuaderno/nuevaHoja.png"), tooltips.getString("NuevaHoja"));
		tiNuevo.addListener(SWT.Selection, e -> {pasarAUnaNuevaHoja();canvas.setFocus();});
		BotonDeBarra.rotular(tiSgt, album.getImagen("AIA_GUI_Cuaderno/siguiente.png"), tooltips.getString("SiguienteHoja"));
		tiSgt.addListener(SWT.Selection, e -> {pasarAlaSiguienteHoja();canvas.setFocus();});
		BotonDeBarra.rotular(tiAnt, album.getImagen("AIA_GUI_Cuaderno/anterior.png"), tooltips.getString("AnteriorHoja"));
		tiAnt.addListener(SWT.Selection, e -> {pasarAlaAnteriorHoja();canvas.setFocus();});
		BotonDeBarra.rotular(tiArrancar, album.getImagen("AIA_GUI_Cuaderno/arrancarHoja.png"), tooltips.getString("ArrancarHoja"));
		tiArrancar.addListener(SWT.Selection, e -> {arrancarHoja();canvas.setFocus();});

		ubicarBarra(pizarra);
		actualizarBotones();
		canvas.setFocus();
	}

	/**
	 * Example: with 3 sheets, pagActiva 2 and capacidad 10, tear-off and previous are enabled, new
	 * is enabled (3 < 10), and next is disabled (2 < 2 fails).
	 */
	private void actualizarBotones() {
		tiArrancar.setEnabled(hojasDeDiseno.size() > 1);
		tiNuevo.setEnabled(hojasDeDiseno.size() < capacidad);
		tiSgt.setEnabled(pagActiva < hojasDeDiseno.size() - 1);
		tiAnt.setEnabled(pagActiva > 0);
	}

	/**
	 * Builds only the describing component and creates no pizarra, toolbar or sheet. getLicencia
	 * relies on componente, which only this constructor sets.
	 */
	public Cuaderno() {
		componente=crearComponenteParaDescribirlo();
	}

	private AComponente crearComponenteParaDescribirlo() {
		return new AComponente() {

			@Override
			public Licencia getLicencia() {
				// icono is stored as given and also used to fetch the image from album.
				// condiciones, nombre and tipo are keys looked up in dialogos.
				Licencia licencia= new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(album.getImagen(descripcion.icono));
				licencia.setCondiciones(dialogos.getString(descripcion.condiciones));
				licencia.setNombre(dialogos.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(dialogos.getString(descripcion.tipo));
				return licencia;}

			public Class getClase() {
				return Cuaderno.class;}};}

	////////////////////ILicenciable
	transient AComponente componente;
	public Licencia getLicencia() {
		return componente.getLicencia();
	}
	////////////////


	public int getCapacidad() {
		return capacidad;
	}

	public void setCapacidad(int capacidad) {
		this.capacidad = capacidad;
	}

	@Override
	public void mouseDoubleClick(MouseEvent e) {
		// Unlike press, move and release, a double-click is forwarded whatever the sheet count.
		getHojaAcutal().mouseDoubleClick(e);
	}

	@Override
	public void mouseDown(MouseEvent e) {
		if (hojasDeDiseno.size() < capacidad)
			getHojaAcutal().mouseDown(e);
	}

	@Override
	public void mouseUp(MouseEvent e) {
		// Once the sheet count reaches capacidad, presses, moves and releases are no longer
		// forwarded, so a fold drag can no longer add a sheet through HojaDeDiseno.mouseUp.
		if (hojasDeDiseno.size() < capacidad && hojasDeDiseno.size() > 0)
			getHojaAcutal().mouseUp(e);
	}

	@Override
	public void mouseMove(MouseEvent e) {
		if (hojasDeDiseno.size() < capacidad)
			getHojaAcutal().mouseMove(e);
	}

	private boolean noHayHojas() {
		return hojasDeDiseno.isEmpty();
	}

	public boolean hayMasPaginas() {
		// Example: with sheets present and capacidad 10, pagActiva 8 gives 10 <= 10, so true.
		// pagActiva 9 gives 11, so false.
		int pagsgte = pagActiva + (noHayHojas() ? 3 : 2);
		if (pagsgte <= capacidad)
			return true;
		else
			return false;
	}

	/**
	 * Draws the 1-based number of the following page in light gray at the board's top-right, and
	 * only if that page exists. Example: with 3 sheets, pagActiva 1 gives 3 <= 3 and "3" is drawn,
	 * while pagActiva 2 gives 4 and nothing is drawn. The foreground is restored and the color
	 * disposed afterwards.
	 */
	public void dibujarNumeroDeSgtePagina(GC pintor, Pizarra pizarra) {
		Color ca = pintor.getForeground();
		Color c = new Color(null, 220, 220, 220);
		pintor.setForeground(c);
		int pagsgte = pagActiva + (noHayHojas() ? 3 : 2);
		if (pagsgte <= hojasDeDiseno.size()) {
			Point dim = pintor.textExtent(Integer.toString(pagsgte));
			int posX = pizarra.getOrigen().x + pizarra.getTamaño().x - dim.x;
			int posY = pizarra.getOrigen().y;
			pintor.drawString(Integer.toString(pagsgte), posX, posY, true);
		}
		pintor.setForeground(ca);
		c.dispose();
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		// While the board scrolls, the number and the sheet are skipped, but ubicarBarra still
		// runs so the toolbar gets hidden.
		if(!((Pizarra)pizarra).escrolo){
			dibujarNumero(pintor, (Pizarra)pizarra, aColor, token);
			getHojaAcutal().dibujar(pintor, pizarra, aColor, token);
		}
		ubicarBarra((Pizarra)pizarra);
	}

	private int centrar(GC pintor, String pag) {
		// Centers the text in a 16-pixel cell. Example: text 6 px wide gives an offset of 5.
		return (16 - (pintor.textExtent(pag).x)) / 2;
	}

	private void ubicarBarra(Pizarra pizarra) {
		Point po = pizarra.getOrigen();
		Point pt = pizarra.getTamaño();
		int x = po.x + pt.x - 24;
		int y = po.y + 22;
		if(!esVertical){
			// The fold width is always 18, so the bar ends 36 px left of the right edge. Example:
			// origin x 0, width 800 and bar width 100 give x = 664.
			x = po.x + pt.x - barra.computeSize(-1,-1).x - (getHojaAcutal().getAnchoDelDoblezIncluidoScroll() + 18 );
			y = po.y;
		}
		barra.setLocation(x, y);
		pizarra.getComposite().setLayout(null);
		barra.setSize(barra.computeSize(-1, -1));
		barra.setVisible(!pizarra.escrolo);
	}

	private void dibujarNumero(GC pintor, Pizarra pizarra, boolean aColor, Object token) {
		// 18 + 19 = 37, so a 19x19 white box sits 37 px from the right edge at the top. It shows
		// pagActiva + 1 while sheets exist.
		int x = getHojaAcutal().getAnchoDelDoblezIncluidoScroll() + 19;
		Point po = pizarra.getOrigen();
		Point pt = pizarra.getTamaño();
		int xr = po.x + pt.x - x;
		String pag = Integer.toString(pagActiva + (noHayHojas() ? 2 : 1));
		pintor.setBackground(LandF.SWT_BLANCO_REAL);
		pintor.fillRectangle(xr, po.y, 19, 19);

		//centrado
		pintor.drawString(pag, xr + centrar(pintor, pag), po.y, true);

	}

	public void setComponenteDecorable(ComponenteVisual componenteDecorable) {
	}

	public Color crearColorDeFinDeDegradado() {
		return null;
	}

	public Color crearColorDeInicioDeDegradado() {
		return null;
	}

	protected void sombrear(GC pintor, int profundidad) {
	}

	public String getNombre() {
		return null;
	}

	public void setNombre(String nombre) {
	}

	public void presentarMenu(Object ev, Menu menu, MouseEvent e) {
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
	}

	public boolean isEscogido() {
		return getHojaAcutal().isEscogido();
	}

	/**
	 * The list must not be empty, because List.get throws on an index out of range.
	 */
	HojaDeDiseno getHojaAcutal() {
		return hojasDeDiseno.get(pagActiva);
	}

	public void pasarAUnaNuevaHoja() {
		// The outgoing sheet's fold returns to its starting corner before leaving it. The new
		// sheet is always appended at the end, not after the current one.
		getHojaAcutal().reiniciarPosiciones();
		hojasDeDiseno.add(new HojaDeDiseno(pizarra, this, null));
		pagActiva = hojasDeDiseno.size() - 1;
		actualizarHoja();
		pizarra.actualizar();
		pizarra.cambiado();
	}

	private void actualizarHoja() {
		// The buttons are refreshed first. Then the pizarra is pointed at the chosen sheet's lists
		// and undo handler, and finally redrawn and marked as changed.
		actualizarBotones();
		HojaDeDiseno hojaEscogida = getHojaAcutal();
		hojaEscogida.ponerAApuntarLaPizarraAlaHoja();
		pizarra.actualizar();
		pizarra.cambiado();
	}

	private void pasarAlaSiguienteHoja() {
		if (pagActiva + 1 < hojasDeDiseno.size()) {
			pagActiva++;
			if (!hojasDeDiseno.isEmpty() && pagActiva < hojasDeDiseno.size())
				actualizarHoja();
		}
	}

	private void pasarAlaAnteriorHoja() {
		if (pagActiva > 0) {
			pagActiva--;
			if (!hojasDeDiseno.isEmpty() && pagActiva >= 0)
				actualizarHoja();
		}
	}

	private void arrancarHoja() {
		MessageBox mb = new MessageBox(pizarra.getComposite().getShell(), SWT.YES | SWT.NO);
		mb.setMessage(dialogos.getString("Desea_arrancar_la_hoja"));
		if (mb.open() == SWT.YES) {
			hojasDeDiseno.remove(pagActiva);
			// Removing the last sheet moves the index back one. Example: 3 sheets with pagActiva 2
			// leave 2 sheets with pagActiva 1. Removing a middle sheet keeps the index, so the
			// next sheet shows. The button is enabled only with more than one sheet, so it never
			// empties the list.
			if (pagActiva == hojasDeDiseno.size())
				pagActiva--;
			actualizarHoja();
		}
	}

	//Persistencia
	public List<?> getListaDeHojas() {
		// Returns the THoja of every sheet in page order.
		List<THoja> hojas = new ArrayList<THoja>();
		for (HojaDeDiseno hoja_i : hojasDeDiseno) {
			hojas.add(hoja_i.getHoja());
		}
		return hojas;
	}

	public void setListaDeHojas(List<?> hojas) {
		int i = 0;
		pagActiva = 0;
		hojasDeDiseno = new ArrayList<HojaDeDiseno>();
		// Captured before the loop because each HojaDeDiseno constructor repoints the pizarra to
		// its own nodes. The active page is the sheet whose node list is the same object as the
		// current one; otherwise it is 0, and the last match wins. After the loop the pizarra
		// points at the last sheet until actualizarHoja repoints it.
		List<Nodo> nodosActivos = pizarra.getNodos();
		for (THoja hoja_i : (List<THoja>)hojas) {
			if (hoja_i.nodos == nodosActivos)
				pagActiva = i;
			hojasDeDiseno.add(new HojaDeDiseno(pizarra, this, hoja_i));
			i++;
		}
		actualizarHoja();
	}

public void actualizarHojaAlMomentoActual() {
		if(!hojasDeDiseno.isEmpty()){
			// Copies the pizarra's current list references into the active THoja, so
			// getListaDeHojas returns the lists the board is using now.
			getHojaAcutal().getHoja().arcos=pizarra.getArcos();
			getHojaAcutal().getHoja().nodos=pizarra.getNodos();
		}

	}
}
