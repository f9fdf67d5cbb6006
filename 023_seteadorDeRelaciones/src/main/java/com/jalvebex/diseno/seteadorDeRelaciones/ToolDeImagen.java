package com.jalvebex.diseno.seteadorDeRelaciones;

import com.garronor.LandF;
import com.jalvebex.central.Album;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

/**
 * Hovering rebuilds and shows the tooltip for the cell under the pointer; any mouse movement
 * disposes it.
 */
public class ToolDeImagen extends MouseTrackAdapter implements
		MouseMoveListener {
	Shell s;
	public Shell MiToolTip;
	Label LFuente;
	Label LRelacion;
	Label LDestinno;

	SeteadorDeRelaciones seteadorDeRelaciones;

	/**
	 * Implementa un Tool tip para mostrar una imagen de una celda de la tabla
	 * 
	 * @param seteadorDeRelaciones
	 *            objeto SeteadorDeRelaciones al que se toma las coordenadas, el
	 *            rectangulo del mouse y la tabla
	 * @param s
	 *            Shell padre del tooltip
	 */
	public ToolDeImagen(final SeteadorDeRelaciones seteadorDeRelaciones,
			Shell s) {
		this.seteadorDeRelaciones = seteadorDeRelaciones;
		this.s = s;
		inicializar();
		s.addDisposeListener(new DisposeListener() {
			/**
			 * Cuando el Shell padre se cierra, se cierra también este
			 * ToolDeImagen.
			 */
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// The tooltip shell is only disposed here while it is still alive.
				if (!MiToolTip.isDisposed())
					liberar();
			}
		});
	}

	/**
	 * Crea el objeto Shell y todos sus elementos
	 */
	void inicializar() {
		// Each call creates a new shell and labels, so liberar must run first or the previous
		// shell is left undisposed.
		MiToolTip = new Shell(s, SWT.ON_TOP | SWT.TOOL);
		MiToolTip.setLayout(new GridLayout(3, false));
		MiToolTip.setSize(70, 27);
		MiToolTip.setBackground(LandF.SWT_COLOR_DE_BARRA);
		LFuente = new Label(MiToolTip, SWT.FLAT);
		LFuente.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		LFuente.setBackground(LandF.SWT_COLOR_DE_BARRA);
		LRelacion = new Label(MiToolTip, SWT.FLAT);
		LRelacion
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		LRelacion.setBackground(LandF.SWT_COLOR_DE_BARRA);
		LDestinno = new Label(MiToolTip, SWT.FLAT);
		LDestinno
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		LDestinno.setBackground(LandF.SWT_COLOR_DE_BARRA);
	}

	/**
	 * Libera los recursos de memoria del objeto Shell
	 */
	void liberar() {
		// The labels are left null, so inicializar has to run again before desplegarTooltip.
		MiToolTip.dispose();
		LFuente = null;
		LRelacion = null;
		LDestinno = null;
	}

	/**
	 * Despliega un pequeño Shell que muestra las 3 imagenes que componen la
	 * fila,
	 * 
	 * @param rutaDeImagenFuente
	 *            Ruta de la imagen fuente, buscado en el Album
	 * @param rutaDeRelacion
	 *            Ruta de la imagen de relacion, buscado en el Album
	 * @param rutaDeImagenDestino
	 *            Ruta de la imagen destino, buscado en el Album
	 * @param e
	 *            maneja el evento del mouse hover sobre una celda
	 * @param filaYcolumna
	 *            Permite reconocer cual fila muestra el tooltip
	 */
	private void desplegarTooltip(String rutaDeImagenFuente,
			String rutaDeRelacion, String rutaDeImagenDestino, MouseEvent e,
			Point filaYcolumna) {

		LFuente.setImage(Album.rastrearImagen(rutaDeImagenFuente));
		LRelacion.setImage(Album.rastrearImagen(rutaDeRelacion));
		LDestinno.setImage(Album.rastrearImagen(rutaDeImagenDestino));
		// get the Location of the cell event triggered on.
		TableItem ti = seteadorDeRelaciones.tabla.getItem(filaYcolumna.x);
		Rectangle rect = ti.getBounds(filaYcolumna.y);
		Point p = seteadorDeRelaciones.tabla.toDisplay(rect.x, rect.y);
		// put the tool tip on top-center of the cell.
		p.x -= MiToolTip.getSize().x / 2;
		// Lifts the tooltip two rows above the cell top, e.g. 40 px with 20 px rows.
		p.y -= 2 * seteadorDeRelaciones.tabla.getItemHeight();
		MiToolTip.setLocation(p);
		MiToolTip.setVisible(true);
	}

	/**
	 * Saca a la fila y columna según las coordenadas del mouse en la tabla
	 * 
	 * @param x
	 *            Coordenada x del mouse
	 * @param y
	 *            Coordenada y del mouse
	 * @return Si es encontrado la fila y columna: un objeto Point con x
	 *         fila, y columna. Si no, el punto retornado es inexistente (x=-1
	 *         || y=-1)
	 */
	private Point sacarLaFilaYColumna(int x, int y) {
		Point xy = new Point(-1, -1);
		TableItem item;
		// The scan starts at the first visible row, and the first cell whose bounds contain the
		// point wins.
		for (int fila = seteadorDeRelaciones.tabla.getTopIndex(); fila < seteadorDeRelaciones.tabla
				.getItemCount(); fila++) {
			item = seteadorDeRelaciones.tabla.getItem(fila);
			for (int columna = 0; columna < seteadorDeRelaciones.tabla
					.getColumnCount(); columna++) {

				Rectangle rect = item.getBounds(columna);

				if (rect.contains(x, y)) {
					return new Point(fila, columna);
				}
			}
		}
		return xy;
	}

	/**
	 * Maneja el evento mouse hover sobre una celda
	 */
	@Override
	public void mouseHover(MouseEvent e) {
		Point p;
		p = sacarLaFilaYColumna(e.x, e.y);
		// Both coordinates are always set together, so checking either one detects a hit.
		if (p.x > -1 || p.y > -1) {
			if (!MiToolTip.isDisposed()) {
				this.liberar();
			}
			// Rebuilt here because mouseMove disposes the shell.
			this.inicializar();
			seteadorDeRelaciones.tabla.setFocus();
			// An entry must be selected in CArcos, since index -1 is outside the list.
			String rutaDeImagenDeRelacion = seteadorDeRelaciones.arcosYreglas
					.get(seteadorDeRelaciones.CArcos.getSelectionIndex())[2];
			// Row and column both index into nodos: the row gives the source image and the column
			// the destination.
			desplegarTooltip(seteadorDeRelaciones.nodos.get(p.x)[2],
					rutaDeImagenDeRelacion,
					seteadorDeRelaciones.nodos.get(p.y)[2], e, p);
		}
	}

	/**
	 * Si se mueve el mouse sobre la tabla, se cierra el tooltip
	 */
	public void mouseMove(MouseEvent e) {
		// Runs on every move, so the tooltip stays up only while the pointer rests.
		this.liberar();
	}
}
