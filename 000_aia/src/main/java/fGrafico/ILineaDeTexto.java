/*
 * A text line whose content is read through getTexto.
 */
package fGrafico;

public interface ILineaDeTexto
{
	public String getTexto();
}
