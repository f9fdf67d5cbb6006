/*
 * Holds one RGB color in three public ints, reads and writes it as comma-separated text, copies
 * it, and builds SWT colors from it.
 */
package com.garronor;

import java.io.Serializable;
import java.util.StringTokenizer;

import org.eclipse.swt.widgets.Display;

public class Color implements Serializable {
	
	static final long serialVersionUID = 1705197201;
	
	public int r;
	public int g;
	public int b;
	
	public Color(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	/**
	 * Tokens split on commas or spaces; the "128,64,0" that getCadColor writes reads back as the
	 * same three values, tokens past the third are skipped, and a non-number throws
	 * NumberFormatException.
	 */
	public void setCadColor(String cad) {
		if(cad != null) {
			StringTokenizer st = new StringTokenizer(cad, ", "); 
			int i = 0;
			while(st.hasMoreTokens()) {
				String num = st.nextToken();
				switch(i) {
				case 0: r = Integer.parseInt(num);
				case 1: g = Integer.parseInt(num); 
				case 2: b = Integer.parseInt(num);
				}
				i++;
			}
		}
	}
	
	public String getCadColor() {
		return String.valueOf(r)+","+String.valueOf(g)+","+String.valueOf(b);
	}
	
	public Color clonar() {
		return new Color(r,g,b);
	}
	
	/**
	 * Each call allocates a new SWT color that the caller must dispose.
	 */
	public org.eclipse.swt.graphics.Color crearColorSWT() {
		return new org.eclipse.swt.graphics.Color(null,r,g,b);
	}
	
	public org.eclipse.swt.graphics.Color crearColorSWT(Display display) {
		return new org.eclipse.swt.graphics.Color(display,r,g,b);
	}
	
	public void setColor(Color color) {
		this.r = color.r;
		this.g = color.g;
		this.b = color.b;
	}
	
}
