/*
 * Base for anything drawn on a board: a rectangle in board coordinates with mouse state held in
 * escogido, presionado and sobrepasado. Events run mouseDown, then mouseMove, then mouseUp; when a
 * redimensionador is set, it is asked first on press and on move, and if it takes the event the
 * element neither selects nor drags itself. Dragging keeps the offset taken at press and snaps the
 * corner to the grid read from the widget's "pizarra" data. The highlight helpers draw around any
 * given rectangle and restore the GC's colors and line width afterward.
 */
package com.fGrafico.logica.corazon;

import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.garronor.Color;
import com.garronor.LandF;

import fGrafico.IGrillable;
import fGrafico.IPizarra;

import java.io.Serializable;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

/**
 * Todo lo que se dibuja en una pizarra: un rectangulo (posicion y tamano en coordenadas de la
 * pizarra) que se escoge con el raton, se arrastra y, si tiene redimensionador, cambia de tamano.
 */
public abstract class AElementoVisual implements ComponenteVisual, Serializable
{
	static final long serialVersionUID = 1705197201;

	/**
	 * Top-left corner and size; contiene and determinarContenencia treat every edge as inclusive.
	 */
	public int posicionX, posicionY, ancho, alto;
	/**
	 * Offset from the corner to the press point, so a drag moves the element without jumping its
	 * corner to the pointer.
	 */
	public int dxDeMovimiento, dyDeMovimiento;
	/**
	 * mouseDown sets escogido and presionado; sobrepasado changes only in mouseMove when no drag
	 * is under way.
	 */
	public boolean escogido, presionado, sobrepasado;
	public boolean visible = true, sombreado = true, cortoneado = true;
	/**
	 * Defaults come from LandF; the setters replace the reference.
	 */
	public Color colorDeContorno = LandF.COLOR_DE_LINEA;
	public Color colorDeRelleno = LandF.COLOR_DE_FONDO;
	public ARedimensionador redimensionador;
	/** El grafo o la pizarrita que contiene a este elemento; null si esta en la pizarra principal. */
	public Object elementoVisualEnElQueEstaContenido;
	protected String nombre;

