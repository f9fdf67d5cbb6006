package com.aia.logica.api;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Elemento que se conecta a una barra o a un menu del programa: un boton por cada imagen, con su
 * tooltip; al pulsarlo se llama accion con la barra (o el menu) que lo tiene.
 */
public interface IConectable
{
	String[] getCategorias();

	String[] getToolTips();

	Image[] getImagenes();

	void accion(ToolBar barra);

	void accion(Menu menu);

	/**
	 * Un solo boton de marcar, con la imagen y el tooltip de su ultima categoria, que llama
	 * accion(barra).
	 */
	default ToolItem montarItem(ToolBar barra)
	{
		int i = getCategorias().length - 1;
		Image[] imagenes = getImagenes();
		String[] tips = getToolTips();
		ToolItem item = new ToolItem(barra, SWT.CHECK);
		item.setImage(imagenes != null && i < imagenes.length ? imagenes[i] : null);
		item.setToolTipText(tips != null && i < tips.length ? tips[i] : getCategorias()[i]);
		if (item.getImage() == null)
			item.setText(getCategorias()[i]);
		item.addListener(SWT.Selection, e -> accion(barra));
		return item;
	}
}
