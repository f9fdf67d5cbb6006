package com.lmc.logica.core.kernel;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.lmc.IAdicionadorDeMarcos;
import com.gui.logica.api.lmc.ICuerpable;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.prilelio.Ini;

import fGrafico.IPizarra;

import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Bloque del lenguaje LMC: un criterio (la condicion, el enunciado, el nombre...) y un cuerpo con
 * otros marcos en el orden en que se ejecutan. Se dibuja como una caja con su etiqueta y, debajo,
 * sus marcos sangrados; cada marco escribe su parte del codigo del metodo que lo contiene.
 */
public abstract class MarcoConceptual extends AGrafo implements ICuerpable
{
	static final long serialVersionUID = 1705197201;

	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.lmc.idioma", MarcoConceptual.class);
	protected static final int MARGEN = 4, SANGRIA = 14;

	protected StringBuffer criterio = new StringBuffer();
	protected boolean creado;
	/** Clave de la palabra del bloque que precede a su criterio en la caja, o null. */
	protected String palabra;
	protected Cuerpo cuerpo = new Cuerpo(this);
	/** Linea del codigo generado en la que empieza este marco. */
	public int linea;

	public String getNombre()
	{
		return criterio.toString();
	}

	public StringBuffer getCriterio()
	{
		return criterio;
	}

	public void setCriterio(StringBuffer criterio)
	{
		this.criterio = criterio;
	}

	public boolean isCreado()
	{
		return creado;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	public Cuerpo getCuerpo()
	{
		return cuerpo;
	}

	public IAdicionadorDeMarcos[] getCuerpos()
	{
		return new IAdicionadorDeMarcos[]{cuerpo};
	}

	public MarcoConceptual getMarco(int i)
	{
		return (MarcoConceptual)cuerpo.getMarcos().get(i).getGrafo();
	}

	/**
	 * Color nuevo del contorno; quien lo pide lo libera.
	 */
	public Color getColorDeLaFrontera()
	{
		return crearColor(colorDeContorno);
	}

	/**
	 * Lo que se lee en la caja: la palabra del bloque y su criterio.
	 */
	public String getEtiqueta()
	{
		return palabra == null ? getNombre() : getPalabra(palabra) + " " + criterio;
	}

	protected static String getPalabra(String clave)
	{
		return idioma.getString(clave);
	}

	// ----- codigo

	public void generarCodigo(MetodoConceptual metodo, String sangria)
	{
		generarCodigoDelCuerpo(metodo, sangria);
	}

	/**
	 * Escribe la cabecera, la primera elaboracion sangrada y el cierre.
	 */
	protected void generarBloque(MetodoConceptual metodo, String sangria, String cabecera, String cierre)
	{
		metodo.escribir(sangria + cabecera, this);
		getMarco(0).generarCodigo(metodo, sangria + "   ");
		metodo.escribir(sangria + cierre, null);
	}

	protected void generarCodigoDelCuerpo(MetodoConceptual metodo, String sangria)
	{
		for (Nodo nodo : cuerpo.getMarcos())
			((MarcoConceptual)nodo.getGrafo()).generarCodigo(metodo, sangria);
	}

	// ----- dibujo

	/**
	 * Calcula el tamano de la caja y ubica sus marcos debajo de la etiqueta, sangrados.
	 */
	public void acomodar(GC pintor)
	{
		Point t = pintor.textExtent(getEtiqueta());
		int an = t.x + 2 * MARGEN, y = posicionY + (getEtiqueta().isEmpty() ? MARGEN : t.y + 2 * MARGEN);
		for (Nodo nodo : cuerpo.getMarcos())
		{
			MarcoConceptual m = (MarcoConceptual)nodo.getGrafo();
			m.posicionX = posicionX + SANGRIA;
			m.posicionY = y;
			m.acomodar(pintor);
			y += m.alto + MARGEN;
			an = Math.max(an, m.ancho + SANGRIA + MARGEN);
		}
		ancho = Math.max(an, 2 * SANGRIA);
		alto = Math.max(y - posicionY, t.y + 2 * MARGEN);
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		acomodar(pintor);
		pintar(pintor);
	}

	protected void pintar(GC pintor)
	{
		Color cba = pintor.getBackground(), cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno), contorno = crearColor(colorDeContorno);
		pintor.setBackground(relleno);
		pintor.setForeground(contorno);
		pintor.fillRoundRectangle(posicionX, posicionY, ancho, alto, 8, 8);
		if (!creado)
			pintor.setLineStyle(SWT.LINE_DASH);
		pintor.drawRoundRectangle(posicionX, posicionY, ancho, alto, 8, 8);
		pintor.setLineStyle(SWT.LINE_SOLID);
		pintor.setForeground(cfa);
		pintor.drawText(getEtiqueta(), posicionX + MARGEN, posicionY + MARGEN, true);
		pintor.setBackground(cba);
		relleno.dispose();
		contorno.dispose();
		for (Nodo nodo : cuerpo.getMarcos())
			((MarcoConceptual)nodo.getGrafo()).pintar(pintor);
		if (escogido)
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
	}

	/**
	 * Si el marco dado puede ir en el cuerpo de este.
	 */
	public boolean aceptaMarco(MarcoConceptual marco)
	{
		return false;
	}

	/**
	 * El marco mas interno de este que contiene el punto, o null.
	 */
	public MarcoConceptual buscarMarco(int x, int y)
	{
		if (!contiene(x, y))
			return null;
		for (Nodo nodo : cuerpo.getMarcos())
		{
			MarcoConceptual m = ((MarcoConceptual)nodo.getGrafo()).buscarMarco(x, y);
			if (m != null)
				return m;
		}
		return this;
	}
}
