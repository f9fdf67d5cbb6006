/*
 * Holds one notebook page: a THoja with nodes and arcs, plus its own Hilador undo handler. It
 * draws the page's top-right corner as a folded flap the user can drag. posX and posY place the
 * flap's tip relative to that corner, starting at (-18, 18). Each draw recomputes where the fold
 * line crosses the top and right edges, clips those points to the page, and fills the polygons. A
 * press on the tip selects it, mover drags it, and mouseUp asks the Cuaderno for a new sheet once
 * the folded area exceeds a fifth of the board.
 */
package com.jalvebex.diseno.cuaderno;

import com.garronor.LandF;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;
import com.gui.presentacion.marcoGrafico.partes.Hilador;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.repositorio.entidades.THoja;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;

public class HojaDeDiseno extends ADibujo {
	static final long serialVersionUID = 1705197204;
	final int POS_X_INICIAL = -18;
	final int POS_Y_INICIAL = 18;
	//////////////////////////////////////////////////
	transient private boolean pliegueEscogido;
	transient int x = 0;
	transient int y = 0;
	transient int posX = POS_X_INICIAL;
	transient int posY = POS_Y_INICIAL;
	/**
	 * Recomputed from the pizarra's origin and size at every draw, so this first value is only
	 * used before the first draw.
	 */
	transient Point origen = new Point(posicionX + ancho, posicionY);
	/**
	 * Offset from the press point to the tip, so the tip keeps its grip instead of jumping to the
	 * cursor.
	 */
	transient int dxDeMovimientoDePliege;
	transient int dyDeMovimientoDePliegue;
	transient Pizarra pizarra;
	transient Cuaderno cuadernoDeDiseno;
	transient Hilador hilador;
	THoja hoja;

