/*
 * Exposes a grid value as an int through getGrilla.
 */
package fGrafico;

public interface IGrillable
{
	int getGrilla();
}
