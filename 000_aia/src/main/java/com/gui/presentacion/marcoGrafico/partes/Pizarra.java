package com.gui.presentacion.marcoGrafico.partes;

import com.admin.IAdmin;
import com.admin.Info;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.garronor.LandF;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IReglaDeDibujo;
import com.gui.logica.api.ISelectorDeArea;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.repositorio.entidades.THoja;
import com.patrones.gof.mediador.IColega;

import fGrafico.IAtable;
import fGrafico.ICuadernoDeDiseno;
import fGrafico.IFabricador;
import fGrafico.IGrillable;
import fGrafico.IPizarra;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * La pizarra de dibujo: un Canvas que guarda sus nodos y sus arcos y los pinta; con el raton se
 * escogen, se arrastran, se crean con la fabrica de la paleta y se abre el menu de un nodo. Sus
 * herramientas (selector, regla, cuaderno) son los COMPONENTE que haya; lo hecho queda en su
 * hilador para deshacerlo.
 */
public class Pizarra implements IPizarra, IGrillable, IColega, MouseListener, MouseMoveListener
{
	/** TIPO_DE_ACCION: nada en curso, creando un nodo, trazando un arco. */
	public static final int INACTIVA = 0, CREANDO = 1, TRAZANDO_ARCO = 2;

	public Canvas canvas;
	public Hilador hilador;
	public int TIPO_DE_ACCION = INACTIVA;
	public boolean escrolo;
	public int alto_de_fuente = 15;

	List<Nodo> nodos = new ArrayList<Nodo>();
	List<Arco> arcos = new ArrayList<Arco>();
	MarcoGrafico marcoGrafico;
	float zoom = 1f;
	int grilla = 5;
	boolean cambiado;
	int estadoDeCambiado;

	ADibujo selector, regla, cuaderno;
	IFabricador fabricaEnCurso;
	Arco arcoEnCurso;
	Nodo nodoFuenteEnCurso;
	Point puntoEnCurso;
	boolean seArrastro;
	/** La herramienta que tomo la ultima pulsacion: el arrastre y la suelta son solo suyos. */
	ADibujo herramientaEnUso;

	Nodo nodoDelCodigoActual, nodoDeLaEjecucionActual, nodoDeLaDepuracionActual, nodoDeLaPruebaActual,
			nodoDeLaMetricaActual;
	List<Nodo> nodosDeLaPruebaActual;

	/**
	 * padre debe tener barras de desplazamiento (el cuaderno mide la vertical).
	 */
	public Pizarra(Composite padre, MarcoGrafico marcoGrafico)
	{
		this.marcoGrafico = marcoGrafico;
		canvas = new Canvas(padre, SWT.DOUBLE_BUFFERED);
		canvas.setData("pizarra", this);
		canvas.setBackground(LandF.SWT_BLANCO_REAL);
		canvas.addPaintListener(e -> dibujar(e.gc));
		canvas.addMouseListener(this);
		canvas.addMouseMoveListener(this);
		hilador = new Hilador(this);
	}

	// ----- herramientas
	/**
	 * Crea sobre la pizarra el selector, la regla y el cuaderno de los COMPONENTE cargados que lo
	 * sean; la regla empieza oculta.
	 */
	public void crearHerramientas(IAdmin admin)
	{
		for (Iterator<Info> i = admin.getInfosDeElementosDisponiblesParaLaCategoriaDada(IAdmin.COMPONENTE); i.hasNext();)
		{
			Info info = i.next();
			Class clase = admin.getClase(info.clase);
			if (clase == null || !ADibujo.class.isAssignableFrom(clase))
				continue;
			adicionarHerramienta(admin.getElemento(info.nombre, new Class[]{Pizarra.class}, new Object[]{this}));
		}
		actualizar();
	}

	/**
	 * Toma la herramienta segun lo que sea, si aun no tiene una de esa clase.
	 */
	public void adicionarHerramienta(Object herramienta)
	{
		if (herramienta instanceof ISelectorDeArea && selector == null)
			selector = (ADibujo)herramienta;
		else if (herramienta instanceof IReglaDeDibujo && regla == null)
		{
			regla = (ADibujo)herramienta;
			regla.setVisible(false);
		} else if (herramienta instanceof ICuadernoDeDiseno && cuaderno == null)
			cuaderno = (ADibujo)herramienta;
	}

