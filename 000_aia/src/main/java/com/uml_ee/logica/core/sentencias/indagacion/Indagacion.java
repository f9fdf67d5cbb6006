package com.uml_ee.logica.core.sentencias.indagacion;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.uml.logica.componentes.secuencia.AEstructura;
import com.uml.logica.componentes.secuencia.api.IIndagable;

/**
 * Sentencia que pregunta algo antes de seguir con las que guarda; su firma es la pregunta.
 */
public abstract class Indagacion extends AEstructura implements IIndagable
{
	static final long serialVersionUID = 1705197201;

	public LineaDeTexto firma = new LineaDeTexto(null);

	public AEstructura getIndagacion()
	{
		return this;
	}

	/**
	 * Escribe la pregunta en la firma.
	 */
	public abstract void firmar();

	/**
	 * La pregunta en codigo, con la que se abre la estructura.
	 */
	public abstract String getPregunta();

	public String getEncabezado()
	{
		return getPregunta() + " {";
	}

	public String getCierre()
	{
		return "}";
	}
}
