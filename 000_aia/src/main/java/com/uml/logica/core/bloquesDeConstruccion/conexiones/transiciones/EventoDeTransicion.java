package com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones;

import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.io.Serializable;

/**
 * La etiqueta de una transicion, "disparador / efecto": la operacion que la dispara y la que se
 * ejecuta al tomarla. Una operacion sin nombre no se muestra.
 */
public class EventoDeTransicion implements Serializable
{
	static final long serialVersionUID = 1705197201;

	private Operacion trigger = crearOperacion();
	private Operacion efecto = crearOperacion();

	private static Operacion crearOperacion()
	{
		Operacion operacion = new Operacion(null);
		operacion.setVisibilidad("+");
		operacion.setRetorno("void");
		operacion.firmar();
		return operacion;
	}

	public Operacion getTrigger()
	{
		return trigger;
	}

	public Operacion getEfecto()
	{
		return efecto;
	}

	public String getTexto()
	{
		String texto = trigger.getNombre().trim().isEmpty() ? "" : trigger.getNombre() + "()";
		if (!efecto.getNombre().trim().isEmpty())
			texto += " / " + efecto.getNombre() + "()";
		return texto;
	}
}
