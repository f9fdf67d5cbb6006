/*
 * Draws a percentage bar into an offscreen image and shows it from a paint listener. dibujar
 * paints the progress color and cerrar paints the failure color. Both hand the new image to
 * mostrar, which disposes the previous one and asks for a repaint. muestras must not be zero,
 * because both divide by it.
 */
package com.admin.entrada;

import static com.garronor.LandF.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class Progreso
{
	Composite barra;
	int muestras;
	Image imagen;
	int avance;
	/**
	 * Fallback font used when no font is passed; it is disposed together with the bar.
	 */
	Font fuente=new Font(null,"Tahoma",8,SWT.FLAT);
	
	public Progreso(Composite s,int muestras)
	{
		barra=new Composite(s,SWT.SHADOW_NONE);
		barra.setBackground(SWT_COLOR_DE_BARRA_DE_PROGRESO_FONDO);
		GridData gd=new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint=16;
		gd.horizontalSpan=4;
		barra.setLayoutData(gd);
		// GTK shows only what is drawn in a paint event: the bar paints its last image there.
		barra.addPaintListener(e->{if(imagen!=null)e.gc.drawImage(imagen,0,0);});
		barra.addDisposeListener(e->{if(imagen!=null)imagen.dispose();fuente.dispose();});
		this.muestras=muestras;
	}
	
	public void dibujar(int avance)
	{
		dibujar(avance,null);
	}
				
	/**
	 * Example: avance=3, muestras=8 gives 37 percent by integer division, and a 200 pixel bar
	 * fills 74 pixels. The label is centred horizontally.
	 */
	public void dibujar(int avance,Font fuente)
	{
		Image image=new Image(null,barra.getBounds());
		GC buffer=new GC(image);
		int porcentaje=(100*avance)/muestras;
		int ancho=Math.round((float)porcentaje/100*barra.getSize().x);
		buffer.setBackground(SWT_COLOR_DE_BARRA_DE_PROGRESO_FONDO);
		buffer.fillRectangle(1,1,barra.getSize().x,14);
		buffer.setBackground(SWT_COLOR_DE_BARRA_DE_PROGRESO_AVANCE);
		buffer.fillRectangle(1,1,ancho,14);
		buffer.setFont(fuente!=null?fuente:this.fuente);
		buffer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		buffer.drawString(porcentaje+"%",(barra.getSize().x-buffer.textExtent(porcentaje+"%").x)/2,2,true);
		buffer.dispose();
		mostrar(image);
	}
	
	public void cerrar(int avance)
	{
		cerrar(avance,null);
	}

	/**
	 * Same drawing as dibujar but filled with the failure color, so the bar stays at the point
	 * where loading stopped.
	 */
	public void cerrar(int avance,Font fuente)
	{
		Image image=new Image(null,barra.getBounds());
		GC buffer=new GC(image);
		int porcentaje=(100*avance)/muestras;
		int ancho=Math.round((float)porcentaje/100*barra.getSize().x);
		buffer.setBackground(SWT_COLOR_DE_BARRA_DE_PROGRESO_FONDO);
		buffer.fillRectangle(1,1,barra.getSize().x,14);
		buffer.setBackground(SWT_COLOR_DE_BARRA_DE_PROGRESO_FALLIDO);
		buffer.fillRectangle(1,1,ancho,14);
		buffer.setFont(fuente!=null?fuente:this.fuente);
		buffer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		buffer.drawString(porcentaje+"%",(barra.getSize().x-buffer.textExtent(porcentaje+"%").x)/2,2,true);
		buffer.dispose();
		mostrar(image);
	}

	/**
	 * Disposing the old image releases its native resources, and redraw fires the paint listener
	 * that copies the new image to the bar.
	 */
	private void mostrar(Image image)
	{
		if(imagen!=null)imagen.dispose();
		imagen=image;
		barra.redraw();
	}
}