	public ADibujo getSelector()
	{
		return selector;
	}

	public ADibujo getRegla()
	{
		return regla;
	}

	public ADibujo getCuaderno()
	{
		return cuaderno;
	}

	List<ADibujo> getHerramientas()
	{
		List<ADibujo> h = new ArrayList<ADibujo>();
		for (ADibujo d : new ADibujo[]{regla, selector, cuaderno})
			if (d != null)
				h.add(d);
		return h;
	}

	/**
	 * Muestra la regla donde se la vea, a la derecha de su barra, o la oculta.
	 */
	public void mostrarOcultarRegla()
	{
		if (regla == null)
			return;
		if (!regla.isVisible())
		{
			regla.setPosicionX(60);
			regla.setPosicionY(40);
		}
		regla.setVisible(!regla.isVisible());
		actualizar();
	}

	// ----- dibujo
	void dibujar(GC gc)
	{
		gc.setAntialias(SWT.ON);
		if (zoom != 1f)
		{
			org.eclipse.swt.graphics.Transform t = new org.eclipse.swt.graphics.Transform(gc.getDevice());
			t.scale(zoom, zoom);
			gc.setTransform(t);
			t.dispose();
		}
		dibujarModelo(gc);
		if (TIPO_DE_ACCION == TRAZANDO_ARCO && nodoFuenteEnCurso != null && puntoEnCurso != null)
		{
			AGrafo g = nodoFuenteEnCurso.getGrafo();
			gc.setLineStyle(SWT.LINE_DOT);
			gc.drawLine(g.posicionX + g.ancho / 2, g.posicionY + g.alto / 2, puntoEnCurso.x, puntoEnCurso.y);
			gc.setLineStyle(SWT.LINE_SOLID);
		}
		for (ADibujo h : getHerramientas())
			h.dibujar(gc, this, true, null);
	}

	/**
	 * Pinta los nodos y encima los arcos, que van de borde a borde: un contenedor no los tapa.
	 */
	public void dibujarModelo(GC gc)
	{
		for (Nodo n : new ArrayList<Nodo>(nodos))
			if (n.getGrafo() != null && n.getGrafo().isVisible())
				n.getGrafo().dibujar(gc, this, true, null);
		for (Arco a : new ArrayList<Arco>(arcos))
			if (a.isVisible())
				a.dibujar(gc, this, true, null);
	}

	public void actualizar()
	{
		if (!canvas.isDisposed())
			canvas.redraw();
	}

	public void actualizarEnBuffer()
	{
		actualizar();
	}

	public void presentar()
	{
		actualizar();
		if (!canvas.isDisposed())
			canvas.update();
	}

	public void actualizarLaBarra()
	{
		hilador.actualizarBotones();
		if (marcoGrafico != null && marcoGrafico.getMarcoDeTrabajo() != null)
			marcoGrafico.getMarcoDeTrabajo().actualizarBarra();
	}

	public void cambiado()
	{
		cambiado = true;
		if (marcoGrafico != null)
			marcoGrafico.cambiado();
	}

	public boolean isCambiado()
	{
		return cambiado;
	}

	public void setEstadoDeCambiado(int estado)
	{
		estadoDeCambiado = estado;
		cambiado = estado != 0;
	}

	public int getEstadoDeCambiado()
	{
		return estadoDeCambiado;
	}

	// ----- contenido
	public List<Nodo> getNodos()
	{
		return nodos;
	}

	public void setNodos(List<Nodo> nodos)
	{
		this.nodos = nodos;
	}

	public List<Arco> getArcos()
	{
		return arcos;
	}

	public void setArcos(List<Arco> arcos)
	{
		this.arcos = arcos;
	}

	/**
	 * Las hojas de la pizarra: las del cuaderno (la activa con lo que hoy muestra), o una sola con
	 * sus nodos y arcos.
	 */
	public List<THoja> getHojas()
	{
		if (cuaderno == null)
			return Arrays.asList(new THoja(nodos, arcos));
		((ICuadernoDeDiseno)cuaderno).actualizarHojaAlMomentoActual();
		return (List<THoja>)((ICuadernoDeDiseno)cuaderno).getListaDeHojas();
	}

