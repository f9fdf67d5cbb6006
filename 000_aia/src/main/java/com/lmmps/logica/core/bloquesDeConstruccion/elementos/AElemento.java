package com.lmmps.logica.core.bloquesDeConstruccion.elementos;

import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.central.Album;
import com.jalvebex.central.Central;
import com.uml.estados.DialogoDeTextos;

import fGrafico.IAnidador;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Elemento del lenguaje de modelado de procesos (LMMPS): un nombre simple en un paquete, con su
 * figura, la imagen del estereotipo de su perfil, un dibujo opcional y un contenedor con una
 * pizarra propia donde anida otros elementos. Con el contenedor visible, el elemento es una
 * cabecera con su nombre sobre el contenedor.
 */
public abstract class AElemento extends AGrafo implements IAnidador, IFirmable
{
	static final long serialVersionUID = 1705197201;

	public static final int MARGEN = 4, ICONO = 16;
	/** Representacion como caja rectangular en lugar de la figura propia del elemento. */
	public static final int CAJA = 2;

	static boolean caracteristicaIconizable;

	protected String nombreSimple = "";
	protected String paquete = "";
	protected boolean abstracto;
	protected boolean creado;
	protected int representacion;
	protected String rutaDeImageComoDibujo;
	protected transient Perfil perfil;
	protected LineaDeTexto firma = new LineaDeTexto("");
	protected transient ContenedorDeElementos contenedor;
	/** Lo que tenia el contenedor en el archivo del que se leyo el elemento, hasta que se arme. */
	transient ContenedorDeElementos.Contenido contenidoLeido;
	/** Tamano que pide la figura con su nombre (y su dibujo), sin el contenedor. */
	protected int anchoPropio = ANCHO_INICIAL, altoPropio = ALTO_INICIAL;

	public AElemento(String nombre)
	{
		nombreSimple = nombre;
		firmar();
	}

	public static boolean isCaracteristicaIconizable()
	{
		return caracteristicaIconizable;
	}

	public static void setCaracteristicaIconizable(boolean iconizable)
	{
		caracteristicaIconizable = iconizable;
	}

	public String getNombre()
	{
		return nombreSimple;
	}

	public void setNombre(String nombre)
	{
		setNombreSimple(nombre);
		firmar();
	}

	public String getNombreSimple()
	{
		return nombreSimple;
	}

	public void setNombreSimple(String nombreSimple)
	{
		this.nombreSimple = nombreSimple == null ? "" : nombreSimple;
	}

	public String getPaquete()
	{
		return paquete;
	}

	public void setPaquete(String paquete)
	{
		this.paquete = paquete == null ? "" : paquete;
	}

	/**
	 * "paquete.Nombre", o el nombre solo si no hay paquete.
	 */
	public String getNombreEnrutado()
	{
		return paquete.length() == 0 ? nombreSimple : paquete + "." + nombreSimple;
	}

	public boolean isAbstracto()
	{
		return abstracto;
	}

	public void setAbstracto(boolean abstracto)
	{
		this.abstracto = abstracto;
	}

	public boolean isCreado()
	{
		return creado;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	public int getRepresentacion()
	{
		return representacion;
	}

	public void setRepresentacion(int representacion)
	{
		this.representacion = representacion;
	}

	public void setPerfil(Perfil perfil)
	{
		this.perfil = perfil;
	}

	public Perfil getPerfil()
	{
		return perfil;
	}

	/**
	 * Ruta en un album ("AIA_LMMPS_X/imagen.png") de la imagen que se dibuja bajo el nombre.
	 */
	public void setRutaDeImageComoDibujo(String ruta)
	{
		rutaDeImageComoDibujo = ruta;
		medir();
	}

	public String getRutaDeImageComoDibujo()
	{
		return rutaDeImageComoDibujo;
	}

	public ILineaDeTexto getFirma()
	{
		return firma;
	}

	/**
	 * La firma es el nombre simple; el tamano de la figura se vuelve a medir con ella.
	 */
	public void firmar()
	{
		firma.setTexto(nombreSimple);
		medir();
	}

	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		DialogoDeTextos.pedirNombre(getNombre(), getNombre(), this::setNombre, pizarra);
	}

	// ----- contenedor

	/**
	 * Crea el contenedor con su pizarra dentro de la pizarra en que se dibuja el elemento; empieza
	 * oculto.
	 */
	public void crearContenedor(Pizarra pizarra)
	{
		contenedor = new ContenedorDeElementos(this, pizarra);
	}

	public ContenedorDeElementos getContenedor()
	{
		return contenedor;
	}

	private void writeObject(ObjectOutputStream salida) throws IOException
	{
		salida.defaultWriteObject();
		salida.writeObject(contenedor != null ? contenedor.getContenido() : contenidoLeido);
	}

	private void readObject(ObjectInputStream entrada) throws IOException, ClassNotFoundException
	{
		entrada.defaultReadObject();
		contenidoLeido = (ContenedorDeElementos.Contenido)entrada.readObject();
	}

	/**
	 * Un elemento leido de un archivo arma su contenedor en la primera pizarra que lo pinta.
	 */
	void armarContenedorLeido(IPizarra pizarra)
	{
		if (contenedor != null || contenidoLeido == null || !(pizarra instanceof Pizarra))
			return;
		crearContenedor((Pizarra)pizarra);
		contenedor.cargar(contenidoLeido);
		contenidoLeido = null;
	}

