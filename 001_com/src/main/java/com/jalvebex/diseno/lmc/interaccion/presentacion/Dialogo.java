/*
 * Base for modal SWT dialogs: a subclass fills the parent shell in diseñar, then open sizes and
 * centres it, raises it through Win32 calls and pumps events until it is disposed.
 */
package com.jalvebex.diseno.lmc.interaccion.presentacion;

import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class Dialogo extends Dialog {
	public static ResourceBundle etiquetas;//idioma seleccionado al usuario
	
	public Dialogo(Shell parent, int estilo) {
		super(parent, estilo);
	};
	
	protected abstract void diseñar(Shell shell);
	
	public Object open(){
		Shell shell=getParent();
		diseñar(shell);
		// The size is fixed after diseñar runs, so it replaces any size diseñar gave; for example,
		// a 1920x1080 display centres the shell at (835, 490).
		shell.setSize(250,100);
		Display display=shell.getDisplay();
		Rectangle shellBounds=display.getBounds();
		Point dialogSize=shell.getSize();
		shell.setLocation(shellBounds.x+(shellBounds.width-dialogSize.x)/2,shellBounds.y+(shellBounds.height-dialogSize.y)/2);
		shell.open();
		OS.BringWindowToTop(shell.handle);
		OS.SetFocus(shell.handle);
		while(!shell.isDisposed()){ 
			if(!display.readAndDispatch()){ 
				display.sleep();
			} 
		} 
		return null;
	}

	protected String getStr(String cad) {
		return etiquetas.getString(cad);
	}

	protected void montarEtiquetas(String idioma) {
		// Only the first call loads the bundle, so later calls keep that locale whatever idioma
		// they pass.
		if(etiquetas==null){
			Locale l;
			if(idioma.equals("español"))
				l = new Locale("es", "ES");
			else
				l = new Locale("en", "US");
			etiquetas = ResourceBundle.getBundle("com.jalvebex.diseno.lmc.interaccion.repositorio.archivos.etiquetas", l, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
		}
	}
}
