/*
 * Builds a component's license from a localized resource bundle and an image album. Static
 * initialization of album also loads idioma, which getLicencia needs before it can translate text.
 */
package com.jalvebex.diseno.enredadores.charlador;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class CharladorEnredador extends AComponente implements IEnredador {

    public static ResourceBundle idioma;

    /**
     * Set through hacerProxy, so idioma is assigned as a side effect during class initialization.
     */
    public static final Album album = hacerProxy();

    public static Album hacerProxy() {
        idioma = Ini.getRecursoDelIdioma("com.jalvebex.diseno.enredadores.charlador.idioma", CharladorEnredador.class);

        return new Album(new String[]{"AIA", "GUI"}, "Charlador", CharladorEnredador.class);
    }

    @Override
    public Licencia getLicencia() {
        Licencia resultado = new Licencia();
        resultado.setIcono(descripcion.icono);
        resultado.setImagen(album.getImagen(descripcion.icono));
        // Condiciones, nombre and tipo are bundle keys translated here; icono and proveedor pass
        // through untranslated.
        resultado.setCondiciones(idioma.getString(descripcion.condiciones));
        resultado.setNombre(idioma.getString(descripcion.nombre));
        resultado.setProveedor(descripcion.proveedor);
        resultado.setTipo(idioma.getString(descripcion.tipo));
        return resultado;
    }
}
