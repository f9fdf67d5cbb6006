/*
 * Declares a component that reports its license by filling a Licencia from the inherited
 * descripcion, using a static language bundle to translate text keys and a static Album to fetch
 * the image.
 */
package com.jalvebex.diseno.enredadores.efectos.especificacion;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.gui.logica.api.IEnredador;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class Especificacion extends AComponente 
implements IEnredador {
    public static ResourceBundle idioma;
    public static final Album album = hacerProxy();

    /**
     * Called from album's initializer during class initialization, so idioma is set before any
     * instance can call getLicencia.
     */
    public static Album hacerProxy() {
        idioma = Ini.getRecursoDelIdioma(
            "com.jalvebex.diseno.enredadores.efectos.especificacion.idioma",
            Especificacion.class);
        Album id =new Album(new String[]{"AIA","GUI","Efecto"},
            "Especificacion",Especificacion.class);
        return id;
    }

    @Override
    public Licencia getLicencia() {
        Licencia lc = new Licencia();
        lc.setIcono(descripcion.icono);
        lc.setImagen(album.getImagen(descripcion.icono));
        // Conditions, name and type are bundle keys; the icon and provider are copied
        // untranslated.
        lc.setCondiciones(idioma.getString(descripcion.condiciones));
        lc.setNombre(idioma.getString(descripcion.nombre));
        lc.setProveedor(descripcion.proveedor);
        lc.setTipo(idioma.getString(descripcion.tipo));
        return lc;
    }
}
