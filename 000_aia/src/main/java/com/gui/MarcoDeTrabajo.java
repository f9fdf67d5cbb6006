package com.gui;

import com.admin.IAdmin;
import com.admin.Info;
import com.aia.logica.api.IConectable;
import com.gui.logica.componentes.ConectorDeComponentes;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.plataforma.conectables.plugin.implementacion.modelado.MModelador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoSobrePizarra;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.garronor.LandF;
import com.gui.logica.api.IReglaDeDibujo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.central.Album;
import com.prilelio.Ini;

import fGrafico.IAtable;
import fGrafico.IFabricador;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Marco de trabajo de un lenguaje de modelado: una barra (deshacer, rehacer, la regla y los
 * plug-ins del marco), la paleta con las fabricas del lenguaje y el marco grafico con su pizarra.
 * Los marcos abiertos se listan en getListaMarcoDeTrabajos.
 * <p>
 * Contrato de un lenguaje:
 * <ul>
 * <li>Su clase (p. ej. com.uml.MarcoDeTrabajoUML, en 000_aia para que todas las categorias la
 * vean) extiende MarcoDeTrabajo, implementa ILicenciable y tiene un constructor sin argumentos que
 * solo prepara su licencia (el programa lo crea al cargar para mostrarla).</li>
 * <li>La registra como FRAMEWORK una carpeta numerada propia (pom y recursos): nombre = el nombre
 * del marco, clase = esa clase. Ese nombre es el padre de sus PLUGIN (extension BARRA o
 * MENU_EMERGENTE).</li>
 * <li>crearPaleta() llama adicionarFabrica(fabrica, imagen, tooltip) por cada fabrica: su crear()
 * devuelve un Nodo, un AGrafo (se pone en un Nodo nuevo) o un Arco. Pulsado su boton, la
 * pizarra pone el nodo donde se pulse, o traza el arco de un nodo al otro y luego llama su
 * presentarDialogo(pizarra, null, 0).</li>
 * <li>Puede redefinir crearMarcoGrafico(padre) para dar su diagrama (una subclase de
 * MarcoGrafico) y getRegla() para dar su IAtable (la barra la lleva en el dato "regla").</li>
 * </ul>
 * Un PLUGIN de barra recibe accion(barra) con el dato "plug" de la barra: un MModelador cuyo
 * getMt() es este marco. Uno MENU_EMERGENTE pone sus items en el menu de un nodo (datos "nodo" y
 * "pizarra"): con su montarItem(Menu) si lo tiene, si no con un item por imagen que llama
 * accion(menu).
 */
public class MarcoDeTrabajo
{
	public static Album albumDeGUI = new Album(new String[]{"AIA", "GaleriaGrafica"}, "GUI", MarcoDeTrabajo.class);
	public static ResourceBundle tooltips = Ini.getRecursoDelIdioma("com.gui.tooltips", MarcoDeTrabajo.class);
	static List<MarcoDeTrabajo> listaMarcoDeTrabajos = new ArrayList<MarcoDeTrabajo>();

	protected String nombre;
	protected IAdmin admin;
	protected Composite composite;
	protected ToolBar barra, tramo;
	protected ToolBar paleta;
	protected MarcoGrafico marcoGrafico;
	protected BotonDeBarra botonDeshacer, botonRehacer;
	protected List<IConectable> conectablesDelMenuEmergente = new ArrayList<IConectable>();
	protected ConectorDeComponentes conectorDeComponentes;
	protected List<Info> infosDelMenuEmergente = new ArrayList<Info>();

	public static List<MarcoDeTrabajo> getListaMarcoDeTrabajos()
	{
		return listaMarcoDeTrabajos;
	}

	public static String getTexto(String clave)
	{
		try
		{
			return tooltips.getString(clave);
		} catch (MissingResourceException e)
		{
			return clave;
		}
	}

