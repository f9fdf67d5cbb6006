package fGrafico;

/**
 * Grafo que anida otros grafos en su contenedor.
 */
public interface IAnidador
{
	IContenedorDeGrafos getContenedor();
}
