package com.gui.logica.api;

import org.eclipse.swt.graphics.Image;

/**
 * Una fila de la tabla de metricas: imagen de la calificacion, medida, descripcion, recomendacion
 * y un dato extra que la fila guarda.
 */
public interface IMedicion
{
	public Image getImagen();

	public String getMedida();

	public String getDescripsion();

	public String getRecomendacion();

	public Object getDatoExtra();
}
