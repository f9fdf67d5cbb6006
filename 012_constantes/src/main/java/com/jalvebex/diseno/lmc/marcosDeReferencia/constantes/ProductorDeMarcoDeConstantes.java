/*
 * Connects the constants reference frame to the component platform. The language bundle and image
 * album are loaded once as static state. A Licencia is built from the component description, and
 * each request gets a new Constantes frame, which reads the same static idioma and album.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.constantes;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class ProductorDeMarcoDeConstantes extends AComponente implements
        IProductorDeMarcoDeReferencia {
    public static ResourceBundle idioma;
    /**
     * Set while the class initializes, through hacerProxy, so idioma is assigned as a side effect
     * before any instance method or Constantes reads it.
     */
    public static final Album album = hacerProxy();

    // Also loads the language bundle before the album is created
    public static Album hacerProxy() {
        idioma = Ini
                .getRecursoDelIdioma(
                        "com.jalvebex.diseno.lmc.marcosDeReferencia.constantes.idioma",
                        ProductorDeMarcoDeConstantes.class);
        return new Album(new String[] { "AIA", "LMC", "MarcosDeReferencia" },
                "Constantes", ProductorDeMarcoDeConstantes.class);

    }

    @Override
    public Licencia getLicencia() {
        // The icon name doubles as the album key for the image; condiciones, nombre and tipo are
        // bundle keys translated through idioma, while proveedor is copied unchanged.
        com.aia.logica.componentes.Licencia licencia = new com.aia.logica.componentes.Licencia();
        licencia.setIcono(this.descripcion.icono);
        licencia.setImagen(album.getImagen(this.descripcion.icono));
        licencia.setCondiciones(idioma.getString(this.descripcion.condiciones));
        licencia.setNombre(idioma.getString(this.descripcion.nombre));
        licencia.setProveedor(this.descripcion.proveedor);
        licencia.setTipo(idioma.getString(this.descripcion.tipo));

        return licencia;
    }

    @Override
    public IMarcoDeReferecia getMarcoDeReferencia() {
        // A new frame is built on every call rather than cached.
        return new Constantes();
    }
}
