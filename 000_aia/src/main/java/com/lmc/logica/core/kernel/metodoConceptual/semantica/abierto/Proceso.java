/*
 * A conceptual method drawn with a dark gray outline and a pale fill, plus a 16-pixel stereotype
 * image from its profile in the top-right corner. acomodar widens the superclass's size to leave
 * room for that icon, and pintar draws the icon from that widened width.
 */
package com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto;

import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.garronor.Color;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Proceso: el metodo de LMC que se dibuja en la pizarra con la imagen de su perfil.
 */
public class Proceso extends MetodoConceptual
{
	static final long serialVersionUID = 1705197201;

	static final int ICONO = 16;

	transient Perfil perfil;

	public Proceso()
	{
		colorDeContorno = new Color(60, 60, 60);
		colorDeRelleno = new Color(255, 255, 238);
	}

	public void setPerfil(Perfil perfil)
	{
		this.perfil = perfil;
	}

	public void acomodar(GC pintor)
	{
		super.acomodar(pintor);
		// Adds one icon plus one margin to the width the superclass measured, so the icon that
		// pintar places from ancho stays inside the box's right edge.
		ancho += ICONO + MARGEN;
	}

	protected void pintar(GC pintor)
	{
		super.pintar(pintor);
		// With no profile, no stereotype image, or a disposed image, only the superclass drawing
		// is shown.
		Image imagen = perfil != null ? perfil.getImagenDeEstereotipo(this) : null;
		if (imagen != null && !imagen.isDisposed())
		{
			Rectangle r = imagen.getBounds();
			// Scales the whole image into a 16x16 square whose right edge is MARGEN inside the box
			// and whose top is MARGEN below it.
			pintor.drawImage(imagen, 0, 0, r.width, r.height, posicionX + ancho - ICONO - MARGEN, posicionY + MARGEN, ICONO, ICONO);
		}
	}
}
