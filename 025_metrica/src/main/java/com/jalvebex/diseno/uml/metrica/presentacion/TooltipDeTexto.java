/*
 * Adds a hover tooltip to an SWT table. On hover it finds the cell under the cursor, starting at
 * the first visible row. For any column after the first, it builds a floating tool shell over that
 * cell. The shell holds an icon, a localized header chosen by column and a read-only, scrollable
 * copy of the cell text. The shell is disposed when the mouse leaves it, when Esc is pressed, when
 * a new hover replaces it, or when the parent shell is disposed. inicializar must run before
 * desplegarTooltip, because it creates the MiToolTip and TTexto widgets that desplegarTooltip
 * fills.
 */
package com.jalvebex.diseno.uml.metrica.presentacion;

import com.garronor.LandF;
import com.jalvebex.diseno.uml.metrica.Medidor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TooltipDeTexto extends MouseTrackAdapter implements KeyListener
{
	Table	tabla;
	Shell s;
	Shell MiToolTip;
	Text TTexto;

	/**
	 * Agregar las funcionalidades a la tabla que muestra toda la información 
	 * del artefacto
	 */
	public TooltipDeTexto(Table t,Shell s)
	{
		this.tabla=t;
		this.tabla.setLinesVisible	(true);
		this.tabla.setToolTipText("");
		t.addMouseTrackListener(this);
		t.addKeyListener(this);		
		this.s=s;
		s.addDisposeListener(new DisposeListener(){

			public void widgetDisposed(DisposeEvent e) {
				// liberar does not check the shell itself, so every caller guards against a null
				// or already disposed tooltip.
				if(MiToolTip!=null && !MiToolTip.isDisposed())
					liberar();
			}});
	}
	void inicializar(Point filaYcolumna)
	{
		MiToolTip=new Shell(s,SWT.ON_TOP | SWT.TOOL);
		MiToolTip.setLayout(new GridLayout(2, false));
		MiToolTip.setSize(250,100);
		MiToolTip.setBackground(LandF.SWT_COLOR_DE_BARRA);
		MiToolTip.addMouseTrackListener(new MouseTrackAdapter()
		{
			final int	OFFSET_MAGICO	=3;

			public boolean isContenido(Rectangle limites,int x,int y)
			{
				// Mouse coordinates are relative to the tooltip. A point counts as inside only if
				// x and y are non-negative and stay 3 pixels inside the right and bottom edges;
				// with width 250, x=248 gives 251 > 250, so the tooltip closes.
				if (x <= limites.x || y <= limites.y || x + OFFSET_MAGICO > limites.width || y + OFFSET_MAGICO > limites.height)
					return false;
				return true;
			}

			public void mouseExit(MouseEvent e)
			{
				Rectangle limites=MiToolTip.getBounds();
				// The event coordinates are local to the tooltip, so the origin is set to -1
				// instead of the shell's screen position.
				limites.x=-1;
				limites.y=-1;
				if(MiToolTip.isDisposed())
					return;
				if (!isContenido(limites,e.x,e.y))
				{
					liberar();
				}
			}});
		Label l=new Label(MiToolTip,SWT.FLAT);
		l.setImage(Medidor.album.getImagen("AIA_UML_Metrica/ayuda.png"));
		l.setBackground(LandF.SWT_COLOR_DE_BARRA);
		l=new Label(MiToolTip,SWT.FLAT);
		// Column 0 never reaches here, and columns above 3 leave the header label empty.
		switch(filaYcolumna.y)
		{
			case 1:
				l.setText(Medidor.idioma.getString("Metrica"));
			break;
			case 2:
				l.setText(Medidor.idioma.getString("Descripcion"));
			break;
			case 3:
				l.setText(Medidor.idioma.getString("Recomendacion"));
			break;
		}
		l.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false));
		l.setBackground(LandF.SWT_COLOR_DE_BARRA);
		TTexto=new Text(MiToolTip, SWT.FLAT|SWT.MULTI|SWT.READ_ONLY|SWT.H_SCROLL|SWT.V_SCROLL);
		GridData gd=new GridData(SWT.FILL,SWT.FILL,true,true);
		gd.horizontalSpan=2;
		TTexto.setLayoutData(gd);
		TTexto.setBackground(LandF.SWT_COLOR_DE_BARRA);
	}
	void liberar()
	{
		MiToolTip.dispose();
		// MiToolTip keeps its reference after dispose, which is why the other checks use
		// isDisposed rather than null.
		TTexto=null;
	}
	private void desplegarTooltip(MouseEvent e,Point filaYcolumna)
	{
		TableItem ti=tabla.getItem(filaYcolumna.x);
		TTexto.setText(ti.getText(filaYcolumna.y));
		Rectangle rect=ti.getBounds(filaYcolumna.y);
		// Cell bounds are relative to the table and must be converted to display coordinates to
		// place the top-level shell.
		Point p=tabla.toDisplay(rect.x, rect.y);
		// Esto hará que el shell no se coloque al borde del texto como para crear un
		// mouse exit event si el usuario lo estaba leyendo
		p.y-=2;
		MiToolTip.setLocation(p);
		MiToolTip.setVisible(true);
	}

	/**
	 * Corrige los eventos del scroll bar
	 */
	private Point sacarLaFilaYColumna(int x,int y)
	{
		Point xy=new Point(-1,-1);
		// Rows scrolled off above the top index are skipped. If no cell contains the point,
		// (-1,-1) is returned.
		for (int fila=tabla.getTopIndex();fila<tabla.getItemCount();fila++)
		{
			  TableItem item=tabla.getItem(fila);
			  for (int columna = 0; columna <tabla.getColumnCount(); columna++) 
			  {
				 // Encontrar esta la posición del fila y de la columna adecuados en donde 
				 // se encuentra el cursor 
				 Rectangle rect = item.getBounds(columna);
				 if (rect.contains(x,y)) //Se encontro
				 {
					 return new Point(fila,columna);
				 }				  
			  }
		 }
		return xy;
	}
	public void mouseHover(MouseEvent e) 
	{
		Point p=sacarLaFilaYColumna(e.x, e.y);
		// p.y>0 excludes the first column, and p.x>=0 rejects the not-found result.
		if(p.x>=0 && p.y>0)
		{
			// Any open tooltip is disposed before a new one is built, so only one shell exists at
			// a time.
			if(MiToolTip!=null && !MiToolTip.isDisposed())
				liberar();
			inicializar(p);
			desplegarTooltip(e, p);
		}
	}
	
	public void keyPressed(KeyEvent e) {
		if(e.keyCode==SWT.ESC && MiToolTip!=null && !MiToolTip.isDisposed())
			liberar();

	}
	public void keyReleased(KeyEvent e) {}
}
