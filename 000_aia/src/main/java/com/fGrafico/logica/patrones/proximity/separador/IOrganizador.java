/*
 * Organizes the artifacts of the IOrganizable it is handed.
 */
package com.fGrafico.logica.patrones.proximity.separador;

public interface IOrganizador
{
	public void realizarOrganizacion(IOrganizable artefactoOrganizable);
}
