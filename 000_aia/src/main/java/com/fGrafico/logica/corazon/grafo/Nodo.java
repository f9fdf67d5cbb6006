package com.fGrafico.logica.corazon.grafo;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.logica.api.IMedicion;
import com.patrones.gof.observador.IObservador;

import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.swt.graphics.Image;

/**
 * Un nodo de la pizarra: sus componentes (el primero es su grafo, lo que se dibuja), su nombre, sus iconos y los arcos atados a
 * el, que lo observan.
 */
public class Nodo implements INodo, IMedible, Serializable
{
	static final long serialVersionUID = 1705197201;

	protected List<AGrafo> componentesAGrafo = new ArrayList<AGrafo>();
	protected String nombre;
	protected IMultiIcono iconos;
	protected List<IObservador> observadores = new ArrayList<IObservador>();

	public Nodo()
	{
	}

	public Nodo(AGrafo grafo)
	{
		adicionarComponentesAGrafo(grafo);
	}

	/**
	 * El grafo del nodo: el primero de sus componentes.
	 */
	public AGrafo getGrafo()
	{
		return componentesAGrafo.isEmpty() ? null : componentesAGrafo.get(0);
	}

	public void adicionarComponentesAGrafo(AGrafo grafo)
	{
		componentesAGrafo.add(grafo);
	}

	public List<AGrafo> getComponentesAGrafo()
	{
		return componentesAGrafo;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public IMultiIcono getIconos()
	{
		return iconos;
	}

	public void setIconos(IMultiIcono iconos)
	{
		this.iconos = iconos;
	}

	public Image getIcono()
	{
		return iconos != null ? iconos.getIcono(0) : null;
	}

	public void atar(Arco arco)
	{
		if (!observadores.contains(arco))
			observadores.add(arco);
	}

	public void desatar(Arco arco)
	{
		observadores.remove(arco);
	}

	public List<IObservador> getObservadores()
	{
		return observadores;
	}

	/**
	 * Avisa a los arcos atados que el nodo cambio (se movio o cambio de tamano).
	 */
	public void notificar()
	{
		for (IObservador o : new ArrayList<IObservador>(observadores))
			o.actualizar(this);
	}

	/**
	 * El dialogo del grafo; si cambia el nombre del grafo, el nodo toma el nuevo.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		String antes = getGrafo().getNombre();
		getGrafo().presentarDialogo(pizarra, info, opciones);
		if (!Objects.equals(antes, getGrafo().getNombre()))
			nombre = getGrafo().getNombre();
	}

	// Un nodo se mide cuando lo que se mide depende de sus arcos (un sistema: Ce, Ca)

	protected transient IMedidor medidor;

	public void setMedidor(IMedidor medidor)
	{
		this.medidor = medidor;
	}

	public IMedidor getMedidor()
	{
		return medidor;
	}

	public void medir()
	{
		medidor.realizarMedicion(this);
	}

	/**
	 * El nodo no guarda mediciones propias: el medidor las deja en su grafo.
	 */
	public List<IMedicion> getMedidicones()
	{
		return null;
	}
}
