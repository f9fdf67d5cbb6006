package com.uml.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

/**
 * Foco que abre un mensaje en el objeto que lo recibe: lo que hace la operacion invocada.
 */
public class FocoObjetivo extends AFoco
{
	static final long serialVersionUID = 1705197201;

	protected Mensaje mensaje;
	protected String codigoGenerado = "";

	public FocoObjetivo(Mensaje mensaje)
	{
		this.mensaje = mensaje;
	}

	public Mensaje getMensaje()
	{
		return mensaje;
	}

	public Objeto getObjeto()
	{
		Nodo objetivo = mensaje.getNodoObjetivo();
		return objetivo != null && objetivo.getGrafo() instanceof Objeto ? (Objeto) objetivo.getGrafo() : null;
	}

	/**
	 * Rehace el codigo de sus sentencias y lo devuelve, cada linea con la sangria dada repetida
	 * nivel veces mas la suya.
	 */
	public String generarCodigo(String sangria, int nivel)
	{
		StringBuilder prefijo = new StringBuilder();
		for (int i = 0; i < nivel; i++)
			prefijo.append(sangria);
		StringBuilder sb = new StringBuilder();
		for (Nodo n : sentencias)
		{
			ASentencia s = (ASentencia) n.getGrafo();
			s.actualizarCodigo();
			for (String linea : s.getLineas())
				sb.append(prefijo).append(linea).append("\n");
		}
		codigoGenerado = sb.toString();
		return codigoGenerado;
	}

	public String getCodigoGenerado()
	{
		return codigoGenerado;
	}
}
