package com.jalvebex.diseno.enredadores.barra;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class BarraEnredador extends AComponente implements IEnredador
{
    public static ResourceBundle idioma;
    /**
     * Initializing album also loads idioma through hacerProxy, so getLicencia relies on both being
     * set once the class loads.
     */
    public static final Album album = hacerProxy(); // almacenador de imagenes

    /**
     * Descripcion: metodo estatico que carga el recurso de idioma y fija
     * las rutas donde se buscaran los archivos
     * @return un Album con las rutas de donde buscara los archivos
     */
    public static Album hacerProxy()
    {
        idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.enredadores.barra.idioma", BarraEnredador.class);

        String[] rutas = {"AIA", "GUI"};
        Album proxy = new Album(rutas, "Barra", BarraEnredador.class);
        return proxy;
    }

    /**
     * Descripcion: arma la licencia del componente a partir de su
     * descripcion, traduciendo los textos con el recurso de idioma
     */
    @Override
    public Licencia getLicencia()
    {
        Licencia l = new Licencia();
        l.setIcono(descripcion.icono);
        l.setImagen(album.getImagen(descripcion.icono));
        // Condiciones, nombre and tipo are bundle keys rather than text; a key missing from the
        // bundle makes getString throw MissingResourceException, while icono and proveedor are
        // copied unchanged.
        l.setCondiciones(idioma.getString(descripcion.condiciones));
        l.setNombre(idioma.getString(descripcion.nombre));
        l.setProveedor(descripcion.proveedor);
        l.setTipo(idioma.getString(descripcion.tipo));
        return l;
    }
}
