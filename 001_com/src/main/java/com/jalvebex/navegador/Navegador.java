package com.jalvebex.navegador;

import com.prilelio.Ini;
import com.prilelio.Preferencias;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Builds a toolbar, address combo, animated canvas, browser and status bar inside padre, and
 * disposes its images when padre is disposed.
 */
public abstract class Navegador {
	public static ResourceBundle idioma = Ini
		.getRecursoDelIdioma(
			"com.jalvebex.navegador.idioma",
			Navegador.class);
	Browser browser;
	Canvas canvas;
	int indice;
	Image[] imagenes;
	boolean espera;
	ToolBar barra;
	List imagenesDeComandos;
	
	ToolItem itemAtras;
	ToolItem itemAdelante;
	ToolItem itemPare;
	ToolItem itemRefrescar; 
	ToolItem itemIr;
	
	Label estatus;
	ProgressBar barraDeProgreso;
	CCombo textoDeDireccion;
	String[] comandos = null;
	/**
	 * Indices into comandos; their order must match the label arrays built in crear.
	 */
	int BACK = 0, FORWARD = 1, STOP = 2, REFRESH = 3, GO = 4;

	/**
	 * Animation frames shown on the canvas, cycled in this order while a page loads.
	 */
	final static String[] nombresDeImagnes = { 
      "coloso00.png", //$NON-NLS-1$
			"coloso11.png", //$NON-NLS-1$
			"coloso22.png", //$NON-NLS-1$
			"coloso33.png", //$NON-NLS-1$
			"coloso44.png", //$NON-NLS-1$
			"coloso55.png", //$NON-NLS-1$
			"coloso66.png", //$NON-NLS-1$
			"coloso77.png"}; //$NON-NLS-1$
	Ini ini;
	String direccionDeInicio;
	/**
	 * Metodo constructor
	 *
	 */
	public Navegador() {
	}

	/**
	 * Metodo constructor 
	 * @param padre Composite padre de la clase.
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser. 
	 */
	public Navegador(Composite padre, int opciones) {
		this(padre, opciones, null);
	}

	/**
	 * Metodo constructor  
	 * @param padre Composite padre de la clase.
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser.
	 * @param direccionDeInicio direccion inicial a presentar en el
	 *         navegador.
	 */
	public Navegador(Composite padre, int opciones, String direccionDeInicio) {
		crear(padre, opciones, direccionDeInicio);
	}

	/**
	 * Crea la el navegador. 
	 * @param padre Composite padre de la clase.
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser.
	 * @param direccionDeInicio
	 */
	protected void crear(Composite padre, int opciones, String direccionDeInicio) {
		this.ini = new Ini();
		// A null start address falls back to the "homeDelNavegador" property.
		this.direccionDeInicio = 
			direccionDeInicio != null 
				? direccionDeInicio
				:ini.getValorDeLaPropiedad("homeDelNavegador");
				// Labels are tooltips only and keep the back, forward, stop, refresh, go order of
				// the index constants.
				comandos = new String[]{"back", "forward", "stop", "refresh", "go"};
				if(Preferencias.isEspanol())    	
					comandos = new String[]{"atras", "adelante", "parar", "refrescar", "ir"};
				imagenesDeComandos = new ArrayList();
		// Frames and the icon list must exist before armarUI, since the canvas reads imagenes[0]
		// and setearItem adds to imagenesDeComandos.
		cargarImagnes();
		padre.addDisposeListener(new DisposeListener() {
		          public void widgetDisposed(DisposeEvent evento) {
		          	liberar();};});
		armarUI(padre, opciones);	
	}
	
	public Browser getBrowser(){
		return browser;
	}

