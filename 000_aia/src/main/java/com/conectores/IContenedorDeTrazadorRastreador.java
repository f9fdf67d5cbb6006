package com.conectores;

/**
 * Elemento que guarda un enlace (trazador) hacia el archivo de otro diagrama.
 */
public interface IContenedorDeTrazadorRastreador
{
	public ITrazadorRastreador getTrazadorRastreador();

	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador);
}
