/*
 * Draws the node icons along a header strip, left to right for FILA or top to bottom for COLUMNA,
 * kept in step with the table's scroll, and sets the strip's tooltip to the node under the
 * pointer. paintControl recomputes base and offset from the scroll bars, and mouseMove reuses
 * those values from the last paint to map the pointer to a node index.
 */
package com.jalvebex.diseno.seteadorDeRelaciones;

import com.jalvebex.central.Album;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;

class CorrimientoYTooltip implements PaintListener , MouseMoveListener
{
  public final static int FILA=1;
  public final static int COLUMNA=2;

  int tipo=FILA;
  /**
   * Cell size in pixels: 17 for FILA, the table item height for COLUMNA.
   */
  int TAMANO;

  /**
   * Whole nodes scrolled out of view, and the leftover pixels.
   */
  int base=0;
  int offset=0;

  SeteadorDeRelaciones dialogo;
  
  public CorrimientoYTooltip(SeteadorDeRelaciones dialogo, int tipo)
  {
	  this.tipo=tipo;
	  this.dialogo=dialogo;
	  TAMANO=17;
	  if(tipo==COLUMNA)TAMANO=dialogo.tabla.getItemHeight();
  }

  //calcula cuantos nodos enteros quedaron ocultos por el scroll y el resto en pixeles
  void calcularLaBaseYelOffset()
  {
	  // FILA reads the horizontal bar in pixels; COLUMNA converts the vertical bar's row count to
	  // pixels. With TAMANO 17 and 40 pixels scrolled, base is 2 and offset 6.
	  int incremento= ((tipo==FILA)?dialogo.tabla.getHorizontalBar().getSelection():dialogo.tabla.getVerticalBar().getSelection()*dialogo.tabla.getItemHeight());
	  base=incremento/TAMANO;
	  offset=incremento%TAMANO;
  }

  public void paintControl(PaintEvent e)
  {
	  calcularLaBaseYelOffset();
	  int k=0;
	  for(int i=base;i<dialogo.nodos.size();i++)
	  {
		  String[] nodo_tipo_image_tooltip=dialogo.nodos.get(i);
	      Image imagen=Album.rastrearImagen(nodo_tipo_image_tooltip[2]);
	      if(tipo==FILA){
	    	  // Each icon sits at k minus offset so a partly hidden first node is clipped,
	    	  // followed by a divider line one cell further.
	    	  e.gc.drawImage(imagen,k-offset,0);
			  e.gc.setForeground(dialogo.COLOR_DE_DIVISION);
			  e.gc.drawLine(k-offset+TAMANO,0,k-offset+TAMANO,TAMANO);
	      }
	      else
	      {
			 e.gc.drawImage(imagen,0,k-offset-1);
			 e.gc.setForeground(dialogo.COLOR_DE_DIVISION);
			 e.gc.drawLine(0,k-offset+TAMANO-1,TAMANO,k-offset+TAMANO-1);
	      }
          k+=TAMANO;
      }
  }
  
  private void setTooltipPorFila(MouseEvent e)
  {
      // Pointer position plus scrolled pixels, divided by cell size; e.g. e.x=10 with base 2,
      // offset 6, TAMANO 17 gives (10+34+6)/17 = 2. Past the last node the tooltip is left
      // unchanged.
      int i=(e.x+(base*TAMANO)+offset)/TAMANO;
      if (i< dialogo.nodos.size())
      {
    	  // Element 3 of the node entry is its tooltip text.
    	  String objetivo=dialogo.nodos.get(i)[3];
    	  dialogo.cabecera.setToolTipText(objetivo);
      }
   }
  
  private void setTooltipPorColunma(MouseEvent e)
  {
      int i=(e.y+(base*TAMANO)+offset)/TAMANO;
      if (i< dialogo.nodos.size())
      {
    	  String fuente=dialogo.nodos.get(i)[3];
    	  dialogo.columna.setToolTipText(fuente);
      }
   }
  
  public void mouseMove(MouseEvent e)
  {
	  // The table's own tooltip is cleared on every move over the strip.
	  dialogo.tabla.setToolTipText("");
	  if(tipo==FILA)setTooltipPorFila(e);
	  else setTooltipPorColunma(e);
  }
  
}
