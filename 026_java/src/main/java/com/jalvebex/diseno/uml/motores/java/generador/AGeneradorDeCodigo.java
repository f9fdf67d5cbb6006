package com.jalvebex.diseno.uml.motores.java.generador;

import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IGeneradorDeCodigo;

import java.util.List;

@SuppressWarnings("serial")
public abstract class AGeneradorDeCodigo implements IGeneradorDeCodigo
{
	/**
	 * Representa el clasificador al cual se le va a generar el código
	 */
	transient ICategoria clasificador;
	/**
	 * Representa la variable <code>salto de linea</code>
	 */
	final String EOL = System.getProperty("line.separator", "\n");
	/**
	 * Este método es el encargado de generar la declaración del paquete
	 * 
	 */
	protected String generarPaquete()
	{

		// Returns an empty string when the package is null or blank, so no package line is
		// written.
		StringBuffer sb = new StringBuffer();
		// si existe paquete llene el buffer con la ruta de este
		if (clasificador.getPaquete() != null && clasificador.getPaquete().trim().length() > 0)
		{
			sb.append("package " + clasificador.getPaquete());// Capturo la ruta
																// del paquete
			sb.append(";");
			sb.append(EOL);
		}

		return sb.toString();
	}

	/**
	 * 
	 * Este metodo es el encargado de generar las lineas de import 
	 */
	protected String generarImportaciones()
	{

		List<String> importaciones = clasificador.getImportaciones();
		StringBuffer sb = new StringBuffer();
		// si existe import traiga las clases que se capturo de la ruta del
		// paquete
		for (int i = 0; i < importaciones.size(); i++)
		{
			// For example, "java.util.List" becomes "import java.util.List;" followed by EOL.
			sb.append("import " + importaciones.get(i) + ";" + EOL);
		}

		return sb.toString();
	}

	/**
	 * 
	 * este metodo se encarga de contar las lineas de un string
	 * 
	 * @param cod
	 */
	protected int contarLineas(String cod, int LineaBase)
	{
		// Counts only '\n', so "a\r\nb" adds 1 to LineaBase. An empty string returns LineaBase
		// unchanged.
		int n = LineaBase;

		// cuente las lineas del codigo
		if (cod.length() > 0)
		{
			for (int i = 0; i < cod.length(); i++)
			{
				if (cod.charAt(i) == '\n')
					n++;

			}

			return n;
		} else
			return n;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public String getRutaDeIconoDeGenerarCodigo()
	{

		return "iconosDeMotorJava/generarCodigo.png";
	}
}