	/**
	 * Arma el marco dentro de padre y lo lista entre los abiertos. nombre es el de su registro.
	 */
	public void abrir(Composite padre, String nombre, IAdmin admin)
	{
		this.nombre = nombre;
		this.admin = admin;
		composite = new Composite(padre, SWT.NONE);
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = gl.marginHeight = 0;
		gl.horizontalSpacing = gl.verticalSpacing = 0;
		composite.setLayout(gl);
		// GTK no parte una barra: sus tramos se parten en filas
		Composite fila = new Composite(composite, SWT.NONE);
		RowLayout rl = new RowLayout();
		rl.marginLeft = rl.marginTop = rl.marginRight = rl.marginBottom = 0;
		fila.setLayout(rl);
		fila.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		barra = tramo = new ToolBar(fila, SWT.FLAT | SWT.HORIZONTAL);
		paleta = new ToolBar(composite, SWT.FLAT | SWT.VERTICAL);
		paleta.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true));
		marcoGrafico = crearMarcoGrafico(composite);
		marcoGrafico.getComposite().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		if (this instanceof ILicenciable && ((ILicenciable)this).getLicencia() != null)
			marcoGrafico.setIcono(((ILicenciable)this).getLicencia().getImagen());
		Pizarra pizarra = marcoGrafico.getPizarra();
		pizarra.crearHerramientas(admin);
		crearBarra();
		crearPaleta();
		paleta.pack();
		listaMarcoDeTrabajos.add(this);
		composite.addDisposeListener(e -> listaMarcoDeTrabajos.remove(this));
		composite.layout(true, true);
	}

	protected MarcoGrafico crearMarcoGrafico(Composite padre)
	{
		return new MarcoGrafico(padre, this);
	}

	/**
	 * Las fabricas del lenguaje: cada una con adicionarFabrica.
	 */
	protected void crearPaleta()
	{
	}

	/**
	 * La regla de atado del lenguaje, o null.
	 */
	public IAtable getRegla()
	{
		return null;
	}

	/**
	 * Un boton de la paleta: al pulsarlo, la pizarra crea con la fabrica en la proxima pulsacion.
	 */
	public ToolItem adicionarFabrica(IFabricador fabrica, Image imagen, String tooltip)
	{
		ToolItem item = new ToolItem(paleta, SWT.PUSH);
		BotonDeBarra.rotular(item, imagen, tooltip);
		item.addListener(SWT.Selection, e -> getMarcoGrafico().getPizarra().prepararCreacion(fabrica));
		return item;
	}

	void crearBarra()
	{
		Pizarra pizarra = marcoGrafico.getPizarra();
		barra.setData("regla", getRegla());
		new BotonDeBarra(barra, albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/abrir.png"),
				getTexto("AbrirDiagrama"), e -> abrirDiagrama());
		new BotonDeBarra(barra, albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/guardar.png"),
				getTexto("GuardarDiagrama"), e -> guardarDiagrama());
		new ToolItem(barra, SWT.SEPARATOR);
		botonDeshacer = new BotonDeBarra(barra, albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/deshacer.png"),
				getTexto("Deshacer"), e -> pizarra.hilador.deshacer());
		botonRehacer = new BotonDeBarra(barra, albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/rehacer.png"),
				getTexto("Rehacer"), e -> pizarra.hilador.rehacer());
		pizarra.hilador.setBotonDehacer(botonDeshacer);
		pizarra.hilador.setBotonRehacer(botonRehacer);
		if (pizarra.getRegla() instanceof IReglaDeDibujo)
		{
			new ToolItem(barra, SWT.SEPARATOR);
			barra.setData("Comando de Regla de Dibujo", (ComandoSobrePizarra)pizarra::mostrarOcultarRegla);
			adicionarConectable((IConectable)pizarra.getRegla(), null);
		}
		boolean separado = false;
		for (Iterator<Info> i = admin.getInfosDeElementosDisponiblesParaLaCategoriaDada(IAdmin.PLUGIN); i.hasNext();)
		{
			Info info = i.next();
			if (nombre == null || !nombre.equals(info.get(IAdmin.PADRE)))
				continue;
			Object plug = admin.getElemento(info.nombre);
			if (!(plug instanceof IConectable))
				continue;
			if (IAdmin.MENU_EMERGENTE.equals(info.get(IAdmin.EXTENSION)))
			{
				conectablesDelMenuEmergente.add((IConectable)plug);
				infosDelMenuEmergente.add(info);
			} else
			{
				if (!separado)
					tramo = new ToolBar(barra.getParent(), SWT.FLAT | SWT.HORIZONTAL);
				separado = true;
				adicionarConectable((IConectable)plug, info);
			}
		}
		tramo = new ToolBar(barra.getParent(), SWT.FLAT | SWT.HORIZONTAL);
		tramo.setData("regla", barra.getData("regla"));
		conectorDeComponentes = new ConectorDeComponentes(admin, tramo);
	}

	/**
	 * Un boton de la barra por cada imagen del conectable; al pulsarlo la barra lleva en "plug" el
	 * MModelador de este marco y se llama accion(barra).
	 */
	public void adicionarConectable(IConectable conectable, Info info)
	{
		Image[] imagenes = conectable.getImagenes();
		String[] tips = conectable.getToolTips();
		int n = imagenes != null ? imagenes.length : 0;
		for (int i = 0; i < Math.max(n, 1); i++)
		{
			ToolItem item = new ToolItem(tramo, SWT.PUSH);
			Image imagen = i < n ? imagenes[i] : null;
			String tip = tips != null && i < tips.length ? tips[i] : info != null ? info.nombre : "";
			BotonDeBarra.rotular(item, imagen, tip);
			item.addListener(SWT.Selection, e -> {
				barra.setData("plug", new MModelador(conectable, info, this));
				conectable.accion(barra);
			});
		}
	}

	/**
	 * Los items de los plug-ins MENU_EMERGENTE en el menu de un nodo.
	 */
	public void adicionarItemsDelMenuEmergente(Menu menu)
	{
		if (conectorDeComponentes != null)
			conectorDeComponentes.adicionarItems(menu);
		if (conectablesDelMenuEmergente.isEmpty())
			return;
		new MenuItem(menu, SWT.SEPARATOR);
		for (int k = 0; k < conectablesDelMenuEmergente.size(); k++)
		{
			IConectable c = conectablesDelMenuEmergente.get(k);
			// un medidor mide solo lo medible
			if (c instanceof IMedidor && !(((Nodo)menu.getData("nodo")).getGrafo() instanceof IMedible))
				continue;
			try
			{
				Method montarItem = c.getClass().getMethod("montarItem", Menu.class);
				montarItem.invoke(c, menu);
				continue;
			} catch (NoSuchMethodException e)
			{
			} catch (Exception e)
			{
				e.printStackTrace();
				continue;
			}
			Image[] imagenes = c.getImagenes();
			String[] tips = c.getToolTips();
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setImage(imagenes != null && imagenes.length > 0 ? imagenes[0] : null);
			String[] categorias = c.getCategorias();
			item.setText(tips != null && tips.length > 0 ? tips[0]
					: categorias != null && categorias.length > 0 ? categorias[0] : infosDelMenuEmergente.get(k).nombre);
			item.addListener(SWT.Selection, e -> c.accion(menu));
		}
	}

	/**
	 * Pide un archivo del diagrama y lo abre en la pizarra.
	 */
	public void abrirDiagrama()
	{
		String ruta = pedirArchivo(SWT.OPEN);
		if (ruta == null)
			return;
		try
		{
			marcoGrafico.abrir(ruta);
		} catch (Exception e)
		{
			avisar(e);
		}
	}

	/**
	 * Guarda el diagrama en su archivo; si aun no tiene, lo pide.
	 */
	public void guardarDiagrama()
	{
		if (!marcoGrafico.tieneArchivo())
		{
			String ruta = pedirArchivo(SWT.SAVE);
			if (ruta == null)
				return;
			marcoGrafico.setRutaDelArchivo(ruta.endsWith(marcoGrafico.getExtension()) ? ruta : ruta + marcoGrafico.getExtension());
		}
		try
		{
			marcoGrafico.guardar();
		} catch (Exception e)
		{
			avisar(e);
		}
	}

	/**
	 * Pide un archivo de este tipo de diagrama con el dialogo de estilo dado (SWT.OPEN o SWT.SAVE);
	 * null si se cancela.
	 */
	protected String pedirArchivo(int estilo)
	{
		FileDialog dialogo = new FileDialog(composite.getShell(), estilo);
		dialogo.setFilterExtensions(new String[]{"*" + marcoGrafico.getExtension()});
		return dialogo.open();
	}

	public void avisar(Exception e)
	{
		MessageBox aviso = new MessageBox(composite.getShell(), SWT.ICON_ERROR | SWT.OK);
		aviso.setMessage(e.toString());
		aviso.open();
	}

	public void actualizarBarra()
	{
		if (marcoGrafico != null)
			marcoGrafico.getPizarra().hilador.actualizarBotones();
	}

	/**
	 * Pone como paleta de colores actual la que lleva el nombre de este marco.
	 */
	public void posicionarPaleta()
	{
		LandF.posicionarPaleta(nombre);
	}

	public String getNombre()
	{
		return nombre;
	}

	public MarcoGrafico getMarcoGrafico()
	{
		return marcoGrafico;
	}

	public Composite getComposite()
	{
		return composite;
	}

	public ToolBar getBarra()
	{
		return barra;
	}

	public ToolBar getPaleta()
	{
		return paleta;
	}
}
