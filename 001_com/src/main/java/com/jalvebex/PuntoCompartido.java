/*
 * A Punto that can hold a link to another shared point, null until package code sets it.
 */
package com.jalvebex;

import org.eclipse.swt.graphics.Point;

public class PuntoCompartido extends Punto{
	static final long serialVersionUID = 1705197203L;
	PuntoCompartido puntoCompartido=null;
	public PuntoCompartido(){}
	public PuntoCompartido(int x, int y) {
		super(x, y);
	}
	public PuntoCompartido(Point p) {
		super(p);
	}
	
}
