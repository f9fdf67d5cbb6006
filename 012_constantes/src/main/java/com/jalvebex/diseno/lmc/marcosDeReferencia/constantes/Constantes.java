/*
 * Presents the inherited mathematical constants as a reference frame. It supplies a name and icon,
 * four keywords, and one Paquete per constant with an icon, localized help text and a shared
 * observer. All images and strings come from the static album and language bundle held by
 * ProductorDeMarcoDeConstantes.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia.constantes;

import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IObservador;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

public class Constantes extends com.jalvebex.diseno.lmc.matematicas.Constantes implements IMarcoDeReferecia {

    @Override
    public Image getIcono() {
        return ProductorDeMarcoDeConstantes.album
                .getImagen("AIA_LMC_MarcoDeReferencia_Constantes/constantes.png");
    }

    @Override
    public String getNombre() {
        return getPalabra("Constantes");
    }

    /**
     * The key is looked up in the shared language bundle; a missing key makes
     * ResourceBundle.getString throw MissingResourceException instead of returning null.
     */
    private String getPalabra(String cad) {
        return ProductorDeMarcoDeConstantes.idioma.getString(cad);
    }

    @Override
    public String[] getPalabrasClaves() {
        // These names must match the Paquete names below and the inherited static fields.
        return new String[] { "e", "g", "pi", "phi" };
    }

    @Override
    public Paquete[] getPaquetes(final StyledText[] texto) {
        // Prefix shared by every icon path; for example, pi resolves to
        // AIA_LMC_MarcoDeReferencia_Constantes/pi.png.
        String ruta = "AIA_LMC_MarcoDeReferencia_Constantes/";

        // One observer serves all four packages; it forwards the notified object, together with
        // the captured texto array, to the inherited meterOperadorRemplazando.
        IObservador o = new IObservador() {

            @Override
            public void actualizar(Object obj) {
                meterOperadorRemplazando(obj, texto);
            }
        };

        // Help text keys follow the pattern name plus _asistencia, so each constant needs a
        // matching entry in the bundle.
        return new Paquete[] {
                new Paquete("e", ProductorDeMarcoDeConstantes.album.getImagen(ruta + "e.png"),
                        getPalabra("e_asistencia"), o),
                new Paquete("g", ProductorDeMarcoDeConstantes.album.getImagen(ruta + "g.png"),
                        getPalabra("g_asistencia"), o),
                new Paquete("pi", ProductorDeMarcoDeConstantes.album.getImagen(ruta + "pi.png"),
                        getPalabra("pi_asistencia"), o),
                new Paquete("phi", ProductorDeMarcoDeConstantes.album.getImagen(ruta + "phi.png"),
                        getPalabra("phi_asistencia"), o), };
    }

    @Override
    public boolean isDeObjetos() {
        return false;
    }
}