	// ----- dibujo
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
	}

	protected void sombrear(GC pintor, int profundidad)
	{
		// Only the bottom and right edges, shifted by profundidad: at (10,20), size 80x40 and
		// depth 3, the line runs (13,63), (93,63), (93,23).
		pintor.drawPolyline(new int[]{posicionX + profundidad, posicionY + alto + profundidad,
				posicionX + ancho + profundidad, posicionY + alto + profundidad,
				posicionX + ancho + profundidad, posicionY + profundidad});
	}

	public void presentarEscogencia(int x, int y, int ancho, int alto, GC pintor)
	{
		// The caller's colors are saved so the GC is left as it was found.
		org.eclipse.swt.graphics.Color cfa = pintor.getForeground();
		org.eclipse.swt.graphics.Color cba = pintor.getBackground();
		pintor.setForeground(LandF.SWT_COLOR_DE_ESCOGENCIA);
		// Outline 2 pixels outside the box, then a 6x6 handle centered on each corner.
		pintor.drawRectangle(x - 2, y - 2, ancho + 4, alto + 4);
		pintor.setBackground(LandF.SWT_COLOR_DE_ESCOGENCIA);
		for (int[] p : new int[][]{{x, y}, {x + ancho, y}, {x, y + alto}, {x + ancho, y + alto}})
			pintor.fillRectangle(p[0] - 3, p[1] - 3, 6, 6);
		pintor.setBackground(cba);
		pintor.setForeground(cfa);
	}

	public void presentarSobrepaso(int x, int y, int ancho, int alto, GC pintor, int grosor)
	{
		org.eclipse.swt.graphics.Color cfa = pintor.getForeground();
		int ga = pintor.getLineWidth();
		pintor.setForeground(LandF.SWT_COLOR_DE_SOBREPASO);
		pintor.setLineWidth(grosor);
		// One pixel outside the box at the given width; the old width is put back.
		pintor.drawRectangle(x - 1, y - 1, ancho + 2, alto + 2);
		pintor.setLineWidth(ga);
		pintor.setForeground(cfa);
	}

	public org.eclipse.swt.graphics.Color crearColorDeInicioDeDegradado()
	{
		return null;
	}

	public org.eclipse.swt.graphics.Color crearColorDeFinDeDegradado()
	{
		return null;
	}

	// ----- interaccion
	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void presentarMenu(Object nodo, Menu menu, MouseEvent e)
	{
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
	}

	public boolean determinarEscogencia(MouseEvent e)
	{
		// Rectangle hit test; Arco overrides it to test distance to its segments.
		return contiene(e.x, e.y);
	}

	public boolean contiene(int x, int y)
	{
		// At (10,20) with size 80x40, both (10,20) and (90,60) hit.
		return x >= posicionX && x <= posicionX + ancho && y >= posicionY && y <= posicionY + alto;
	}

	/**
	 * Cierto si este elemento queda entero dentro del area del otro.
	 */
	public boolean determinarContenencia(AElementoVisual area)
	{
		return posicionX >= area.posicionX && posicionY >= area.posicionY
				&& posicionX + ancho <= area.posicionX + area.ancho
				&& posicionY + alto <= area.posicionY + area.alto;
	}

	/**
	 * Al presionar queda escogido si el raton cae en el; guarda donde se lo tomo para arrastrarlo.
	 */
	public void mouseDown(MouseEvent e)
	{
		// A grabbed resize handle wins: the element stays selected and pressed, and no drag offset
		// is recorded.
		if (redimensionador != null && redimensionador.mouseDown(e))
		{
			escogido = presionado = true;
			return;
		}
		// A press outside the element deselects it.
		escogido = determinarEscogencia(e);
		presionado = escogido;
		// Recorded even on a miss; it is only used while pressed and selected.
		dxDeMovimiento = e.x - posicionX;
		dyDeMovimiento = e.y - posicionY;
	}

	public void mouseUp(MouseEvent e)
	{
		// The release always reaches the redimensionador, even if it did not take the press.
		presionado = false;
		if (redimensionador != null)
			redimensionador.mouseUp(e);
	}

	public void mouseMove(MouseEvent e)
	{
		// A move the redimensionador consumes while pressed does not also drag the element.
		if (presionado && redimensionador != null && redimensionador.mouseMove(e))
			return;
		// During a drag, sobrepasado keeps its last value.
		if (presionado && escogido)
			arrastar(e);
		else
			sobrepasado = determinarEscogencia(e);
	}

	public void mouseDoubleClick(MouseEvent e)
	{
	}

	/**
	 * Arrastrar: presionado, el raton se mueve y el elemento lo sigue sobre la grilla de la pizarra.
	 */
	public void arrastar(MouseEvent e)
	{
		// Pressed at (25,30) on an element at (10,20), the offset is (15,10); a move to (47,41) on
		// grid 10 asks for (32,31), which snaps to (30,30).
		mover(e.x - dxDeMovimiento, e.y - dyDeMovimiento, getGrilla(e));
	}

	static int getGrilla(MouseEvent e)
	{
		// A missing or disposed widget, or board data that is not IGrillable, gives grid 1,
		// meaning no snapping.
		Object pizarra = e.widget != null && !e.widget.isDisposed() ? ((Widget)e.widget).getData("pizarra") : null;
		return pizarra instanceof IGrillable ? ((IGrillable)pizarra).getGrilla() : 1;
	}

	/**
	 * Lleva la esquina a (x, y), redondeada a la grilla.
	 */
	public void mover(int x, int y, int grilla)
	{
		// Keeps the division below from failing on a zero or negative grid.
		if (grilla < 1)
			grilla = 1;
		// Math.round rounds halves up: on grid 10, x=15 becomes 20 and x=-15 becomes -10. Size is
		// left unchanged.
		posicionX = Math.round(x / (float)grilla) * grilla;
		posicionY = Math.round(y / (float)grilla) * grilla;
	}

	// ----- propiedades
	public int getPosicionX()
	{
		return posicionX;
	}

	public void setPosicionX(int posicionX)
	{
		this.posicionX = posicionX;
	}

	public int getPosicionY()
	{
		return posicionY;
	}

	public void setPosicionY(int posicionY)
	{
		this.posicionY = posicionY;
	}

	public int getAncho()
	{
		return ancho;
	}

	public void setAncho(int ancho)
	{
		this.ancho = ancho;
	}

	public int getAlto()
	{
		return alto;
	}

	public void setAlto(int alto)
	{
		this.alto = alto;
	}

	public boolean isEscogido()
	{
		return escogido;
	}

	public void setEscogido(boolean escogido)
	{
		this.escogido = escogido;
	}

	public boolean isPresionado()
	{
		return presionado;
	}

	public void setPresionado(boolean presionado)
	{
		this.presionado = presionado;
	}

	public boolean isSobrepasado()
	{
		return sobrepasado;
	}

	public void setSobrepasado(boolean sobrepasado)
	{
		this.sobrepasado = sobrepasado;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isSombreado()
	{
		return sombreado;
	}

	public void setSombreado(boolean sombreado)
	{
		this.sombreado = sombreado;
	}

	public boolean isCortoneado()
	{
		return cortoneado;
	}

	public void setCortoneado(boolean cortoneado)
	{
		this.cortoneado = cortoneado;
	}

	public Color getColorDeRelleno()
	{
		return colorDeRelleno;
	}

	public void setColorDeRelleno(Color colorDeRelleno)
	{
		this.colorDeRelleno = colorDeRelleno;
	}

	public Color getColorDeContorno()
	{
		return colorDeContorno;
	}

	public void setColorDeContorno(Color colorDeContorno)
	{
		this.colorDeContorno = colorDeContorno;
	}

	public Object getElementoVisualEnElQueEstaContenido()
	{
		return elementoVisualEnElQueEstaContenido;
	}

	public void setElementoVisualEnElQueEstaContenido(Object contenedor)
	{
		elementoVisualEnElQueEstaContenido = contenedor;
	}

	/**
	 * Color de SWT hecho con uno de LandF; quien lo pide lo libera.
	 */
	protected static org.eclipse.swt.graphics.Color crearColor(Color c)
	{
		// AGrafo.dibujar and Arco.dibujar dispose theirs right after painting.
		return new org.eclipse.swt.graphics.Color(null, c.r, c.g, c.b);
	}
}
