package com.fGrafico.logica.patrones.comando.sobrePizarra;

/**
 * Una orden que se ejecuta sobre una pizarra.
 */
public interface ComandoSobrePizarra
{
	void ejecutar();
}
