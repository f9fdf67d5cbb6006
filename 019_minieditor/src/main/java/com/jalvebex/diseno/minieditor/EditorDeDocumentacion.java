/*
 * A text widget that fills its grid cell and, after every change to its content, restyles all of
 * its text in one comment color on a white background. Both colors are created on the first
 * non-empty edit, shared by later edits and freed when the widget is disposed.
 */
package com.jalvebex.diseno.minieditor;

import com.garronor.LandF;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class EditorDeDocumentacion extends StyledText
{	
	private Color colorDeDocumentacion;
	private Color colorDeFondo;
	
	public EditorDeDocumentacion(Composite padre, int estilo, StringBuffer documentacion)
	{
		super(padre, estilo);
		
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		setLayoutData(data);
		
		addModifyListener(new ModifyListener () 
				{
					public void modifyText(ModifyEvent e) 
					{
						definirDocumentacion();
					}
				});
		// The listener is added before the initial text is set, so the starting documentation is
		// already styled.
		setText(documentacion.toString());
	}
	
	private void definirDocumentacion()
	{
		String lineaDeTexto = getText();
		// Empty text gets no style and creates no colors.
		if(lineaDeTexto.length()>0)
		{
			// The colors and their dispose listener are created only once per widget.
			if(colorDeDocumentacion == null)
			{
				colorDeDocumentacion = new Color(null, LandF.COLOR_DE_COMENTARIO.r, LandF.COLOR_DE_COMENTARIO.g, LandF.COLOR_DE_COMENTARIO.b);
				colorDeFondo = new Color(null, 255,255,255);
				
				addDisposeListener(new DisposeListener(){
						public void widgetDisposed(DisposeEvent e)
						{
							colorDeDocumentacion.dispose();
							colorDeFondo.dispose();
						}
						});
			}
			// A single range from offset 0 over the full length covers every character; 12
			// characters give range 0 to 12.
			StyleRange estilo = new StyleRange(0, lineaDeTexto.length(), colorDeDocumentacion, colorDeFondo, SWT.NORMAL);
			setStyleRange(estilo);
			
		}
	}
}