	boolean conContenedorVisible()
	{
		return contenedor != null && contenedor.isVisible();
	}

	int getAltoDeCabecera()
	{
		return conContenedorVisible() ? Math.min(altoPropio, ALTO_INICIAL / 2 + MARGEN) : altoPropio;
	}

	/**
	 * Con el contenedor visible, el elemento lo abarca bajo su cabecera.
	 */
	protected void acomodar()
	{
		if (conContenedorVisible())
		{
			ancho = Math.max(anchoPropio, contenedor.getAncho());
			alto = getAltoDeCabecera() + contenedor.getAlto();
			contenedor.posicionX = posicionX;
			contenedor.posicionY = posicionY + getAltoDeCabecera();
		} else
		{
			ancho = anchoPropio;
			alto = altoPropio;
		}
	}

	public int getAncho()
	{
		acomodar();
		return ancho;
	}

	public int getAlto()
	{
		acomodar();
		return alto;
	}

	// ----- medida y dibujo

	/**
	 * Mide el nombre con la fuente de la pantalla, si la hay, para que el tamano valga antes de que
	 * la pizarra pinte.
	 */
	protected void medir()
	{
		Display display = Display.getCurrent();
		if (display == null)
			return;
		Image lienzo = new Image(display, 1, 1);
		GC gc = new GC(lienzo);
		medir(gc);
		gc.dispose();
		lienzo.dispose();
	}

	protected void medir(GC gc)
	{
		Point t = gc.textExtent(nombreSimple);
		Image dibujo = getImagen(rutaDeImageComoDibujo);
		Rectangle d = dibujo != null ? dibujo.getBounds() : new Rectangle(0, 0, 0, 0);
		anchoPropio = Math.max(getAnchoMinimo(), Math.max(t.x, d.width) + 2 * MARGEN + ICONO);
		altoPropio = Math.max(getAltoMinimo(), t.y + d.height + 3 * MARGEN);
	}

	protected int getAnchoMinimo()
	{
		return ANCHO_INICIAL;
	}

	protected int getAltoMinimo()
	{
		return ALTO_INICIAL;
	}

	/**
	 * El ancho que necesita el elemento para mostrar su nombre y lo que tiene en su contenedor.
	 */
	public int darMaximoAncho(GC gc)
	{
		int maximo = gc.textExtent(nombreSimple).x + 2 * MARGEN + ICONO;
		if (contenedor != null)
			for (com.fGrafico.logica.corazon.grafo.Nodo n : contenedor.getNodos())
				maximo = Math.max(maximo, n.getGrafo().getPosicionX() + n.getGrafo().getAncho() + MARGEN);
		return maximo;
	}

	/**
	 * Una imagen de un album por su ruta ("AIA_LMMPS_X/y.png"), o null si no esta.
	 */
	public static Image getImagen(String ruta)
	{
		if (ruta == null || ruta.indexOf('/') < 0)
			return null;
		Central c = Central.situarseEnElUltimoPadre(Album.getPadres(ruta));
		return c instanceof Album ? ((Album)c).getImagen(ruta) : null;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		armarContenedorLeido(pizarra);
		medir(pintor);
		acomodar();
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno);
		Color contorno = crearColor(colorDeContorno);
		pintor.setBackground(relleno);
		pintor.setForeground(contorno);
		if (representacion == CAJA || conContenedorVisible())
		{
			pintor.fillRectangle(posicionX, posicionY, ancho, alto);
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
		} else
			dibujarFigura(pintor, posicionX, posicionY, ancho, alto);
		pintor.setForeground(cfa);
		dibujarNombre(pintor);
		pintor.setBackground(cba);
		relleno.dispose();
		contorno.dispose();
		if (conContenedorVisible())
			contenedor.dibujar(pintor);
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		else if (sobrepasado)
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
	}

	protected void dibujarNombre(GC pintor)
	{
		Point t = pintor.textExtent(nombreSimple);
		int alto = getAltoDeCabecera();
		Image dibujo = conContenedorVisible() ? null : getImagen(rutaDeImageComoDibujo);
		int y = dibujo == null ? posicionY + (alto - t.y) / 2 : posicionY + MARGEN;
		pintor.drawText(nombreSimple, posicionX + (ancho - t.x) / 2, y, true);
		if (dibujo != null)
		{
			Rectangle d = dibujo.getBounds();
			pintor.drawImage(dibujo, posicionX + (ancho - d.width) / 2, y + t.y + MARGEN);
		}
		Image estereotipo = caracteristicaIconizable && perfil != null ? perfil.getImagenDeEstereotipo(this) : null;
		if (estereotipo != null && !estereotipo.isDisposed())
		{
			Rectangle r = estereotipo.getBounds();
			pintor.drawImage(estereotipo, 0, 0, r.width, r.height, posicionX + ancho - ICONO - MARGEN / 2,
					posicionY + MARGEN / 2, ICONO, ICONO);
		}
	}

	/**
	 * La figura propia del elemento; por omision una caja de esquinas redondeadas.
	 */
	protected void dibujarFigura(GC pintor, int x, int y, int ancho, int alto)
	{
		pintor.fillRoundRectangle(x, y, ancho, alto, 12, 12);
		pintor.drawRoundRectangle(x, y, ancho, alto, 12, 12);
	}

	protected static void dibujarPoligono(GC pintor, int[] xy)
	{
		pintor.fillPolygon(xy);
		pintor.drawPolygon(xy);
	}
}