	/**
	 * Pone a la escucha el elemento comando Go de la barra de comando
	 *
	 */
	private void armarListenerDeComandoGo() {
		itemIr.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				cargarURL(textoDeDireccion.getText(), null, null);
			}
		});
	}
	
	/**
	 * Pone a la escucha los elementos comandos de un Browser
	 */
	private void armarListenerDeComandos() {
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				try {					
					// The item's "comando" data names a no-argument Browser method, such as
					// "back"; any exception from lookup or invocation is swallowed, so the click
					// does nothing.
					Method metodo = 
						Browser.class.getMethod(
								(String)((ToolItem)event.widget).getData("comando"), 
								(Class[])null);
					metodo.invoke(browser, (Object[])null);
				} catch (Exception e) {
				}					
			}
		};
		itemAtras.addListener(SWT.Selection, listener);
		itemAdelante.addListener(SWT.Selection, listener);
		itemPare.addListener(SWT.Selection, listener);
		itemRefrescar.addListener(SWT.Selection, listener);		
	}
	
	/**
	 * Carga la URLl, el titulo del navegador y la imagen 
	 * @param url URL que se va a cargar
	 * @param tituloDescripcion titulo correspondiente a la url que se va a cargar.
	 * @param imagen imagen que sera asignada al Label correspodiente a la imagen.
	 */
	public void cargarURL(String url, String[] tituloDescripcion, Image imagen) {
		browser.setUrl(url);
		llenarCombo(url);
	}
	
	/**
	 * Crea el canvas animado
	 * @param padre parent del canvas
	 */
	private void armarCanvasDeImagenEnMovimiento(Composite padre) {
		canvas = new Canvas(padre, SWT.FLAT);
		GridData data = new GridData();
		data = new GridData();
		data.widthHint = 16;
		data.heightHint = 16;
		canvas.setLayoutData(data);
		canvas.setToolTipText(
			this.ini.getValorDeLaPropiedad("homeDelNavegador"));
		// The first frame's bounds are the source rectangle for every frame, scaled to the canvas
		// size.
		final Rectangle r = imagenes[0].getBounds();
		canvas.addListener(SWT.Paint, new Listener() {
			public void handleEvent(Event e) {
				Point p = ((Canvas) e.widget).getSize();
				e.gc.drawImage(imagenes[indice], 0, 0, r.width, r.height,
					0, 0, p.x, p.y);
			}
		});
		canvas.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event e) {
				cargarURL(
					ini.getValorDeLaPropiedad("homeDelNavegador"), 
					null, 
					null);
			}
		});
		final Display display = padre.getDisplay();
		// Reschedules itself every 100 ms until the canvas is disposed; frames advance only while
		// espera is set, wrapping from 7 back to 0.
		display.asyncExec(new Runnable() {
			public void run() {
				if (canvas.isDisposed())
					return;
				if (espera) {
					indice++;
					if (indice == imagenes.length)
						indice = 0;
					canvas.redraw();
				}
				display.timerExec(100, this);
			}
		});
	}
	
	/**
	 * Crea un item de un toolbar
	 * @param texto texto[0] es el ToolTipText del item y texto[1] el nombre del comando y de su imagen.
	 * @param barra La barra a la que corresponden los items.
	 * @return Item para un toolbar.
	 */
	private ToolItem setearItem(String[] texto, ToolBar barra){
		ToolItem item = new ToolItem(barra, SWT.PUSH);  					
		// Read back by the reflective listener as the Browser method name.
		item.setData("comando", texto[1]);
		// The icon is looked up relative to the runtime class, and kept so liberar can dispose it.
		Image i = cargarImagen(getClass(), texto[1] + ".png");
		imagenesDeComandos.add(i);
		item.setImage(i);
		item.setToolTipText(texto[0]);
		return item;
	}
	
	/**
	 * Crea la barra de comando
	 * @param padre parent de la barra de comando
	 */
	private void armarBarra(Composite padre) {
		ToolBar barra = new ToolBar(padre, SWT.FLAT);
		// The tooltip is localized, but the command name is always the English method name.
		itemAtras = setearItem(new String[]{comandos[BACK], "back"}, barra);
		itemAdelante = setearItem(new String[]{comandos[FORWARD], "forward"}, barra);
		itemPare = setearItem(new String[]{comandos[STOP], "stop"}, barra);
		itemRefrescar = setearItem(new String[]{comandos[REFRESH], "refresh"}, barra);
		armarListenerDeComandos();
	}
	
	private void armarBarraParaGo(Composite padre) {
		ToolBar barra = new ToolBar(padre, SWT.FLAT);
		itemIr = setearItem(new String[]{comandos[GO], "go"}, barra);		
		armarListenerDeComandoGo();
	}

	/**
	 * Llena el combo para cargar la pagina ingresada en direcction
	 * @param s pagina
	 */
	private void llenarCombo(String s) {
		// At most five entries, the newest at the top: once five exist, the oldest is removed.
		if (textoDeDireccion.getItemCount() < 5) {
			textoDeDireccion.add(s, 0);
		} else {
			textoDeDireccion.add(s, 0);
			textoDeDireccion.remove(5);
		}
	}
	
	/**
	 * Crea el campo de direccion.
	 * @param padre parent del campo
	 */
	private void armarTextoDeDireccion(Composite padre) {
		textoDeDireccion = new CCombo(padre, SWT.BORDER);
		textoDeDireccion.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {			
				cargarURL(textoDeDireccion.getText(), null, null);					
			}
		});
		textoDeDireccion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
	
	/**
	 * Crea el gridlayout
	 */
	private GridLayout obtenerGridLayout() {
		GridLayout gridLayout = new GridLayout();
		// Nine columns so the status label, spanning 2, and the progress bar, spanning 7, fill one
		// row.
		gridLayout.numColumns = 9;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		return gridLayout;
	}

	/**
	 *  Crea la barra del progreso y el estatus
	 */
	private void armarBarraDeProgreso (Composite padre) {
		Composite padresito = new Composite (padre, SWT.FLAT);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 20;
		padresito.setLayoutData(data);
		padresito.setLayout(obtenerGridLayout());
		estatus = new Label(padresito, SWT.NONE);
		estatus.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		barraDeProgreso = new ProgressBar(padresito, SWT.NONE);
		barraDeProgreso.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 7, 1));
		browser.addStatusTextListener(new org.eclipse.swt.browser.StatusTextListener() {
			public void changed(org.eclipse.swt.browser.StatusTextEvent event) {
				estatus.setText(event.text);
			}
		});
	}
	
	/**
	 * Pone a la escucha la barra de progreso e iniciara la imagen animada
	 *
	 */
	private void armarEscuchaDeProgreso() {
		browser.addProgressListener(new org.eclipse.swt.browser.ProgressListener() {
			public void changed(org.eclipse.swt.browser.ProgressEvent event) {
				// Skipping a zero total avoids division by zero.
				if (event.total == 0)
					return;
				// Percentage for the bar, for example current 30 of total 120 gives 25.
				int ratio = event.current * 100 / event.total;
				if (barraDeProgreso != null) {
					barraDeProgreso.setSelection(ratio);
				}
				// The animation runs only while loading is incomplete.
				espera = event.current != event.total;
				if (!espera) {
					indice = 0;
					if (canvas != null)
						canvas.redraw();
				}
			}

			public void completed (org.eclipse.swt.browser.ProgressEvent event) {
				if (barraDeProgreso != null) {
					barraDeProgreso.setSelection(0);
				}
				espera = false;
				indice = 0;
				if (canvas != null) {
					// History buttons are refreshed only on completion, and only when the canvas
					// exists.
					itemAtras.setEnabled(browser.isBackEnabled());
					itemAdelante.setEnabled(browser.isForwardEnabled());
					canvas.redraw();
				}
			}
		});
	}

	/**
	 * Actualiza el campo de direccion al cambiar la localizacion
	 *
	 */
	private void armarEscuchaDeLocalizacion() {
		browser.addLocationListener(new org.eclipse.swt.browser.LocationAdapter() {
      public void changed(org.eclipse.swt.browser.LocationEvent event) {
				// Any location change restarts the animation; only top-frame changes update the
				// address field.
				espera = true;
				if (event.top && textoDeDireccion != null)
					textoDeDireccion.setText(event.location);
			}
		});
	}

	/**
	 * Pone el titulo de la pagina en la ventana del browser
	 *
	 */
	private void armarEscuchaDelTitulo() {
		browser.addTitleListener(new org.eclipse.swt.browser.TitleListener() {
			public void changed(org.eclipse.swt.browser.TitleEvent event) {
				// The page title becomes the text of the shell containing the browser.
				browser.getShell().setText(event.title);
			}
		});
	}
	
	/**
	 * Crea el browser
	 * @param padre parent del browser
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser.
	 */
	private void armarBrowser(Composite padre, int opciones) {
		browser = new Browser(padre, opciones);
		browser.setUrl(direccionDeInicio);
		browser.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The history items must already exist, so the command bar is built before the browser.
		itemAtras.setEnabled(browser.isBackEnabled());
		itemAdelante.setEnabled(browser.isForwardEnabled());
	}
	
	/**
	 * Crea el panel de comandos
	 * @param padre parent del panel de comandos.
	 */
	private void armarBarraDeComandos(Composite padre){
		Composite c = new Composite(padre, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Four columns: command toolbar, address combo, go toolbar and canvas.
		GridLayout gl = new GridLayout(4, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		c.setLayout(gl);
		armarBarra(c);
		armarTextoDeDireccion(c);
		armarBarraParaGo(c);
		armarCanvasDeImagenEnMovimiento(c);
	}
	
	/**
	 * Crea y organiza el layout del navegador.
	 * @param padre parent del control
	 * @param opciones bandera de valores para el constructor del elemento SWT Browser.
	 */
	private void armarUI(Composite padre, int opciones) {
		padre.setLayout(new GridLayout());
		armarBarraDeComandos(padre);
		// The browser must exist before the status bar and listeners, which all attach to it.
		armarBrowser(padre, opciones);
		armarBarraDeProgreso(padre);	
		armarEscuchaDeProgreso();
		armarEscuchaDeLocalizacion();
		armarEscuchaDelTitulo();
		padre.layout();
	}
	
	/**
	 * liberaa los recursos consumidos por el control.
	 */
	private void liberar() {
		// Null entries are skipped, so a partially loaded frame array from cargarImagnes can be
		// released.
		for (int i = 0; i < imagenes.length; i++) {
			Image image = imagenes[i];
			if (image != null)
				image.dispose();
		}
		imagenes = null;
		for(int i=0; i < imagenesDeComandos.size(); i++){
			((Image)imagenesDeComandos.get(i)).dispose();
		}		
		imagenesDeComandos = null;
	}
	
	/**
	 * Carga y retorna una imagen a partir de la informacion de un folder especificado.
	 * @param clase Clase de donde se cargara la imagen
	 * @param imagen nombre de la imagen
	 * @return una imagen a partir de la informacion de un folder especificado.
	 */
	private Image cargarImagen(Class clase, String imagen) {
		InputStream sourceStream = clase.getResourceAsStream(imagen);
		ImageData source = new ImageData(sourceStream);
		try {
			sourceStream.close();
		} catch (IOException e) {
		}
		// A null device creates the image on the current display; the caller owns and must dispose
		// it.
		return new Image(null, source);		
	}
	
	/**
	 * Crea las imagenes del componente
	 *
	 */
	void cargarImagnes () {
		Class clase = getClass();
		try {
			// Frames load only once; on any failure those loaded are disposed and a
			// RuntimeException with a generic message is thrown.
			if (imagenes == null) {
				imagenes = new Image[nombresDeImagnes.length];
				for (int i = 0; i < nombresDeImagnes.length; i++) {
					imagenes[i] = cargarImagen(clase, nombresDeImagnes[i]);
				}
			}
		} catch (Throwable e) {
			String error = "Unable to load resources";
			liberar();
			throw new RuntimeException(error);
		}
	}
}
