/*
 * Use case drawn as a filled ellipse around its name, which may span several lines split on
 * newlines. dibujar first calls medir to size the ellipse from the text and the font. It then
 * paints the outline through dibujarElipse and writes the lines one below another in the chosen
 * alignment. Subclasses change the label through getLineasDelNombre and the outline through
 * dibujarElipse. The tracer link and the extension points are only held here.
 */
package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Caso de uso: una elipse con su nombre (que puede tener varias lineas) alineado a la izquierda
 * (1), al centro (2) o a la derecha (3). Su trazador lo lleva al diagrama que lo realiza.
 */
public class CasoDeUso extends AClasificador implements IContenedorDeTrazadorRastreador
{
	static final long serialVersionUID = 1705197201;

	protected ITrazadorRastreador trazadorRastreador;

	public CasoDeUso()
	{
		nombreSimple = "CasoDeUso";
	}

	public ITrazadorRastreador getTrazadorRastreador()
	{
		return trazadorRastreador;
	}

	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador)
	{
		this.trazadorRastreador = trazadorRastreador;
	}

	/**
	 * Los puntos de extension del caso de uso, donde otros casos lo extienden.
	 */
	protected List<String> puntosDeExtension = new ArrayList<String>();

	public List<String> getPuntosDeExtension()
	{
		return puntosDeExtension;
	}

	protected String[] getLineasDelNombre()
	{
		// String.split drops trailing empty strings, so a final newline adds no blank line.
		return nombreSimple.split("\n");
	}

	/**
	 * Width in pixels of the widest line. It serves both for sizing and for the left and right
	 * alignment of the block.
	 */
	protected int anchoDeTexto(GC gc)
	{
		int anchoDeTexto = 0;
		for (String s : getLineasDelNombre())
			anchoDeTexto = Math.max(anchoDeTexto, gc.textExtent(s).x);
		return anchoDeTexto;
	}

	/**
	 * La elipse rodea su nombre con holgura.
	 */
	protected void medir(GC gc)
	{
		int altoDeLinea = gc.getFontMetrics().getHeight();
		// 1.5 times the widest line plus four margins, but not below ANCHO_MINIMO; text 100 wide
		// gives 150 + 4*MARGEN.
		ancho = Math.max(ANCHO_MINIMO, anchoDeTexto(gc) * 3 / 2 + 4 * MARGEN);
		// 1.5 line heights per line plus four margins, at least 40.
		alto = Math.max(40, getLineasDelNombre().length * altoDeLinea * 3 / 2 + 4 * MARGEN);
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		medir(pintor);
		String[] lineas = getLineasDelNombre();
		int altoDeLinea = pintor.getFontMetrics().getHeight(), anchoDeTexto = anchoDeTexto(pintor);
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno);
		Color contorno = crearColor(colorDeContorno);
		pintor.setBackground(relleno);
		pintor.setForeground(contorno);
		dibujarElipse(pintor);
		pintor.setForeground(cfa);
		int alineacion = getNombreEnLineaDeTexto().getAlineacion();
		// Starting Y that centres the whole block of lines vertically.
		int y = posicionY + (alto - lineas.length * altoDeLinea) / 2;
		for (String s : lineas)
		{
			Point t = pintor.textExtent(s);
			// Alignment 1 puts every line at the left edge of a block as wide as the widest line,
			// 3 right-aligns each line within that block, and any other value centres each line on
			// its own. With a box of 200, a block of 100 and a line of 60, the x offsets are 50,
			// 90 and 70.
			int x = alineacion == 1 ? posicionX + (ancho - anchoDeTexto) / 2
					: alineacion == 3 ? posicionX + (ancho + anchoDeTexto) / 2 - t.x : posicionX + (ancho - t.x) / 2;
			pintor.drawText(s, x, y, true);
			y += altoDeLinea;
		}
		// Background is restored before the fill colour it held is disposed; the foreground was
		// already set back before the text.
		pintor.setBackground(cba);
		relleno.dispose();
		contorno.dispose();
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		else if (sobrepasado)
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
	}

	protected void dibujarElipse(GC gc)
	{
		gc.fillOval(posicionX, posicionY, ancho, alto);
		gc.drawOval(posicionX, posicionY, ancho, alto);
	}
}
