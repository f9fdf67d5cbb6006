package com.gui.logica.api;

import java.util.List;

import org.eclipse.swt.widgets.Tree;

/**
 * Motor de codigo del diagrama de clases: genera el fuente de un clasificador, lo vuelve a cargar,
 * crea pruebas y deja escoger el ambiente (compilador, opciones y librerias).
 */
public interface IMotor extends ICargadorDeModelo
{
	public void generarCodigo(ICategoria inClasificador, String[] outFuente, Object inoutInfoExtra);

	/**
	 * Extension de los archivos del lenguaje, con el punto.
	 */
	public String getExtension();

	public String[] crearLaPrueba(String rutaDelProyecto, String rutaDelPaquete, String archivo,
			String[] nombresDeOperaciones, List<String> librerias);

	public void presonalizarAmbiente(Tree arbol, String[] COMPILADOR_JRE, List<String> LIBRERIAS);
}
