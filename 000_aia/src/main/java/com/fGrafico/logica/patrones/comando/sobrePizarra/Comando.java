package com.fGrafico.logica.patrones.comando.sobrePizarra;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Una orden con nombre sobre los nodos escogidos de una pizarra: alinearlos o centrarlos en
 * columna (verticalmente) o en fila (horizontalmente), copiar la imagen del area del selector
 * (hacerToma) o guardarla en un archivo PNG (generarImagen).
 */
public class Comando implements ComandoSobrePizarra
{
	public static final int MARGEN_DE_IMAGEN = 10;

	protected Pizarra pizarra;
	protected String accion;

	public Comando(Pizarra pizarra, String accion)
	{
		this.pizarra = pizarra;
		this.accion = accion;
	}

	public void ejecutar()
	{
		List<AGrafo> grafos = getGrafosEscogidos();
		if (grafos.isEmpty())
			return;
		switch (accion)
		{
		case "alinearVerticalmente":
		case "centrarVerticalmente":
		case "alinearHorizontalmente":
		case "centrarHorizontalmente":
			ordenar(grafos);
			pizarra.hilador.correrHilado();
			pizarra.actualizar();
			pizarra.cambiado();
			break;
		case "hacerToma":
			Image toma = tomar(grafos);
			Clipboard portapapeles = new Clipboard(pizarra.getComposite().getDisplay());
			portapapeles.setContents(new Object[]{toma.getImageData()}, new Transfer[]{ImageTransfer.getInstance()});
			portapapeles.dispose();
			toma.dispose();
			break;
		case "generarImagen":
			FileDialog dialogo = new FileDialog(pizarra.getComposite().getShell(), SWT.SAVE);
			dialogo.setFilterExtensions(new String[]{"*.png"});
			String archivo = dialogo.open();
			if (archivo != null)
			{
				Image imagen = tomar(grafos);
				ImageLoader cargador = new ImageLoader();
				cargador.data = new ImageData[]{imagen.getImageData()};
				cargador.save(archivo.endsWith(".png") ? archivo : archivo + ".png", SWT.IMAGE_PNG);
				imagen.dispose();
			}
			break;
		}
	}

	List<AGrafo> getGrafosEscogidos()
	{
		List<AGrafo> grafos = new ArrayList<AGrafo>();
		for (Nodo n : pizarra.getNodos())
			if (n.getGrafo() != null && n.getGrafo().isEscogido() && n.getGrafo().isVisible())
				grafos.add(n.getGrafo());
		return grafos;
	}

	/**
	 * En columna: todos a la izquierda del primero, o con su centro en x. En fila: todos arriba
	 * como el primero, o con su centro en y. El primero es el de mas arriba (columna) o el de mas a
	 * la izquierda (fila).
	 */
	void ordenar(List<AGrafo> grafos)
	{
		boolean enColumna = accion.endsWith("Verticalmente");
		AGrafo guia = grafos.get(0);
		for (AGrafo g : grafos)
			if (enColumna ? g.posicionY < guia.posicionY : g.posicionX < guia.posicionX)
				guia = g;
		for (AGrafo g : grafos)
		{
			if (accion.startsWith("alinear"))
			{
				if (enColumna)
					g.posicionX = guia.posicionX;
				else
					g.posicionY = guia.posicionY;
			} else
			{
				if (enColumna)
					g.posicionX = guia.posicionX + (guia.ancho - g.ancho) / 2;
				else
					g.posicionY = guia.posicionY + (guia.alto - g.alto) / 2;
			}
		}
	}

	/**
	 * La imagen de los nodos y arcos de la pizarra en el area del selector; sin selector, en el
	 * rectangulo que cubre los grafos, con un margen.
	 */
	Image tomar(List<AGrafo> grafos)
	{
		ADibujo selector = pizarra.getSelector();
		Rectangle area = null;
		if (selector != null && selector.ancho > 0 && selector.alto > 0)
			area = new Rectangle(selector.posicionX, selector.posicionY, selector.ancho, selector.alto);
		else
		{
			for (AGrafo g : grafos)
			{
				Rectangle r = new Rectangle(g.posicionX, g.posicionY, g.ancho + 1, g.alto + 1);
				area = area == null ? r : area.union(r);
			}
			area.x -= MARGEN_DE_IMAGEN;
			area.y -= MARGEN_DE_IMAGEN;
			area.width += 2 * MARGEN_DE_IMAGEN;
			area.height += 2 * MARGEN_DE_IMAGEN;
		}
		Image imagen = new Image(pizarra.getComposite().getDisplay(), area.width, area.height);
		GC gc = new GC(imagen);
		gc.setBackground(pizarra.getComposite().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gc.fillRectangle(0, 0, area.width, area.height);
		org.eclipse.swt.graphics.Transform t = new org.eclipse.swt.graphics.Transform(gc.getDevice());
		t.translate(-area.x, -area.y);
		gc.setTransform(t);
		pizarra.dibujarModelo(gc);
		t.dispose();
		gc.dispose();
		return imagen;
	}
}