	/**
	 * Pone las hojas en la pizarra, activa la primera y empieza su hilo de deshacer.
	 */
	public void setHojas(List<THoja> hojas)
	{
		setNodos(hojas.get(0).nodos);
		setArcos(hojas.get(0).arcos);
		if (cuaderno != null)
			((ICuadernoDeDiseno)cuaderno).setListaDeHojas(hojas);
		else
		{
			Hilador nuevo = new Hilador(this);
			nuevo.setBotonDehacer(hilador.getBotonDehacer());
			nuevo.setBotonRehacer(hilador.getBotonRehacer());
			hilador = nuevo;
		}
		actualizar();
	}

	public void adicionarNodo(Nodo nodo)
	{
		nodos.add(nodo);
	}

	public void adicionarArco(Arco arco)
	{
		arcos.add(arco);
	}

	/**
	 * Quita el nodo y los arcos atados a el.
	 */
	public void borrarNodo(Nodo nodo)
	{
		for (Arco a : new ArrayList<Arco>(arcos))
			if (a.getNodoFuente() == nodo || a.getNodoObjetivo() == nodo)
				borrarArco(a);
		nodos.remove(nodo);
	}

	public void borrarArco(Arco arco)
	{
		arcos.remove(arco);
		arco.liberar();
	}

	/**
	 * Pone en la pizarra los nodos y arcos que un patron o un libreto armo, como un solo paso; los
	 * que quedaron dentro de un grafo anidado siguen solo en la pizarra de ese grafo.
	 */
	public void carguePatronesYLibretos(List<Nodo> nodos, List<Arco> arcos)
	{
		for (Nodo n : nodos)
			if (!this.nodos.contains(n) && n.getGrafo().getElementoVisualEnElQueEstaContenido() == null)
				this.nodos.add(n);
		for (Arco a : arcos)
			if (!this.arcos.contains(a) && a.getNodoFuente().getGrafo().getElementoVisualEnElQueEstaContenido() == null)
				this.arcos.add(a);
		hilador.correrHilado();
		actualizar();
		cambiado();
	}

	public Nodo getNodoEn(int x, int y)
	{
		for (int i = nodos.size() - 1; i >= 0; i--)
		{
			AGrafo g = nodos.get(i).getGrafo();
			if (g != null && g.isVisible() && g.contiene(x, y))
				return nodos.get(i);
		}
		return null;
	}

	public boolean tieneNodosEscogidosYVisibles()
	{
		for (Nodo n : nodos)
			if (n.getGrafo() != null && n.getGrafo().isEscogido() && n.getGrafo().isVisible())
				return true;
		return false;
	}

	public boolean tieneArcosEscogidosYVisibles()
	{
		for (Arco a : arcos)
			if (a.isEscogido() && a.isVisible())
				return true;
		return false;
	}

	/**
	 * Cierto si algo distinto de quien pregunta esta en curso: una creacion, o una herramienta
	 * tomada con el raton.
	 */
	public boolean tieneTrabajoEnCursoVisible(Object quienPregunta)
	{
		if (TIPO_DE_ACCION != INACTIVA)
			return true;
		for (ADibujo h : getHerramientas())
			if (h != quienPregunta && h != selector && h.isVisible() && h.isEscogido() && h.isPresionado())
				return true;
		return false;
	}

	public void desescogerNodos()
	{
		for (Nodo n : nodos)
			if (n.getGrafo() != null)
				n.getGrafo().setEscogido(false);
	}

	public void desescogerArcos()
	{
		for (Arco a : arcos)
			a.setEscogido(false);
	}

	/**
	 * Alinea los nodos escogidos contra una regla: lado 1, su borde superior a la altura
	 * coordenada; lado 2, su borde izquierdo en la x coordenada.
	 */
	public void alinear(int lado, int coordenada)
	{
		boolean hubo = false;
		for (Nodo n : nodos)
		{
			AGrafo g = n.getGrafo();
			if (g == null || !g.isEscogido())
				continue;
			if (lado == 1)
				g.setPosicionY(coordenada);
			else
				g.setPosicionX(coordenada);
			n.notificar();
			hubo = true;
		}
		if (hubo)
		{
			hilador.correrHilado();
			cambiado();
		}
		actualizar();
	}

