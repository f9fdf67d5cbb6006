/*
 * Builds a Licencia for this component from its descripcion fields, resolving name, conditions and
 * type through a static language bundle and the image through a static Album, both set up during
 * class initialization.
 */
package com.jalvebex.diseno.enredadores.efectos.borrado;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class Borrado extends AComponente implements IEnredador {
    /**
     * Has no initializer, so the value assigned inside hacerProxy during album's initialization is
     * kept.
     */
    public static ResourceBundle idioma;
    public static final Album album = hacerProxy();

    // Also loads the language bundle, since it runs while the album is being initialized
    public static Album hacerProxy() {
        idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.enredadores.efectos.borrado.idioma", Borrado.class);
        return new Album(new String[]{"AIA", "GUI", "Efecto"}, "Borrado", Borrado.class);
    }

    @Override
    public Licencia getLicencia() {
        Licencia lic = new Licencia();
        lic.setIcono(this.descripcion.icono);
        lic.setImagen(album.getImagen(descripcion.icono));
        // Conditions, name and type are bundle keys; getString throws MissingResourceException
        // when a key is absent.
        lic.setCondiciones(idioma.getString(this.descripcion.condiciones));
        lic.setNombre(idioma.getString(this.descripcion.nombre));
        lic.setProveedor(this.descripcion.proveedor);
        lic.setTipo(idioma.getString(this.descripcion.tipo));
        return lic;
    }
}
