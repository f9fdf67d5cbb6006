package com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.uml.IObjeto;
import com.jalvebex.Punto;
import com.uml.logica.componentes.secuencia.FocoDeVida;
import com.uml.logica.componentes.secuencia.FocoObjetivo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.Medidor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Objeto de un diagrama de secuencia: una cabecera "nombre : Clase" y su linea de vida hacia
 * abajo, con los focos que el abre. Su posicion X es la de su linea de vida (el centro de la
 * cabecera). Uno creable tiene su cabecera donde le llega el mensaje que lo crea.
 */
public class Objeto extends AClasificador implements IObjeto
{
	static final long serialVersionUID = 1705197201;

	public static final int Y_INICIAL = 20;
	public static final int SEPARACION_DE_FOCOS = 20;

	protected Clase clase;
	protected Clase claseDePrueba;
	protected boolean creable;
	protected Punto puntoDeAlargueDeLaLineaDeVida = new Punto(0, 0);
	protected List<FocoDeVida> focosDeVida = new ArrayList<FocoDeVida>();
	public List<FocoObjetivo> focosObjetivo = new ArrayList<FocoObjetivo>();
	protected int finDeLineaDeVida;

	public Objeto()
	{
		nombreSimple = "";
		posicionY = Y_INICIAL;
		ancho = 60;
		alto = 30;
	}

	public Clase getClase()
	{
		return clase;
	}

	public void setClase(Clase clase)
	{
		this.clase = clase;
	}

	public Clase getClaseDePrueba()
	{
		return claseDePrueba;
	}

	public void setClaseDePrueba(Clase claseDePrueba)
	{
		this.claseDePrueba = claseDePrueba;
	}

	/**
	 * Un objeto es instancia de una clase; sin ella es solo una linea de vida.
	 */
	public boolean isObjeto()
	{
		return clase != null;
	}

	public boolean isCreable()
	{
		return creable;
	}

	public void setCreable(boolean creable)
	{
		this.creable = creable;
	}

	public Punto getPuntoDeAlargueDeLaLineaDeVida()
	{
		return puntoDeAlargueDeLaLineaDeVida;
	}

	public List<FocoDeVida> getFocosDeVida()
	{
		return focosDeVida;
	}

	/**
	 * El ancho de la cabecera, medida con lo que muestra hoy.
	 */
	public int getAnchoDeDibujo()
	{
		return getAncho();
	}

	/**
	 * La Y de la cabecera: la del mensaje que lo crea si es creable, la suya si no.
	 */
	public int getYDeCabecera()
	{
		return creable ? puntoDeAlargueDeLaLineaDeVida.y : posicionY;
	}

	public String getTextoDeCabecera()
	{
		return nombreSimple + " : " + (clase != null ? clase.getNombreSimple() : "");
	}

	public void alargarLineaDeVida(int y)
	{
		finDeLineaDeVida = Math.max(finDeLineaDeVida, y + SEPARACION_DE_FOCOS);
	}

	public void adicionarSentenciaEnUnaNuevoFocoDeVida(Nodo sentencia, MouseEvent e)
	{
		FocoDeVida foco = new FocoDeVida(this);
		int y = getYDeCabecera() + alto + SEPARACION_DE_FOCOS;
		for (FocoDeVida f : focosDeVida)
			y = Math.max(y, f.getPosicionY() + f.getAlto() + SEPARACION_DE_FOCOS);
		foco.setPosicionY(e != null && e.y > 0 ? e.y : y);
		foco.adicionarSentencia(sentencia, 0, new Point(0, 0));
		focosDeVida.add(foco);
	}

	/**
	 * Mide las cabeceras de todos los objetos de la pizarra y organiza sus focos de vida, y con
	 * ellos, mensaje a mensaje, los focos que abren en los demas.
	 */
	public static void organizarSecuencia(GC gc, IPizarra pizarra)
	{
		List<Objeto> objetos = new ArrayList<Objeto>();
		for (Nodo n : pizarra.getNodos())
			if (n.getGrafo() instanceof Objeto)
				objetos.add((Objeto) n.getGrafo());
		for (Objeto o : objetos)
		{
			o.medir(gc);
			o.finDeLineaDeVida = o.getYDeCabecera() + o.alto + 3 * SEPARACION_DE_FOCOS;
		}
		for (Objeto o : objetos)
			for (FocoDeVida f : o.focosDeVida)
				f.organizarFoco(gc, o.getPosicionX(), f.getPosicionY());
	}

	/**
	 * Como la otra, con la letra de la pizarra, para quien necesita las medidas antes de dibujar.
	 */
	public static void organizarSecuencia(IPizarra pizarra)
	{
		Medidor.medir(gc -> {
			gc.setFont(pizarra.getComposite().getFont());
			organizarSecuencia(gc, pizarra);
		});
	}

	protected void medir(GC gc)
	{
		Point t = gc.textExtent(getTextoDeCabecera());
		ancho = Math.max(60, t.x + 4 * MARGEN);
		alto = t.y + 4 * MARGEN;
	}

	public boolean contiene(int x, int y)
	{
		int izquierda = posicionX - ancho / 2, arriba = getYDeCabecera();
		return x >= izquierda && x <= izquierda + ancho && y >= arriba && y <= arriba + alto;
	}

	/**
	 * Se arrastra de lado: su linea de vida no cambia de altura.
	 */
	public void mover(int x, int y, int grilla)
	{
		int yy = posicionY;
		super.mover(x, y, grilla);
		posicionY = yy;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		organizarSecuencia(pintor, pizarra);
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color relleno = crearColor(colorDeRelleno);
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		int x = posicionX - ancho / 2, y = getYDeCabecera();
		pintor.setLineStyle(SWT.LINE_DASH);
		pintor.drawLine(posicionX, y + alto, posicionX, finDeLineaDeVida);
		pintor.setLineStyle(SWT.LINE_SOLID);
		pintor.setBackground(relleno);
		pintor.fillRectangle(x, y, ancho, alto);
		pintor.drawRectangle(x, y, ancho, alto);
		String texto = getTextoDeCabecera();
		Point t = pintor.textExtent(texto);
		int xt = posicionX - t.x / 2, yt = y + (alto - t.y) / 2;
		pintor.setForeground(cfa);
		pintor.drawText(texto, xt, yt, true);
		pintor.drawLine(xt, yt + t.y, xt + t.x, yt + t.y);
		pintor.setForeground(contorno);
		for (FocoDeVida f : focosDeVida)
			f.dibujar(pintor, pizarra, aColor, token);
		pintor.setBackground(cba);
		pintor.setForeground(cfa);
		relleno.dispose();
		contorno.dispose();
		if (escogido)
			presentarEscogencia(x, y, ancho, alto, pintor);
		else if (sobrepasado)
			presentarSobrepaso(x, y, ancho, alto, pintor, 1);
	}
}
