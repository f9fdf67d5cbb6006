package com.fGrafico.logica.corazon.trazo;

import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.jalvebex.Punto;
import com.patrones.gof.observador.IObservador;

import fGrafico.IAtable;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * Un arco de la pizarra: va de un nodo fuente a un nodo objetivo, observa a ambos, se traza con
 * su implementador de recta y obedece una regla de atado.
 */
public class Arco extends AElementoVisual implements IObservador
{
	static final long serialVersionUID = 1705197201;
	/** Distancia en pixeles a un tramo dentro de la cual el arco se escoge. */
	public static final int TOLERANCIA = 4;

	protected Nodo nodoFuente;
	protected Nodo nodoObjetivo;
	protected IMultiIcono iconos;
	protected IAtable regla;
	protected ARecta implementadorDeRecta;
	protected Object terminal;
	protected boolean ciclico;
	protected boolean liberado;

	public Arco()
	{
		this(null, null, null, null, null, false);
	}

	public Arco(String nombre, IMultiIcono iconos, IAtable regla, ARecta implementadorDeRecta, Object terminal, boolean ciclico)
	{
		this.nombre = nombre;
		this.iconos = iconos;
		this.regla = regla;
		this.implementadorDeRecta = implementadorDeRecta != null ? implementadorDeRecta : new RectaSimple();
		this.terminal = terminal;
		this.ciclico = ciclico;
	}

	public Nodo getNodoFuente()
	{
		return nodoFuente;
	}

	public void setNodoFuente(INodo nodoFuente)
	{
		this.nodoFuente = (Nodo)nodoFuente;
	}

	public Nodo getNodoObjetivo()
	{
		return nodoObjetivo;
	}

	public void setNodoObjetivo(INodo nodoObjetivo)
	{
		this.nodoObjetivo = (Nodo)nodoObjetivo;
	}

	/**
	 * Ata el arco a sus dos nodos y pega los extremos de su recta al centro de cada uno.
	 */
	public void atar(Nodo fuente, Nodo objetivo)
	{
		setNodoFuente(fuente);
		setNodoObjetivo(objetivo);
		fuente.atar(this);
		objetivo.atar(this);
		implementadorDeRecta.setNodoFuente(fuente);
		implementadorDeRecta.setNodoObjetivo(objetivo);
		implementadorDeRecta.setOffsetPuntoInicial(new Punto(fuente.getGrafo().getAncho() / 2, fuente.getGrafo().getAlto() / 2));
		implementadorDeRecta.setOffsetPuntoFinal(new Punto(objetivo.getGrafo().getAncho() / 2, objetivo.getGrafo().getAlto() / 2));
		implementadorDeRecta.actualizarPuntos();
		liberado = false;
	}

	/**
	 * Suelta el arco de sus nodos, como al borrarlo de la pizarra.
	 */
	public void liberar()
	{
		if (nodoFuente != null)
			nodoFuente.desatar(this);
		if (nodoObjetivo != null)
			nodoObjetivo.desatar(this);
		liberado = true;
	}

	public boolean isLiberado()
	{
		return liberado;
	}

	/**
	 * Pasa a otro arco los nodos, el trazo y el contenedor de este, como cuando lo reemplaza.
	 */
	public void cargarA(Arco arco)
	{
		ARecta recta = arco.getImplementadorDeRecta();
		recta.setOffsetPuntoInicial(implementadorDeRecta.getOffsetPuntoInicial());
		recta.setOffsetPuntoFinal(implementadorDeRecta.getOffsetPuntoFinal());
		recta.getPuntoInicial().x = implementadorDeRecta.getPuntoInicial().x;
		recta.getPuntoInicial().y = implementadorDeRecta.getPuntoInicial().y;
		recta.getPuntoFinal().x = implementadorDeRecta.getPuntoFinal().x;
		recta.getPuntoFinal().y = implementadorDeRecta.getPuntoFinal().y;
		recta.setNodoFuente(nodoFuente);
		recta.setNodoObjetivo(nodoObjetivo);
		arco.setNodoFuente(nodoFuente);
		arco.setNodoObjetivo(nodoObjetivo);
		if (nodoFuente != null)
			nodoFuente.atar(arco);
		if (nodoObjetivo != null)
			nodoObjetivo.atar(arco);
		arco.elementoVisualEnElQueEstaContenido = elementoVisualEnElQueEstaContenido;
	}

	public ARecta getImplementadorDeRecta()
	{
		return implementadorDeRecta;
	}

	public void setImplemetadorDeRecta(ARecta implementadorDeRecta)
	{
		this.implementadorDeRecta = implementadorDeRecta;
	}

	public Punto getPuntoInicial()
	{
		return implementadorDeRecta.getPuntoInicial();
	}

	public Punto getPuntoFinal()
	{
		return implementadorDeRecta.getPuntoFinal();
	}

	public IAtable getRegla()
	{
		return regla;
	}

	public void setRegla(IAtable regla)
	{
		this.regla = regla;
	}

	public IMultiIcono getIconos()
	{
		return iconos;
	}

	/**
	 * Un nodo atado cambio: los extremos siguen a sus nodos.
	 */
	public void actualizar(Object objeto)
	{
		implementadorDeRecta.actualizarPuntos();
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		Color cfa = pintor.getForeground();
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		int ga = pintor.getLineWidth();
		if (escogido || sobrepasado)
			pintor.setLineWidth(2);
		implementadorDeRecta.dibujar(pintor);
		pintor.setLineWidth(ga);
		pintor.setForeground(cfa);
		contorno.dispose();
	}

	/**
	 * Cierto si el raton cae cerca de alguno de los tramos del trazo.
	 */
	public boolean determinarEscogencia(MouseEvent e)
	{
		implementadorDeRecta.actualizarPuntos();
		Punto[] p = implementadorDeRecta.getPuntos();
		for (int i = 0; i + 1 < p.length; i++)
		{
			if (distancia(e.x, e.y, p[i], p[i + 1]) <= TOLERANCIA)
				return true;
		}
		return false;
	}

	static double distancia(int x, int y, Punto a, Punto b)
	{
		double dx = b.x - a.x, dy = b.y - a.y;
		double l2 = dx * dx + dy * dy;
		double t = l2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / l2));
		return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
	}

	/**
	 * Un arco no se arrastra solo: sigue a sus nodos.
	 */
	public void mover(int x, int y, int grilla)
	{
	}
}
