/*
 * Factory contract: crear returns an object, typed only as Object.
 */
package fGrafico;

public interface IFabricador {

	Object crear();
}
