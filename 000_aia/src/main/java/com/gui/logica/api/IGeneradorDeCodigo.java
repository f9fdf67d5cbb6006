package com.gui.logica.api;

import java.util.List;

/**
 * Escribe en outFuente[0] el codigo de un clasificador.
 */
public interface IGeneradorDeCodigo
{
	public void generarCodigo(ICategoria inClasificador, String[] outFuente, Object inoutInfoExtra);

	public String[] crearLaPrueba(String rutaDelProyecto, String rutaDelPaquete, String archivo,
			String[] nombresDeOperaciones, List<String> librerias);

	/**
	 * Ruta del icono de la accion de generar codigo.
	 */
	public String getRutaDeIconoDeGenerarCodigo();
}