	// ----- creacion con la paleta
	/**
	 * La proxima pulsacion sobre la pizarra crea lo que la fabrica haga: un nodo (o un grafo, que
	 * se pone en un nodo) donde se pulso, o un arco que se traza de un nodo a otro.
	 */
	public void prepararCreacion(IFabricador fabrica)
	{
		fabricaEnCurso = fabrica;
		TIPO_DE_ACCION = fabrica != null ? CREANDO : INACTIVA;
		canvas.setCursor(canvas.getDisplay().getSystemCursor(fabrica != null ? SWT.CURSOR_CROSS : SWT.CURSOR_ARROW));
	}

	void terminarCreacion()
	{
		arcoEnCurso = null;
		nodoFuenteEnCurso = null;
		puntoEnCurso = null;
		prepararCreacion(null);
		actualizar();
	}

	void crear(MouseEvent e)
	{
		Object hecho = fabricaEnCurso.crear();
		if (hecho instanceof Arco)
		{
			nodoFuenteEnCurso = getNodoEn(e.x, e.y);
			if (nodoFuenteEnCurso == null)
			{
				terminarCreacion();
				return;
			}
			arcoEnCurso = (Arco)hecho;
			TIPO_DE_ACCION = TRAZANDO_ARCO;
			return;
		}
		Nodo nodo = hecho instanceof Nodo ? (Nodo)hecho : hecho instanceof AGrafo ? new Nodo((AGrafo)hecho) : null;
		terminarCreacion();
		if (nodo == null || nodo.getGrafo() == null)
			return;
		nodo.getGrafo().mover(e.x, e.y, grilla);
		if (nodo.getNombre() == null)
			nodo.setNombre(nodo.getGrafo().getNombre());
		desescogerNodos();
		nodos.add(nodo);
		hilador.correrHilado();
		cambiado();
		actualizar();
	}

	void terminarArco(MouseEvent e)
	{
		Arco arco = arcoEnCurso;
		Nodo fuente = nodoFuenteEnCurso;
		Nodo objetivo = getNodoEn(e.x, e.y);
		terminarCreacion();
		IAtable regla = arco.getRegla();
		MarcoDeTrabajo mt = marcoGrafico != null ? marcoGrafico.getMarcoDeTrabajo() : null;
		// en un lenguaje con reglas, el arco va solo entre nodos que su regla admite
		if (objetivo == null || regla != null && mt != null && mt.getRegla() != null
				&& !(regla.isAtableAlNodoFuente(fuente) && regla.isAtableAlNodoObjetivo(objetivo)))
			return;
		arco.atar(fuente, objetivo);
		arcos.add(arco);
		hilador.correrHilado();
		cambiado();
		actualizar();
		arco.presentarDialogo(this, null, 0);
	}

	// ----- raton
	/**
	 * Pasa las coordenadas del evento a las del modelo, que se dibuja escalado por el zoom.
	 */
	private void aModelo(MouseEvent e)
	{
		e.x = (int)(e.x / zoom);
		e.y = (int)(e.y / zoom);
	}

	public void mouseDoubleClick(MouseEvent e)
	{
		aModelo(e);
		for (ADibujo h : getHerramientas())
			h.mouseDoubleClick(e);
		Nodo nodo = getNodoEn(e.x, e.y);
		if (nodo != null && TIPO_DE_ACCION == INACTIVA)
		{
			nodo.presentarDialogo(this, null, 0);
			actualizar();
		} else if (TIPO_DE_ACCION == INACTIVA)
			for (Arco a : new ArrayList<Arco>(arcos))
				if (a.isVisible() && a.determinarEscogencia(e))
				{
					a.presentarDialogo(this, null, 0);
					break;
				}
	}

