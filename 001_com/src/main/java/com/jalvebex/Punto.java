/*
 * A mutable point holding public x and y coordinates with direction flags, state flags behind
 * plain accessors and a separate offset; it only stores values and has no logic of its own.
 */
package com.jalvebex;

import com.patrones.gof.prototipo.ICopiable;

import org.eclipse.swt.graphics.Point;

public class Punto implements ICopiable{
	static final long serialVersionUID = 1705197202L;
	public boolean derecho=false;
	public boolean izquierdo=false;
	public boolean arriba=false;
	public boolean abajo=false;
	private boolean fijo=false;
	private boolean escogido=false;
	private boolean sobrepasado=false;
	/**
	 * Unlike the other flags, alineado starts true.
	 */
	private boolean alineado=true;
	/**
	 * dx and dy are kept apart from x and y; nothing here adds them to the coordinates.
	 */
	private int dx;
	private int dy;
	public int x;
	public int y;
	public Punto(){}
	/**
	 * Copies the coordinates of an SWT point, so later changes to either one do not affect the
	 * other.
	 */
	public Punto(Point p){
		x=p.x;
		y=p.y;
	}
	public Punto(int x,int y){
		this.x=x;
		this.y=y;
	}
	public boolean isEscogido() {
		return escogido;
	}
	public void setEscogido(boolean escogido) {
		this.escogido = escogido;
	}
	public boolean isSobrepasado() {
		return sobrepasado;
	}
	public void setSobrepasado(boolean sobrepasado) {
		this.sobrepasado = sobrepasado;
	}
	public boolean isAlineado() {
		return alineado;
	}
	public void setAlineado(boolean alineado) {
		this.alineado = alineado;
	}
	public int getDx() {
		return dx;
	}

	public int getDy() {
		return dy;
	}
	public void setDx(int dx){
		this.dx=dx;
	}
	public void setDy(int dy){
		this.dy=dy;
	}
	public boolean isFijo() {
		return fijo;
	}
	public void setFijo(boolean fijo) {
		this.fijo = fijo;
	}
}
