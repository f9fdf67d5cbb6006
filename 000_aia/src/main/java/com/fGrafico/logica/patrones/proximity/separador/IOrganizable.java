package com.fGrafico.logica.patrones.proximity.separador;

/**
 * Elemento cuyos artefactos un IOrganizador puede empacar.
 */
public interface IOrganizable
{
}
