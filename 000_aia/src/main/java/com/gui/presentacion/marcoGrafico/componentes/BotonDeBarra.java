package com.gui.presentacion.marcoGrafico.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Un boton de la barra de un marco de trabajo.
 */
public class BotonDeBarra
{
	ToolItem item;

	public BotonDeBarra(ToolBar barra, Image imagen, String tooltip, Listener accion)
	{
		item = new ToolItem(barra, SWT.PUSH);
		rotular(item, imagen, tooltip);
		item.addListener(SWT.Selection, accion);
	}

	/**
	 * Pone en el item su imagen, o su nombre si no tiene una que se vea, y su tooltip.
	 */
	public static void rotular(ToolItem item, Image imagen, String tooltip)
	{
		if (seVe(imagen))
			item.setImage(imagen);
		else
			item.setText(tooltip);
		item.setToolTipText(tooltip);
	}

	static boolean seVe(Image imagen)
	{
		if (imagen == null)
			return false;
		ImageData datos = imagen.getImageData();
		for (int y = 0; y < datos.height; y++)
			for (int x = 0; x < datos.width; x++)
				if (datos.getAlpha(x, y) != 0)
					return true;
		return false;
	}

	public ToolItem getItem()
	{
		return item;
	}

	public void setHabilitado(boolean habilitado)
	{
		if (!item.isDisposed())
			item.setEnabled(habilitado);
	}
}
