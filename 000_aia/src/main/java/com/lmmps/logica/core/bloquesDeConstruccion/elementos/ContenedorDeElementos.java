package com.lmmps.logica.core.bloquesDeConstruccion.elementos;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;

/**
 * El contenedor de un elemento de LMMPS: una pizarra propia (sin lienzo a la vista, se pinta
 * dentro del elemento) con sus elementos en coordenadas relativas a su esquina, una marca de agua
 * y las divisiones que la parten en franjas.
 */
public class ContenedorDeElementos extends Pizarrita
{
	AElemento duenno;
	int posicionX, posicionY, ancho = 200, alto = 100;
	boolean visible;
	boolean marcaDeAguaCentrada;
	String rutaDeMarcaDeAgua;
	List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();

	public ContenedorDeElementos(AElemento duenno, Pizarra pizarraExterior)
	{
		super(crearPizarra(pizarraExterior));
		this.duenno = duenno;
		getPizarra().setNodos(new ArrayList<Nodo>()
		{
			static final long serialVersionUID = 1705197201;

			public boolean add(Nodo nodo)
			{
				if (nodo.getGrafo() != null)
					nodo.getGrafo().setElementoVisualEnElQueEstaContenido(ContenedorDeElementos.this.duenno);
				return super.add(nodo);
			}
		});
	}

	/**
	 * La pizarra anidada vive en un lienzo oculto dentro del de la pizarra exterior, y comparte su
	 * marco grafico (paquete, archivo).
	 */
	static Pizarra crearPizarra(Pizarra exterior)
	{
		Pizarra pizarra = new Pizarra(exterior.canvas, exterior.getMarcoGrafico());
		pizarra.canvas.setVisible(false);
		return pizarra;
	}

	public AElemento getDuenno()
	{
		return duenno;
	}

	public int getPosicionX()
	{
		duenno.acomodar();
		return posicionX;
	}

	public int getPosicionY()
	{
		duenno.acomodar();
		return posicionY;
	}

	public int getAncho()
	{
		return ancho;
	}

	public void setAncho(int ancho)
	{
		this.ancho = ancho;
	}

	public int getAlto()
	{
		return alto;
	}

	public void setAlto(int alto)
	{
		this.alto = alto;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setMarcaDeAguaCentrada(boolean centrada)
	{
		marcaDeAguaCentrada = centrada;
	}

	public void setRutaDeMarcaDeAgua(String ruta)
	{
		rutaDeMarcaDeAgua = ruta;
	}

	public String getRutaDeMarcaDeAgua()
	{
		return rutaDeMarcaDeAgua;
	}

	public List<Nodo> getNodosDeDivisiones()
	{
		return nodosDeDivisiones;
	}

	/**
	 * Las divisiones del contenedor; adicionando las suma a las que tenia, si no las reemplaza.
	 */
	public void setNodosDeDivisiones(List<Nodo> divisiones, boolean adicionando)
	{
		if (!adicionando)
			nodosDeDivisiones = new ArrayList<Nodo>();
		nodosDeDivisiones.addAll(divisiones);
	}

	/**
	 * Lo que el contenedor guarda cuando su elemento se guarda en un archivo (su pizarra no se
	 * guarda: se arma de nuevo al abrirlo).
	 */
	static class Contenido implements Serializable
	{
		static final long serialVersionUID = 1705197201;

		boolean visible, marcaDeAguaCentrada;
		int ancho, alto;
		String rutaDeMarcaDeAgua;
		List<Nodo> divisiones, nodos;
		List<Arco> arcos;
	}

	Contenido getContenido()
	{
		Contenido c = new Contenido();
		c.visible = visible;
		c.marcaDeAguaCentrada = marcaDeAguaCentrada;
		c.ancho = ancho;
		c.alto = alto;
		c.rutaDeMarcaDeAgua = rutaDeMarcaDeAgua;
		c.divisiones = new ArrayList<Nodo>(nodosDeDivisiones);
		c.nodos = new ArrayList<Nodo>(getNodos());
		c.arcos = new ArrayList<Arco>(getPizarra().getArcos());
		return c;
	}

	void cargar(Contenido c)
	{
		visible = c.visible;
		marcaDeAguaCentrada = c.marcaDeAguaCentrada;
		ancho = c.ancho;
		alto = c.alto;
		rutaDeMarcaDeAgua = c.rutaDeMarcaDeAgua;
		nodosDeDivisiones = c.divisiones;
		for (Nodo n : c.nodos)
			getNodos().add(n);
		getPizarra().getArcos().addAll(c.arcos);
	}

	/**
	 * Pinta la marca de agua, las divisiones a lo largo o a lo ancho del contenedor y su pizarra,
	 * todo corrido a la esquina del contenedor.
	 */
	void dibujar(GC pintor)
	{
		Transform previa = new Transform(pintor.getDevice());
		pintor.getTransform(previa);
		Transform t = new Transform(pintor.getDevice());
		pintor.getTransform(t);
		t.translate(posicionX, posicionY);
		pintor.setTransform(t);
		Image marca = AElemento.getImagen(rutaDeMarcaDeAgua);
		if (marca != null)
		{
			Rectangle r = marca.getBounds();
			if (marcaDeAguaCentrada)
				pintor.drawImage(marca, (ancho - r.width) / 2, (alto - r.height) / 2);
			else
				pintor.drawImage(marca, 0, 0, r.width, r.height, 0, 0, ancho, alto);
		}
		for (Nodo n : nodosDeDivisiones)
		{
			AGrafo division = n.getGrafo();
			division.setAncho(ancho);
			division.setAlto(alto);
			division.dibujar(pintor, getPizarra(), true, null);
		}
		getPizarra().dibujarModelo(pintor);
		pintor.setTransform(previa);
		t.dispose();
		previa.dispose();
	}
}
