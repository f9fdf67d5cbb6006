package com.gui.logica.api;

import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.logica.api.uml.IOperacion;

import fGrafico.ILineaDeTexto;

import java.util.List;

/**
 * Lo que un motor de codigo lee y escribe de un clasificador (clase o interface): paquete,
 * importaciones, encabezado, atributos (estructura) y operaciones (comportamiento).
 */
public interface ICategoria
{
	public String getPaquete();

	public void setPaquete(String paquete);

	public List<String> getImportaciones();

	public void setImportacion(String importacion);

	public String getVisibilidad();

	public String getNombreSimple();

	public void setNombreSimple(String nombre);

	/**
	 * Paquete y nombre simple separados por punto.
	 */
	public String getNombreEnrutado();

	public boolean isAbstracto();

	public boolean isHoja();

	public List<ILineaDeTexto> getPlantilla();

	public void ponerPlantilla(ILineaDeTexto parametro);

	public List<IExtension> getExtensiones();

	public void ponerExtension(IExtension extension);

	public List<IImplementacion> getImplementaciones();

	public void ponerImplementacion(IImplementacion implementacion);

	/**
	 * Los atributos, cada uno un IAtributo.
	 */
	public List getEstructura();

	public List<? extends IOperacion> getComportamiento();

	/**
	 * Agrega un atributo leido de su declaracion ("private int x=0"), con los comentarios "//" que
	 * lo preceden.
	 */
	public void cargarAtributo(String declaracion, String comentario);

	/**
	 * Agrega una operacion leida de su firma y su cuerpo ("public int f(int a){...}"), con los
	 * comentarios "//" que la preceden.
	 */
	public void cargarOperacion(String declaracion, String comentario);
}
