package fGrafico;

/**
 * Elemento que se muestra por su firma: una linea de texto que arma firmar().
 */
public interface IFirmable
{
	public ILineaDeTexto getFirma();

	public void firmar();
}