	public HojaDeDiseno(Pizarra pizarra, Cuaderno cuadernoDeDiseno, THoja hoja) {
		this.pizarra = pizarra;
		this.cuadernoDeDiseno = cuadernoDeDiseno;
		// A null hoja gets a fresh THoja. The new Hilador takes over the undo and redo buttons
		// from the pizarra's current handler and then replaces it. An exception in this setup is
		// printed and the sheet is still created.
		this.hoja = hoja !=null ? hoja : new THoja();
		this.pizarra.setNodos(this.hoja.nodos);
		this.pizarra.setArcos(this.hoja.arcos);
		try {
			hilador = new Hilador(pizarra);
			BotonDeBarra b = null;
			b = pizarra.hilador.getBotonDehacer();
			hilador.setBotonDehacer(b);
			hilador.setBotonRehacer(pizarra.hilador.getBotonRehacer());
			pizarra.hilador = hilador;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ponerAApuntarLaPizarraAlaHoja() {
		pizarra.setNodos(hoja.nodos);
		pizarra.setArcos(hoja.arcos);
		// The buttons are read from pizarra.hilador before it is replaced, so they move from the
		// outgoing handler to this sheet's handler.
		hilador.setBotonDehacer((pizarra.hilador.getBotonDehacer()));
		hilador.setBotonRehacer(pizarra.hilador.getBotonRehacer());
		pizarra.hilador = hilador;
	}

	public int getGrosorDelScroll() {
		return (int)(pizarra.getComposite().getParent().getVerticalBar().getSize().x / 1f + 1);
	}

	public THoja getHoja() {
		return hoja;
	}

	// posicion  del vertice mas lejano del pliegue
	public int getAnchoDelDoblezIncluidoScroll() {
		// Uses the starting tip, not the current one. With midpoint (-9, 9), ecua = 162 + 162 =
		// 324, and 324 / -18 = -18, so the result is always 18.
		Point p = new Point(-9, 9);
		Point n = new Point(POS_X_INICIAL, POS_Y_INICIAL);
		int ecua = n.x * p.x + n.y * p.y;
		int a = 0;
		if (n.x != 0)
			a = ecua / n.x;
		return Math.abs(a);
	}

	/**
	 * Implementa: la ecuación de la recta del pliegue, para encontrar los puntos
	 * donde corta el borde superior (x) y el borde derecho (y) de la pizarra
	 */
	private void encontrarLosPuntosDelPliegueEmpleandoLaEcuacionDeRectaEn3D() {
		// The fold is the perpendicular bisector of the segment from the corner to the tip: points
		// q with n·q = n·p, where p is the midpoint. It meets the top edge at x = ecua / n.x and
		// the right edge at y = ecua / n.y. Example at the start: x = origen.x - 18 and y =
		// origen.y + 18. Integer division truncates, and a zero component leaves that point at the
		// corner.
		posicionX=pizarra.getOrigen().x;
		posicionY=pizarra.getOrigen().y;
		ancho=pizarra.getTamaño().x;
		alto=pizarra.getTamaño().y;
		origen = new Point(posicionX + ancho, posicionY);
		// Esto es la recta
		Point p = new Point(posX / 2, posY / 2);
		Point n = new Point(posX, posY);
		// correjir las posiciones a pantalla
		x = origen.x;
		y = origen.y;
		int ecua = n.x * p.x + n.y * p.y;
		if (n.x != 0)
			x = x + ecua / n.x;
		if (n.y != 0)
			y = y + ecua / n.y;
	}

	/**
	 * Implementa: el corte de la recta definida por p1 y p2 (forma y=mx+b)
	 * con el borde izquierdo de la hoja; si p2 no lo pasa, devuelve p2.
	 */
	private Point encontrarElPuntoDeCorteEnY(Point p1, Point p2) {
		// Clipping is needed only when p2 lies at or left of the left edge. Otherwise p.y is
		// interpolated at x = posicionX along the line.
		if (p2.x > posicionX)
			return p2;
		Point p = new Point(posicionX, p1.y);
		double m = 0;
		if ((p2.x - p1.x) != 0)
			m = ((double)(p2.y - p1.y)) / ((double)(p2.x - p1.x));
		p.y = (int)((p.x - p1.x) * m) + p1.y;
		return p;
	}

	/**
	 * Implementa: el corte de la recta definida por p1 y p2 con el borde
	 * inferior de la hoja; si p2 no lo pasa, devuelve p2.
	 */
	private Point encontrarElPuntoDeCorteEnX(Point p1, Point p2) {
		// When p1 and p2 share an x, m stays 0 and the cut keeps p1.x.
		if (p2.y < (origen.y + alto))
			return p2;

		Point p = new Point(p1.x, origen.y + alto);
		double m = 0;
		if ((p2.x - p1.x) != 0) {
			m = ((double)(p2.y - p1.y)) / ((double)(p2.x - p1.x));
			p.x = (int)((p.y - p1.y) / m) + p1.x;
		}
		return p;
	}

	/**
	 * Implementa: dibuja la esquina doblada de la hoja.
	 * El polígono externo tapa de blanco la esquina levantada.
	 * El polígono interno es la solapa, rellena con un degradado.
	 */
	public void dibujarPliegue(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		//La ecuación de la recta, que da el pliegue
		encontrarLosPuntosDelPliegueEmpleandoLaEcuacionDeRectaEn3D();

		//El punto P1 es el contrario a la esquina de arriba derecha
		Point p1 = new Point(origen.x + posX, origen.y + posY);
		// p2 is the fold's point on the top edge and p3 its point on the right edge. The clipped
		// variants keep both polygons inside the page when the fold reaches past the left or
		// bottom edge.
		Point p2 = new Point(x, origen.y);
		Point p3 = new Point(origen.x, y);
		Point p21 = encontrarElPuntoDeCorteEnY(p1, p2);
		Point p22 = encontrarElPuntoDeCorteEnY(p3, p2);
		Point p31 = encontrarElPuntoDeCorteEnX(p2, p3);
		Point p32 = encontrarElPuntoDeCorteEnX(p1, p3);
		int[] pol1 = new int[]{p1.x, p1.y, p21.x, p21.y, p22.x, p22.y, p31.x, p31.y,
						p32.x, p32.y};
		// pol2 is the uncovered corner. It gains the bottom-right corner when p3 lies below the
		// page. The next line overrides it with a shape through the top-left corner when p2 lies
		// left of the page.
		int[] pol2 = p3.y <= (origen.y + alto) ? new int[]{p22.x, p22.y, origen.x, origen.y,
						p31.x, p31.y} :
						new int[]{p22.x, p22.y, origen.x, origen.y, origen.x, origen.y + alto, p31.x,
						p31.y};
		pol2 = p2.x >= posicionX ? pol2 : new int[]{p22.x, p22.y, posicionX, origen.y,
						origen.x, origen.y, p31.x, p31.y};
		// The white fill hides the lifted corner. The next page's number is drawn on that white,
		// and then the flap is painted over it.
		pintor.setBackground(LandF.SWT_BLANCO);
		pintor.fillPolygon(pol2);
		cuadernoDeDiseno.dibujarNumeroDeSgtePagina(pintor, (Pizarra)pizarra);
		Color cf = new Color(null, 180, 180, 180);
		Color cfa = pintor.getForeground();
		Color c = new Color(null, 215, 215, 215);
		// The gradient runs from white at the corner to light gray at the tip.
		Pattern patron = new Pattern(Display.getCurrent(), origen.x, origen.y, p1.x, p1.y, LandF.SWT_BLANCO, c);
		pintor.setBackgroundPattern(patron);
		pintor.setForeground(cf);
		pintor.fillPolygon(pol1);
		pintor.drawPolygon(pol1);
		if(isEscogido()){
			Color cfi=new Color(null,220,220,220);
			pintor.setForeground(cfi);
			pintor.drawOval(origen.x + posX - 7, origen.y + posY - 7, 14, 14);
			cfi.dispose();
			
		}

		patron.dispose();
		pintor.setForeground(cfa);
		cf.dispose();
		c.dispose();
	}

	public boolean determinarEscogenciaDePliege(int x, int y) {
		// The tip's hit box is ±5 px, widened to ±7 while already selected. Example: a page 800
		// wide from x 0 has its tip at (782, 18), so a press at (786, 22) hits.
		int dxy= pliegueEscogido ? 2:0;

		if (x >= origen.x + posX - dxy-5 && x <= origen.x + posX +dxy+ 5 && y >= origen.y + posY - dxy-5
				&& y <= origen.y + posY + dxy + 5)
			return true;
		return false;
	}

	@Override
	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		pliegueEscogido = determinarEscogenciaDePliege(e.x, e.y);
		dxDeMovimientoDePliege = e.x - (origen.x + posX);
		dyDeMovimientoDePliegue = e.y - (origen.y + posY);
	}

	@Override
	public void mover(int x, int y, int grilla) {
		if (pliegueEscogido) {
			// Adds the inherited move offsets, then removes the press offset. The grid of 1 lets
			// any non-zero change through.
			Point e = new Point(x + dxDeMovimiento, y + dyDeMovimiento);
			if(pliegueEscogido)
				moverPliegue(e.x - dxDeMovimientoDePliege, e.y - dyDeMovimientoDePliegue, 1);
		} else
			super.mover(x, y, grilla);
	}

	private boolean elPuntoEstaDentro(int x, int y) {
		// The inequalities are strict, so the tip can never sit on the page edge itself.
		if (posicionX < x && x < (posicionX + ancho) && posicionY < y && y < (posicionY + alto))
			return true;
		else
			return false;
	}

	public boolean isEscogido() {
		return pliegueEscogido;
	}

	public void moverPliegue(int x, int y, int grilla) {
		if (elPuntoEstaDentro(x, y)) {
			// Each axis updates only if its change reaches at least grilla in either direction.
			int dx = origen.x + posX - x;
			int dy = origen.y + posY - y;
			if (dx >= grilla || dx<= -grilla)
			posX=x-origen.x;
			
			if (dy >= grilla || dy<=-grilla)
				posY=y-origen.y;
		}
	}

	public void reiniciarPosiciones() {
		posX = POS_X_INICIAL;
		posY = POS_Y_INICIAL;
	}

	@Override
	public void mouseUp(MouseEvent e) {
		super.mouseUp(e);
		pliegueEscogido = false;
		double altura, base;
		// altura is the corner-to-tip distance, and base is the distance from the corner to (x, y)
		// from the last draw. At the start both are about 25.46, which gives an area of 324. On an
		// 800x600 board the threshold is 96000, so only a large drag adds a sheet.
		altura = Math.sqrt(posX*posX+posY*posY);
		base = Math.sqrt(((x - origen.x)*(x - origen.x))+((y - origen.y)*(y - origen.y)));
		double areaRecogida = (base * altura) / 2d;		
		Point s=pizarra.getTamaño();
		double veintePor100=s.x*s.y*0.2d;
		if (areaRecogida > veintePor100) {
			cuadernoDeDiseno.pasarAUnaNuevaHoja();
		}
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		// Only the fold is drawn here.
		dibujarPliegue(pintor, pizarra, aColor, token);
	}

	public void setNombre(String nombre) {
	}

	protected void sombrear(GC pintor, int profundidad) {
	}

	public Color crearColorDeInicioDeDegradado() {
		return null;
	}

	public Color crearColorDeFinDeDegradado() {
		return null;
	}

	public String getNombre() {
		return null;
	}

	public void presentarMenu(Object ev, Menu menu, MouseEvent e) {
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
	}
}
