package com.jalvebex.navegador;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Places the browser inside a Forms section whose title bar shows a title, and whose description
 * shows an "Externo" checkbox, a text and an image. The no-argument constructor builds nothing;
 * armar or cargar must be called first.
 */
public  class NavegadorConSeccion extends Navegador {
	/**
	 * Created on the default display as soon as the object is constructed.
	 */
	FormToolkit ft = new FormToolkit(Display.getDefault());
	Section SPropiedad;
	Composite CPropiedad;
	Composite CDescripcion;
	Label LImagen;
	Label LDescripcion;
	Button BExterno;
	
	/**
	 * Metodo constructor
	 *
	 */
	public NavegadorConSeccion() {
	}

	/**
	 * Metodo constructor 
	 * @param padre Composite padre de la clase.
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser. 
	 */
	public NavegadorConSeccion(Composite padre, int opciones) {
		super(padre, opciones);
	}

	/**
	 * Metodo constructor  
	 * @param padre Composite padre de la clase.
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser.
	 * @param direccionDeInicio direccion inicial a presentar en el
	 *         navegador.
	 */
	public NavegadorConSeccion(Composite padre, int opciones, String direccionDeInicio){		
		super(padre, opciones, direccionDeInicio);
	}
	
	/**
	 * Identifica la selección del boton 'Externo'.
	 * @return Booleno indicando que se elijio el boton de seleccion o no.
	 */
	public boolean esExterno(){
		return BExterno.getSelection();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.jalvebex.navegador.Navegador#cargarURL(java.lang.String, java.lang.String[], org.eclipse.swt.graphics.Image)
	 */
	public void cargarURL(String url, String[] tituloDescripcion, Image imagen){
		// When "Externo" is checked, an existing local file is opened with the desktop's default
		// application and any other url with the default browser, and an IOException is only printed.
		if(BExterno.getSelection()){
			try {
				File archivo = new File(url);
				if(archivo.exists())
					Desktop.getDesktop().open(archivo);
				else
					Desktop.getDesktop().browse(new URI(url));
			} catch (IOException e) {			
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}else{
			// Index 0 is the section title and index 1 the description; null clears both.
			if(tituloDescripcion!=null){
				SPropiedad.setText(tituloDescripcion[0]);
				LDescripcion.setText(tituloDescripcion[1]);	
			}else{
				SPropiedad.setText("");
				LDescripcion.setText("");	
			}		
			LImagen.setImage(imagen);
			CDescripcion.layout();
			// A null url loads a blank page.
			browser.setUrl(url!=null?url:"about:blank"); //$NON-NLS-1$
		}		
	}
	
	
	private void crearContenio(final Composite s, String[] tituloDescripcion, Image imagen) {
		s.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				ft.dispose();
			}
		});
		SPropiedad = ft.createSection (s, Section.TITLE_BAR);
		SPropiedad.setLayoutData (new GridData (GridData.FILL_BOTH)); 
		CPropiedad = ft.createComposite(SPropiedad);
		CPropiedad.setLayout(new GridLayout());    	
		SPropiedad.setClient(CPropiedad);    	
		// tituloDescripcion must hold at least two elements here, and null is not accepted.
		SPropiedad.setText(tituloDescripcion[0]);
		CDescripcion = ft.createComposite (SPropiedad, SWT.FLAT);
		CDescripcion.setLayoutData(new GridData(GridData.FILL_BOTH));
		CDescripcion.setLayout(new GridLayout(3, false));
		// The description control holds the checkbox, description and image, one per column.
		SPropiedad.setDescriptionControl(CDescripcion);
		BExterno = ft.createButton(CDescripcion, idioma.getString("Externo"), SWT.CHECK); // $NON-NLS-1$   
		BExterno.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING));
		LDescripcion = ft.createLabel(CDescripcion, tituloDescripcion[1], SWT.FLAT);     	
		LDescripcion.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_END));
		LImagen = ft.createLabel(CDescripcion, "", SWT.FLAT); // $NON-NLS-1$  
		if(imagen!=null)
			LImagen.setImage(imagen);
		LImagen.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
	}
	
	/**
	 * Arma el navegador con seccion 
	 * @param c Composite parent del ventana.
	 * @param tituloDescripcionDireccion arreglo de String con el titulo, la descripcion a mostrar en la seccion y la direccion de inicio.
	 * @param imagen imagen a mostrar en la seccion.
	 */	
	public void armar(Composite c, String[] tituloDescripcionDireccion, Image imagen){
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout();
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		c.setLayout(gl);
		crearContenio(c, tituloDescripcionDireccion, imagen);
		// The browser composite goes inside the section's client, so the browser appears within
		// the section.
		Composite cn = new Composite(CPropiedad, SWT.NONE);
		cn.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Index 2 is the start address; null falls back to the home property.
		crear(cn, SWT.FLAT, tituloDescripcionDireccion[2]);
	}
	
	/**
	 * Carga el navegador con seccion en una ventana
	 * @param sb StringBuffer que contiene el texto HTML.
	 * @param tituloDescripcion arreglo de String con el descripcion a mostrar en la seccion.
	 * @param imagen imagen a mostrar en la seccion.
	 */
	public Shell cargar(StringBuffer sb, String[] tituloDescripcion, Image imagen){
		Shell s = new Shell();
		s.setLayout(new GridLayout());
		crearContenio(s, tituloDescripcion, imagen);
		Composite cn = new Composite(CPropiedad, SWT.NONE);
		cn.setLayoutData(new GridData(GridData.FILL_BOTH));
		crear(cn, SWT.FLAT, "www.inicio.example");	
		// The HTML in sb replaces the start page.
		browser.setText(sb.toString());
		s.setSize(590,420);
		s.layout();
		s.open();
		return s;
	}
	
	/**
	 * Demo entry point that runs the SWT event loop until the shell is closed.
	 */
	public static void main(String[] cad){
		Shell s = 
			new NavegadorConSeccion().cargar(
				new StringBuffer("www.google.com"), 
				new String[]{"", ""}, 
				null);
		while(!s.isDisposed()){
			if(!s.getDisplay().readAndDispatch())
				s.getDisplay().sleep();
		}
	}		
}
