package fGrafico;

/**
 * Revisa el texto que el usuario escribe en una linea de texto antes de llevarlo al elemento que
 * la linea muestra.
 */
public interface IVerificadorDeSintaxis
{
}
