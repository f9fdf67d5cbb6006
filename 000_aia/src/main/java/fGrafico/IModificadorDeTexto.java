package fGrafico;

/**
 * Lo que cambia como se muestra una linea de texto: lo que va antes del texto (un icono) y el
 * color del texto.
 */
public interface IModificadorDeTexto
{
}
