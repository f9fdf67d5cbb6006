/*
 * Pairs a resource name with an SWT image and compares by identity or by name depending on the
 * argument's type.
 */
package com.jalvebex.central;

import org.eclipse.swt.graphics.Image;

public class Imagen{
	public String nombre;
	public Image imagen;

	public Imagen(String nombre){
		this.nombre=nombre;
	}
	public Imagen(String nombre,Image imagen){
		this.nombre=nombre;
		this.imagen=imagen;
	}
	public void dispose(){
		if(imagen!=null && !imagen.isDisposed())
		{
			imagen.dispose();
			// Clearing the reference makes later dispose calls do nothing.
			imagen=null;
		}
	}
	@Override
	public boolean equals(Object imagen)
	{
		if(imagen instanceof Imagen)
			if(this==imagen)
				return true;
			else
				return false;
		if(imagen instanceof Image)
		if(this.imagen==imagen)
			return true;
		else
			return false;
		// A String argument is matched against the name, which is how Album finds images by path.
		if(imagen instanceof String)
		if(this.nombre.equals(imagen))
			return true;
		else
			return false;
		return false;

	}	
}
