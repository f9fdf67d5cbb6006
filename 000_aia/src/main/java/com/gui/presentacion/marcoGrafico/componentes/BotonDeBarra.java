package com.gui.presentacion.marcoGrafico.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
		item.setImage(imagen);
		if (imagen == null)
			item.setText(tooltip);
		item.setToolTipText(tooltip);
		item.addListener(SWT.Selection, accion);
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