	public void mouseDown(MouseEvent e)
	{
		canvas.setFocus();
		int xEnPantalla = e.x, yEnPantalla = e.y;
		aModelo(e);
		if (TIPO_DE_ACCION == CREANDO && e.button == 1)
		{
			crear(e);
			return;
		}
		seArrastro = false;
		for (ADibujo h : getHerramientas())
		{
			if (h == selector)
				continue;
			h.mouseDown(e);
			if (h.isVisible() && h.isEscogido())
			{
				e.data = herramientaEnUso = h;
				actualizar();
				return;
			}
		}
		Nodo tocado = getNodoEn(e.x, e.y);
		AGrafo grafoTocado = tocado != null ? tocado.getGrafo() : null;
		// Tomar el borde de un grafo escogido lo redimensiona a el solo, en vez de arrastrar el grupo
		boolean enGrupo = grafoTocado != null && grafoTocado.isEscogido()
				&& !(grafoTocado.redimensionador != null && grafoTocado.redimensionador.mouseDown(e));
		for (Nodo n : nodos)
		{
			AGrafo g = n.getGrafo();
			if (g == null)
				continue;
			if (enGrupo && g.isEscogido())
			{
				g.setPresionado(true);
				g.dxDeMovimiento = e.x - g.posicionX;
				g.dyDeMovimiento = e.y - g.posicionY;
			} else
				g.mouseDown(e);
		}
		for (Arco a : arcos)
			a.mouseDown(e);
		if (tocado != null)
		{
			e.data = tocado;
			desescogerArcos();
		}
		if (selector != null && e.button == 1)
			selector.mouseDown(e);
		if (tocado != null && e.button == 3)
		{
			e.x = xEnPantalla;
			e.y = yEnPantalla;
			presentarMenu(tocado, e);
		}
		actualizar();
	}

	public void mouseMove(MouseEvent e)
	{
		aModelo(e);
		if (TIPO_DE_ACCION == TRAZANDO_ARCO)
		{
			puntoEnCurso = new Point(e.x, e.y);
			actualizar();
			return;
		}
		for (ADibujo h : getHerramientas())
			if (h != selector)
				h.mouseMove(e);
		if (herramientaEnUso != null)
		{
			actualizar();
			return;
		}
		for (Nodo n : nodos)
		{
			AGrafo g = n.getGrafo();
			if (g == null)
				continue;
			int x = g.posicionX, y = g.posicionY;
			g.mouseMove(e);
			if (x != g.posicionX || y != g.posicionY)
			{
				seArrastro = true;
				n.notificar();
			}
		}
		for (Arco a : arcos)
			a.mouseMove(e);
		if (selector != null)
			selector.mouseMove(e);
		actualizar();
	}

	public void mouseUp(MouseEvent e)
	{
		aModelo(e);
		if (TIPO_DE_ACCION == TRAZANDO_ARCO)
		{
			terminarArco(e);
			return;
		}
		for (ADibujo h : getHerramientas())
			if (h != selector)
				h.mouseUp(e);
		if (herramientaEnUso != null)
		{
			herramientaEnUso = null;
			actualizar();
			return;
		}
		for (Nodo n : nodos)
			if (n.getGrafo() != null)
				n.getGrafo().mouseUp(e);
		for (Arco a : arcos)
			a.mouseUp(e);
		if (selector != null)
			selector.mouseUp(e);
		if (seArrastro)
		{
			seArrastro = false;
			hilador.correrHilado();
			cambiado();
		}
		actualizar();
	}

	/**
	 * El menu emergente de un nodo: lo que su grafo ofrezca, abrirlo, borrarlo, y los items de los
	 * plug-ins MENU_EMERGENTE del marco de trabajo. El menu lleva los datos "nodo" y "pizarra".
	 */
	public Menu presentarMenu(Nodo nodo, MouseEvent e)
	{
		Menu menu = new Menu(canvas);
		menu.setData("nodo", nodo);
		menu.setData("pizarra", this);
		nodo.getGrafo().presentarMenu(nodo, menu, e);
		MenuItem abrir = new MenuItem(menu, SWT.PUSH);
		abrir.setText(MarcoDeTrabajo.getTexto("Abrir"));
		abrir.addListener(SWT.Selection, ev -> {
			nodo.presentarDialogo(this, null, 0);
			actualizar();
		});
		MenuItem borrar = new MenuItem(menu, SWT.PUSH);
		borrar.setText(MarcoDeTrabajo.getTexto("Borrar"));
		borrar.addListener(SWT.Selection, ev -> {
			borrarNodo(nodo);
			hilador.correrHilado();
			cambiado();
			actualizar();
		});
		MarcoDeTrabajo mt = marcoGrafico != null ? marcoGrafico.getMarcoDeTrabajo() : null;
		if (mt != null)
			mt.adicionarItemsDelMenuEmergente(menu);
		menu.setLocation(canvas.toDisplay(e.x, e.y));
		menu.addListener(SWT.Hide, ev -> canvas.getDisplay().asyncExec(() -> {
			if (!menu.isDisposed())
				menu.dispose();
		}));
		menu.setVisible(true);
		return menu;
	}

