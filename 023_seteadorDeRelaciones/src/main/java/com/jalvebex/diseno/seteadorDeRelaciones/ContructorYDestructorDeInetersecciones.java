/*
 * Toggles relations in the node table by mouse: a press on a cell either creates an Interseccion
 * in seteador.intersecciones[row][column] and paints the current rule image there, or erases and
 * nulls the one already there. mouseDown records presionado and the button, mouseMove reads them
 * so a drag with button 1 fills empty cells and with button 3 clears cells, and mouseUp resets
 * both. Every handled change deselects the row and sets huboAlgunCambio.
 */
package com.jalvebex.diseno.seteadorDeRelaciones;

import com.jalvebex.central.Album;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TableItem;

public class ContructorYDestructorDeInetersecciones extends MouseAdapter implements MouseMoveListener
{
	/**
	 * Dialog whose table, node list and intersection matrix are read and changed here.
	 */
	SeteadorDeRelaciones seteador;
	/**
	 * Set by mouseDown and cleared by mouseUp; mouseMove acts only while it is true.
	 */
	boolean presionado;
	/**
	 * Button of the last press (1 adds, 3 removes while dragging); -1 after release.
	 */
	int boton;
	
	public ContructorYDestructorDeInetersecciones(SeteadorDeRelaciones dialogo)
	{
		seteador=dialogo;
	}
	
	/**
	 * Scans rows from the first visible one to the last and every column, returning the first cell
	 * whose bounds hold the point as (row, column), or (-1,-1) when none does; e.g. a click inside
	 * row 3, column 5 gives Point(3,5).
	 */
	private Point sacarLaFilaYColumna(int x,int y)
	{
		Point xy= new Point(-1,-1);
		for (int fila= seteador.tabla.getTopIndex(); fila<seteador.tabla.getItemCount(); fila++)
		{
	    	TableItem item= seteador.tabla.getItem(fila);
	    	
		    for (int columna= 0; columna<seteador.tabla.getColumnCount(); columna++)
		    {
		    	Rectangle rect= item.getBounds(columna);
		        if (rect.contains(x, y))
		        {
		            return new Point(fila,columna);
		        }
		    }
		}
		    
		return xy;
	}
	
	private void dibujar(GC gc,Image imagen,int columna,Rectangle areaDePintura,String tipo)
	{
		// Column 0 is shifted left and widened by CUATRO_MAGICO, the same as
		// Interseccion.borrarDibujo, so an erase covers what was drawn; x=0, width=40 becomes
		// x=-4, width=44. The caller's rectangle is changed in place.
		if (columna==0){
			areaDePintura.x-=Interseccion.CUATRO_MAGICO;
			areaDePintura.width+=Interseccion.CUATRO_MAGICO;
		}
		
		gc.drawImage(imagen, areaDePintura.x,areaDePintura.y);//poneme la imagen
        gc.setForeground(tipo.equals("Personalizada")?seteador.COLOR_PERSONALIZADA:seteador.COLOR_ESTANDAR);//poneme el color
        gc.drawRectangle (areaDePintura.x, areaDePintura.y, areaDePintura.width-1, areaDePintura.height-1);//dibujame el area
	}
	
	private void ponerImagen(Point p,MouseEvent e)
	{//pone la imagen de interseccion seleccionada en la seccion del area de la tabla que se le d aclickacdo
		// The image name is element 2 of the dialog's current rule entry.
		Image imagen=Album.rastrearImagen(seteador.getArcoReglaImagenYTooltipActual()[2]);
		Rectangle areaDePintura = seteador.tabla.getItem(p.x).getBounds(p.y);//tomo el ana de interseccion
        // A fresh GC per call, disposed right after drawing.
        GC gc = new GC(seteador.tabla);//creo el contexto grafico
        dibujar(gc,imagen,p.y,areaDePintura,seteador.tipo);
        gc.dispose();//borro el el contexto grafico
	}
	
	private void ponerInterseccion(Point p,MouseEvent e)
	{
		// The row index is the source node and the column index the target node, both indexes into
		// seteador.nodos.
		int fuente=p.x;
		int objetivo=p.y;
        ponerImagen(p,e);
        seteador.intersecciones[fuente][objetivo]=new Interseccion(fuente,objetivo,seteador);
    	String[] nodoF_tipo_imagen_tooltip=seteador.nodos.get(fuente);
    	String[] nodoO_tipo_imagen_tooltip=seteador.nodos.get(objetivo);
    	// Elements 0 and 1 of each node entry go in as name and type; the relation type is the
    	// dialog's current tipo.
    	seteador.intersecciones[fuente][objetivo].set(nodoF_tipo_imagen_tooltip[0],nodoF_tipo_imagen_tooltip[1],nodoO_tipo_imagen_tooltip[0],nodoO_tipo_imagen_tooltip[1],seteador.tipo);		        
	}
	
	/**
	 * Static so it can be called with just a dialog and a cell; the drawing is erased before the
	 * matrix slot is nulled.
	 */
	public static void quitarInterseccion(SeteadorDeRelaciones seteador,Point p)
	{
		int fuente=p.x;
		int objetivo=p.y;
        Rectangle areaDePintura =seteador.tabla.getItem(fuente).getBounds(objetivo);//tomo el ana de interseccion
		Interseccion.borrarDibujo(objetivo,areaDePintura,seteador.tabla);
        seteador.intersecciones[fuente][objetivo]=null;
	}
	
	private boolean hayInterseccion(Point p)
	{
		int fuente=p.x;
		int objetivo=p.y;
		if(seteador.intersecciones[fuente][objetivo]!=null)return true;
		return false;
	}
	
	public void mouseUp(MouseEvent e)
	{
		presionado=false;
		boton=-1;
	}
	
	public void mouseDown(MouseEvent e)
	{
		presionado=true;
		boton=e.button;System.out.println(e.button);
		Point p=sacarLaFilaYColumna(e.x,e.y);
	    if(p.x>-1||p.y>-1){
	    	if(!hayInterseccion(p))ponerInterseccion(p,e);
	    	else quitarInterseccion(seteador,p);
	    	seteador.tabla.deselect(p.x); 
	    	seteador.huboAlgunCambio=true;
	    }
	}
	
	public void mouseMove(MouseEvent e)
	{
		Point p=sacarLaFilaYColumna(e.x,e.y);
	    // Nothing happens on a move unless a button is still held from mouseDown.
	    if((p.x>-1||p.y>-1)&&presionado){
	    	if(!hayInterseccion(p)&&boton==1)ponerInterseccion(p,e);
	    	else if(boton==3)quitarInterseccion(seteador,p);
	    	seteador.tabla.deselect(p.x); 
	    	seteador.huboAlgunCambio=true;
	    }
	}
}
