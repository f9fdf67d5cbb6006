package com.gui.presentacion.marcoGrafico.partes;

import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;

import java.util.ArrayList;
import java.util.List;

/**
 * El hilo de lo hecho en una pizarra: cada paso guarda un momento; deshacer y rehacer se mueven
 * por el hilo y habilitan sus botones.
 */
public class Hilador
{
	Pizarra pizarra;
	List<MomentoDePizarra> hilo = new ArrayList<MomentoDePizarra>();
	int actual = -1;
	BotonDeBarra botonDehacer, botonRehacer;

	public Hilador(Pizarra pizarra)
	{
		this.pizarra = pizarra;
		correrHilado();
	}

	/**
	 * Guarda el estado de la pizarra como un paso nuevo; lo que se habia deshecho se pierde.
	 */
	public void correrHilado()
	{
		while (hilo.size() > actual + 1)
			hilo.remove(hilo.size() - 1);
		hilo.add(new MomentoDePizarra(pizarra));
		actual++;
		actualizarBotones();
	}

	public boolean sePuedeDeshacer()
	{
		return actual > 0;
	}

	public boolean sePuedeRehacer()
	{
		return actual < hilo.size() - 1;
	}

	public void deshacer()
	{
		if (sePuedeDeshacer())
			ir(actual - 1);
	}

	public void rehacer()
	{
		if (sePuedeRehacer())
			ir(actual + 1);
	}

	void ir(int paso)
	{
		actual = paso;
		hilo.get(actual).restaurar(pizarra);
		actualizarBotones();
		pizarra.actualizar();
		pizarra.cambiado();
	}

	public void actualizarBotones()
	{
		if (botonDehacer != null)
			botonDehacer.setHabilitado(sePuedeDeshacer());
		if (botonRehacer != null)
			botonRehacer.setHabilitado(sePuedeRehacer());
	}

	public BotonDeBarra getBotonDehacer()
	{
		return botonDehacer;
	}

	public void setBotonDehacer(BotonDeBarra botonDehacer)
	{
		this.botonDehacer = botonDehacer;
		actualizarBotones();
	}

	public BotonDeBarra getBotonRehacer()
	{
		return botonRehacer;
	}

	public void setBotonRehacer(BotonDeBarra botonRehacer)
	{
		this.botonRehacer = botonRehacer;
		actualizarBotones();
	}
}
