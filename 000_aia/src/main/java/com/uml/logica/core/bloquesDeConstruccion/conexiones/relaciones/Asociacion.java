package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

/** Asociacion navegable en ambos sentidos: linea sola. */
public class Asociacion extends RelacionClienteProveedor {
	static final long serialVersionUID = 1705197201;

	public Asociacion() {
		super("Asociacion");
	}
}
