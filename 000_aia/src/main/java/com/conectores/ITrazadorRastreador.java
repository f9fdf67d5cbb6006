package com.conectores;

/**
 * Enlace de un elemento con el archivo de otro diagrama: el directorio (ruta del paquete) y el
 * nombre del archivo de destino.
 */
public interface ITrazadorRastreador
{
	public String getDirectorioDestino();

	public void setDirectorioDestino(String directorioDestino);

	public String getNombreDestino();

	public void setNombreDestino(String nombreDestino);
}
