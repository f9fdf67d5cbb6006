package com.conectores;

/**
 * Libreto que otro elemento ofrece para construir sobre la pizarra.
 */
public interface ILibreto
{
}
