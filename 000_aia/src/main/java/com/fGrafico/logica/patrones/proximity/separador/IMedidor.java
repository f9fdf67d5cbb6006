package com.fGrafico.logica.patrones.proximity.separador;

/**
 * Mide un IMedible y presenta sus mediciones en una tabla que el visor de metricas le pide crear
 * dentro de su contenedor.
 */
public interface IMedidor
{
	public void realizarMedicion(IMedible artefactoMedible);

	public Object crearTabla(Object contenedor);

	public void actualizarTabla(Object presetancionDeLaMetrica);
}
