package com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto;

/**
 * Nota sobre el proceso; se dibuja como un documento.
 */
public class Nota extends Documento
{
	static final long serialVersionUID = 1705197201;

	public Nota()
	{
		super("Nota");
	}
}
