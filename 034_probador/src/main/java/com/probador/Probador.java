package com.probador;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.prilelio.Ini;

import java.util.ResourceBundle;

/**
 * Marco de pruebas de los programas generados: su jar lleva la anotacion Prueba, las aserciones y
 * el Corredor que va en la ruta de clases de cada programa que se prueba.
 */
public class Probador extends AComponente
{
	public static ResourceBundle idioma;
	public static final Album album = hacerProxy();

	public static Album hacerProxy()
	{
		idioma = Ini.getRecursoDelIdioma("com.probador.idioma", Probador.class);
		return new Album(new String[] { "AIA", "Frameworks" }, "Probador", Probador.class);
	}

	@Override
	public Licencia getLicencia()
	{
		Licencia l = new Licencia();
		l.setIcono(descripcion.icono);
		l.setImagen(album.getImagen(descripcion.icono));
		l.setCondiciones(idioma.getString(descripcion.condiciones));
		l.setNombre(idioma.getString(descripcion.nombre));
		l.setProveedor(descripcion.proveedor);
		l.setTipo(idioma.getString(descripcion.tipo));
		return l;
	}
}
