package com.jalvebex.diseno.enredadores.efectos.recurso;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

/**
 * Este enredador(proxy) de efectos se llama Recurso.
 * Tiene un par de properties con los textos traducidos para cada idioma.
 * Los textos se obtienen con la clase Ini.
 * El proveedor del enredador está en la variable descripcion.proveedor.
 * La imagen del componente se obtiene de la clase Album.
 * La licencia aparece en la clase Recurso.
 */
public class Recurso
	extends AComponente
	implements	IEnredador
{
	/** El texto en el idioma del country y lenguage del sistema operativo. */
	static public ResourceBundle idioma;

	/** Imágenes del componente. */
	public static final Album album = hacerProxy();

	/** Carga los textos del idioma y crea el álbum de imágenes del componente. */
	public static Album	hacerProxy() {
		// Runs during static initialisation of album, so idioma is set before any instance exists;
		// it has no initialiser of its own that could reset it afterwards.
		idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.enredadores.efectos.recurso.idioma", Recurso.class);
		return new Album(new String[] {"AIA", "GUI", "Efecto"}, "Recurso", Recurso.class); }

	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		// condiciones, nombre and tipo are keys into the bundle; a missing key makes getString
		// throw MissingResourceException. The provider below is copied untranslated.
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo)) ;
		return licencia; }}
