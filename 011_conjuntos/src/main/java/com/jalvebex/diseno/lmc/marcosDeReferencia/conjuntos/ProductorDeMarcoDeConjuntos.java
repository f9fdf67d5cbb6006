package com.jalvebex.diseno.lmc.marcosDeReferencia.conjuntos;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.prilelio.Ini;

import java.util.ResourceBundle;

public class ProductorDeMarcoDeConjuntos extends AComponente implements
      IProductorDeMarcoDeReferencia {
 
/**
 * Contiene los recursos del idioma del marco de Referencia de Conjuntos
 */
  public static ResourceBundle idioma;
  /**
   * Initializing this field also fills idioma inside hacerProxy. idioma must stay without its own
   * initializer, or that initializer could overwrite the value set here.
   */
  public final static Album album = hacerProxy();
  public static Album hacerProxy() {
    idioma = Ini
        .getRecursoDelIdioma(
            "com.jalvebex.diseno.lmc.marcosDeReferencia.conjuntos.idioma",
            ProductorDeMarcoDeConjuntos.class);
    return new Album(new String[] { "AIA", "LMC", "MarcosDeReferencia" },
        "Conjuntos", ProductorDeMarcoDeConjuntos.class);
  }
  
/**
 * @return la licencia con los siguientes atributos: <p>
 * - Icono <p>
 * - Imagen <p>
 * - Condiciones <p>
 * - Nombre <p>
 * - Proveedor <p>
 * - Tipo <p>
 */
  public Licencia getLicencia() {
    Licencia licencia = new Licencia();
    licencia.setIcono(descripcion.icono);
    licencia.setImagen(album.getImagen(descripcion.icono));
    // Conditions, name and type are language keys resolved through idioma. The provider is used as
    // given, and the icon serves both as a value and as an album path.
    licencia.setCondiciones(idioma.getString(descripcion.condiciones));
    licencia.setNombre(idioma.getString(descripcion.nombre));
    licencia.setProveedor(descripcion.proveedor);
    licencia.setTipo(idioma.getString(descripcion.tipo));
    return licencia;
  }
  /**
 * @return el marco de referencia Conjuntos
 */
public IMarcoDeReferecia getMarcoDeReferencia() {
    return new Conjuntos();
  }
 
}
