/*
 * Empty marker interface that declares no methods at all.
 */
package fGrafico;

public interface TRelacionComodin {
}