	// ----- geometria
	public Composite getComposite()
	{
		return canvas;
	}

	public Point getOrigen()
	{
		return new Point(0, 0);
	}

	public Point getOrigenTeniendoEnCuentaElZoom()
	{
		Point o = getOrigen();
		return new Point((int)(o.x / zoom), (int)(o.y / zoom));
	}

	public Point getTamaño()
	{
		Point t = canvas.getSize();
		return new Point((int)(t.x / zoom), (int)(t.y / zoom));
	}

	public float getZoom()
	{
		return zoom;
	}

	public void setZoom(float zoom)
	{
		this.zoom = zoom;
		actualizar();
	}

	public int getGrilla()
	{
		return grilla;
	}

	public void setGrilla(int grilla)
	{
		this.grilla = grilla;
	}

	// ----- marco
	public MarcoGrafico getMarcoGrafico()
	{
		return marcoGrafico;
	}

	/**
	 * El marco de trabajo que dirige los artefactos de esta pizarra.
	 */
	public Object getDirectorDeArtefactos()
	{
		return marcoGrafico != null ? marcoGrafico.getMarcoDeTrabajo() : null;
	}

	/**
	 * La pizarra principal: la de este marco grafico, aunque el arco este dentro de un grafo
	 * anidado.
	 */
	public Pizarra obtenerLaPizarraPrincipalUsandoElArco(Arco arco)
	{
		if (marcoGrafico != null && marcoGrafico.getPizarra() != null)
			return marcoGrafico.getPizarra();
		return this;
	}

	public String getRutaDelArchivo()
	{
		return marcoGrafico != null ? marcoGrafico.getNombreEnrutadoConExtrension() : null;
	}

	/**
	 * El paquete de lo que se crea en la pizarra: la carpeta del diagrama relativa a la del
	 * proyecto, con puntos ("" en la raiz del proyecto o fuera de el).
	 */
	public String getRutaDelPaquete()
	{
		if (marcoGrafico == null)
			return null;
		Path proyecto = Paths.get(marcoGrafico.getRutaDelProyecto()).toAbsolutePath().normalize();
		Path carpeta = Paths.get(marcoGrafico.getRutaDelPaquete()).toAbsolutePath().normalize();
		return carpeta.startsWith(proyecto) ? proyecto.relativize(carpeta).toString().replace(File.separatorChar, '.') : "";
	}

	public String getRutaDelProyecto()
	{
		return marcoGrafico != null ? marcoGrafico.getRutaDelProyecto() : null;
	}

	// ----- nodos de las tareas en curso
	public void setNodoDelCodigoActual(Nodo nodo)
	{
		nodoDelCodigoActual = nodo;
	}

	public void setNodoDeLaEjecucionActual(Nodo nodo)
	{
		nodoDeLaEjecucionActual = nodo;
	}

	public void setNodoDeLaDepuracionActual(Nodo nodo)
	{
		nodoDeLaDepuracionActual = nodo;
	}

	public void setNodoDeLaPruebaActual(Nodo nodo)
	{
		nodoDeLaPruebaActual = nodo;
	}

	public void setNodosDeLaPruebaActual(List<Nodo> nodos)
	{
		nodosDeLaPruebaActual = nodos;
	}

	public void setNodoDeLaMetricaActual(Nodo nodo)
	{
		nodoDeLaMetricaActual = nodo;
	}

	public Nodo getNodoDelCodigoActual()
	{
		return nodoDelCodigoActual;
	}

	public Nodo getNodoDeLaEjecucionActual()
	{
		return nodoDeLaEjecucionActual;
	}

	public Nodo getNodoDeLaDepuracionActual()
	{
		return nodoDeLaDepuracionActual;
	}

	public Nodo getNodoDeLaPruebaActual()
	{
		return nodoDeLaPruebaActual;
	}

	public List<Nodo> getNodosDeLaPruebaActual()
	{
		return nodosDeLaPruebaActual;
	}
}
