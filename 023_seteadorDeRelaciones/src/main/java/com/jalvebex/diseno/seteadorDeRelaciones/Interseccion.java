/*
 * One relation between a source node (fila) and a target node (columna), holding their names,
 * types and the relation type. It is created with its cell position, filled by set, and drawn into
 * that table cell by dibujar; borrarDibujo clears a cell by filling it with the table background.
 */
package com.jalvebex.diseno.seteadorDeRelaciones;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class Interseccion
{
	int fila;
	int columna;
	
	public String tipo;
	public String fuente;
	public String tipoDeFuente;
	public String objetivo;
	public String tipoDeObjetivo;
	
	SeteadorDeRelaciones seteadorDeRelaciones;
	
	/**
	 * Pixels by which column-0 cells are shifted left and widened, used alike by drawing and
	 * erasing here and in the mouse handler so both cover the same area.
	 */
	static int CUATRO_MAGICO=4;

	public Interseccion(int fila,int columna,SeteadorDeRelaciones dialogoDeRelaciones)
	{
		this.fila=fila;
		this.columna=columna;
		seteadorDeRelaciones=dialogoDeRelaciones;
	}
	
	public void set(String fuente,String tipoDeFuente,String objetivo,String tipoDeObjetivo,String tipo)
	{
    	this.fuente=               fuente;
	    this.tipoDeFuente=         tipoDeFuente;
        this.objetivo=             objetivo;
        this.tipoDeObjetivo=       tipoDeObjetivo;
        this.tipo=                 tipo;
	}
	
	/**
	 * True only while fuente is null, such as before set has been called.
	 */
	public boolean estaVacia()
	{
		if(fuente==null)return true;
		return false;
	}
	
	/**
	 * Static because it only needs the cell bounds and the table; the rectangle passed in is
	 * changed in place for column 0.
	 */
	public static void borrarDibujo(int columna,Rectangle areaDePintura,Table tabla)
	{
		if (columna==0){
			areaDePintura.x-=CUATRO_MAGICO;
			areaDePintura.width+=CUATRO_MAGICO;
		}
		GC gc = new GC(tabla);//creo el contexto grafico
		gc.setBackground(tabla.getBackground());
		gc.fillRectangle(areaDePintura.x,areaDePintura.y,areaDePintura.width,areaDePintura.height);


        gc.dispose();//borro el el contexto grafico
	}
	
	public void dibujar(GC gc,Image imagen,int columna,Rectangle areaDePintura,String tipo)
	{
		if (columna==0){
			areaDePintura.x-=CUATRO_MAGICO;
			areaDePintura.width+=CUATRO_MAGICO;
		}
		gc.drawImage(imagen, areaDePintura.x,areaDePintura.y);//poneme la imagen
        gc.setForeground(tipo.equals("Personalizada")?seteadorDeRelaciones.COLOR_PERSONALIZADA:seteadorDeRelaciones.COLOR_ESTANDAR);//poneme el color
        gc.drawRectangle (areaDePintura.x, areaDePintura.y, areaDePintura.width-1, areaDePintura.height-1);//dibujame el area
	}
	
	/**
	 * Uses the stored row and column to find the cell, so set must have run first: a null tipo
	 * makes the colour choice throw.
	 */
	public void dibujar(GC gc,Image imagen)
	{
		TableItem ti=seteadorDeRelaciones.tabla.getItem(fila);
		Rectangle areaDePintura = ti.getBounds(columna);
		dibujar(gc,imagen,columna,areaDePintura,tipo);
	}
	
	/**
	 * Order is tipo, fuente, tipoDeFuente, objetivo, tipoDeObjetivo, which differs from the
	 * parameter order of set.
	 */
	public String[] getInterseccionComoLista()
	{
		return new String[]{tipo,fuente,tipoDeFuente,objetivo,tipoDeObjetivo};
	}
	
}
