package com.uml_ee;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Descripcion;
import com.aia.logica.componentes.Licencia;
import com.gui.MarcoDeTrabajo;
import com.jalvebex.central.Album;

import java.util.ResourceBundle;

/**
 * Lo comun a los marcos de trabajo de los diagramas extendidos de UML: su licencia, leida del
 * descripcion.properties del paquete de cada uno, con los textos de su recurso de idioma.
 */
public abstract class AMarcoDeTrabajoUML_EE extends MarcoDeTrabajo implements ILicenciable
{
	Descripcion descripcion = new Descripcion(getClass());

	protected abstract Album getAlbum();

	protected abstract ResourceBundle getIdioma();

	public Licencia getLicencia()
	{
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(getAlbum().getImagen(descripcion.icono));
		licencia.setCondiciones(getIdioma().getString(descripcion.condiciones));
		licencia.setNombre(getIdioma().getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(getIdioma().getString(descripcion.tipo));
		return licencia;
	}
}
