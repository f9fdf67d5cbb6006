package com.uml.logica.componentes.secuencia;

import com.uml.logica.componentes.secuencia.api.IEnunciado;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml_ee.logica.core.sentencias.instruccion.Declaracion;

import fGrafico.IPizarra;

import java.util.List;

import org.eclipse.swt.graphics.GC;

/**
 * La sentencia de la que sale un mensaje: la invocacion de su operacion, asignada a una
 * declaracion si la hay, o entre un enunciado inicial y uno final. La flecha sale al pie de la
 * linea de la invocacion, y la sentencia baja lo que baje el foco que el mensaje abre en su
 * objetivo.
 */
public class FocoFuente extends ASentencia
{
	static final long serialVersionUID = 1705197201;

	protected Mensaje mensaje;
	protected IEnunciado[] enunciados;
	protected Declaracion declaracion;
	protected String marca = "";
	protected int yDeLaFlecha;

	public FocoFuente(Mensaje mensaje)
	{
		this.mensaje = mensaje;
	}

	public Mensaje getMensaje()
	{
		return mensaje;
	}

	public void setEnunciados(IEnunciado[] enunciados)
	{
		this.enunciados = enunciados;
	}

	public IEnunciado[] getEnunciados()
	{
		return enunciados;
	}

	public void setDeclaracion(Declaracion declaracion)
	{
		this.declaracion = declaracion;
	}

	public Declaracion getDeclaracion()
	{
		return declaracion;
	}

	/**
	 * Rehace la marca de la que sale el mensaje: la invocacion que hoy hace.
	 */
	public void actualizarMarca()
	{
		marca = mensaje.getInvocacion();
	}

	public String getMarca()
	{
		return marca;
	}

	/**
	 * La linea de la invocacion: "tipo nombre = invocacion;" con declaracion, "invocacion;" sin
	 * ella.
	 */
	public String getLineaDeInvocacion()
	{
		String invocacion = mensaje.getInvocacion();
		if (declaracion != null)
			return declaracion.tipo + " " + declaracion.nombre + declaracion.dimension + " = " + invocacion + ";";
		return invocacion + ";";
	}

	public List<String> getLineas()
	{
		boolean par = enunciados != null && enunciados.length == 2;
		return lineas(par ? enunciados[0].getCodigo() : null, getLineaDeInvocacion(), par ? enunciados[1].getCodigo() : null);
	}

	public int getYDeLaFlecha()
	{
		return yDeLaFlecha;
	}

	/**
	 * Ademas de sus lineas, organiza el foco que abre el mensaje a la altura de la invocacion; la
	 * sentencia ocupa hasta donde el acaba.
	 */
	public int organizar(GC gc, int x, int y)
	{
		super.organizar(gc, x, y);
		int linea = enunciados != null && enunciados.length == 2 ? 1 : 0;
		yDeLaFlecha = getPosicionY() + (linea + 1) * altoDeLinea;
		int fin = mensaje.organizarObjetivo(gc, yDeLaFlecha);
		setAlto(Math.max(getAlto(), fin - getPosicionY() + MARGEN + (linea == 1 ? altoDeLinea : 0)));
		return getAlto() + offset.y;
	}

	/**
	 * La invocacion la escribe el mensaje sobre su flecha; aqui solo van los enunciados, el
	 * inicial arriba y el final al pie.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (enunciados != null && enunciados.length == 2)
		{
			pintor.drawText(enunciados[0].getCodigo(), getPosicionX(), getPosicionY(), true);
			pintor.drawText(enunciados[1].getCodigo(), getPosicionX(), getPosicionY() + getAlto() - altoDeLinea, true);
		}
	}
}
