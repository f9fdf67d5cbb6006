package com.conectores;

/**
 * Elemento que ofrece un libreto.
 */
public interface ILibretista
{
	public ILibreto getLibreto();
}
