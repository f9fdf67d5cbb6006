package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import org.eclipse.swt.graphics.GC;

/**
 * Relacion en la que el nodo fuente (cliente) conoce al objetivo (proveedor). El rol de cada uno
 * es un atributo cuya firma corta se escribe junto a su extremo, desplazada por el offset de esa
 * firma.
 */
public abstract class RelacionClienteProveedor extends Relacion {
	static final long serialVersionUID = 1705197201;

	protected Atributo rolDelProveedor;
	protected Atributo rolDelCliente;

	public RelacionClienteProveedor(String nombre) {
		super(nombre);
	}

	public Atributo getRolDelProveedor() {
		return rolDelProveedor;
	}

	public void setRolDelProveedor(Atributo rolDelProveedor) {
		this.rolDelProveedor = rolDelProveedor;
	}

	public Atributo getRolDelCliente() {
		return rolDelCliente;
	}

	public void setRolDelCliente(Atributo rolDelCliente) {
		this.rolDelCliente = rolDelCliente;
	}

	private static void dibujarRol(GC gc, Atributo rol, Punto extremo) {
		if (rol == null || !rol.getFirmaComoCadena().isVisible())
			return;
		Punto offset = rol.getFirmaComoCadena().getOffset();
		int dx = offset != null ? offset.x : 0, dy = offset != null ? offset.y : 0;
		gc.drawText(rol.getFirmaComoCadena().getTexto(), extremo.x + 4 + dx, extremo.y + 2 + dy, true);
	}

	public void dibujarRelacion(GC gc) {
		super.dibujarRelacion(gc);
		Punto[] p = getImplementadorDeRecta().getPuntosVisibles();
		dibujarRol(gc, rolDelProveedor, p[p.length - 1]);
		dibujarRol(gc, rolDelCliente, p[0]);
	}
}
