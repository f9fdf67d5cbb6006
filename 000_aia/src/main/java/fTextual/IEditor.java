/*
 * An editor exposing its StyledText drawing area through getPizarra.
 */
package fTextual;

import org.eclipse.swt.custom.StyledText;

public interface IEditor
{
	public StyledText getPizarra();
}
