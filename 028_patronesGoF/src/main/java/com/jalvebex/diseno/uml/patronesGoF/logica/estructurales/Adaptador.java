/*
 * Builds a UML diagram of the adapter pattern from four names chosen in combos: a client, a target
 * interface, an adapted class, and an adapter class whose request operation carries generated
 * code. A pair of radio buttons picks inheritance or association between the adapter and the
 * adapted class. botonDeHerencia is read live in construirClasificador, alinear and
 * construirRelaciones, so its selection must not change between those calls, or the code, the
 * attribute and the arrow will disagree. desplegarPatron must run first to create the combos and
 * buttons.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.estructurales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class Adaptador extends Patron {

    public Adaptador(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
        super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
    }

    //CLASIFICADOR
    Combo CClasesDeCliente;
    Nodo nodoDeCliente;
    Clase Cliente;

    Combo CClasesDeObjetivo;
    Nodo nodoDeObjetivo;
    Interface Objetivo;

    Combo CClasesDeAdaptado;
    Nodo nodoDeAdaptado;
    Clase Adaptado;
    Atributo rol;

    /**
     * Holds the adapter's request operation, not the interface's, and its code feeds the note.
     */
    Operacion peticion;

    Combo CClasesDeAdaptador;
    Nodo nodoDeAdaptador;
    Clase Adaptador;
    Operacion peticionConcreta;

    Nodo nodoDeNotaPeticionConcreta;
    Nota notaPeticionConcreta;

    Button botonDeHerencia;

    protected void construirClasificador() {

        nodoDeCliente = crearClaseUbicandola(CClasesDeCliente, false, 50, 50);
        Cliente = (Clase) nodoDeCliente.getGrafo();

        nodoDeObjetivo = crearInterfaceUbicandola(CClasesDeObjetivo, true, 250, 50);
        Objetivo = (Interface) nodoDeObjetivo.getGrafo();

        crearOperacionParaLaInterfaceDada(Objetivo, "+", getClave("peticion"), "void", false, false, null, "");

        nodoDeAdaptado = crearClaseUbicandola(CClasesDeAdaptado, false, 445, 50);
        Adaptado = (Clase) nodoDeAdaptado.getGrafo();

        crearOperacionParaLaClaseDada(Adaptado, "+", getClave("peticionEspecifica"), "void", false, false, null);


        // Con herencia se llama directamente; con asociacion, a traves de una instancia del adaptado
        StringBuffer codigo = new StringBuffer();
        if (botonDeHerencia.getSelection()) {
            codigo.append(getClave("peticionEspecifica") + "();");
        } else {
            codigo.append(CClasesDeAdaptado.getText() + " " + getClave("adaptado") + " = new " + CClasesDeAdaptado.getText() + "(/*pars*/);\n");
            codigo.append(getClave("adaptado") + "." + getClave("peticionEspecifica") + "();");
        }

        nodoDeAdaptador = crearClaseUbicandola(CClasesDeAdaptador, false, 460, 200);
        Adaptador = (Clase) nodoDeAdaptador.getGrafo();

        // In inheritance mode null is passed in place of the adapter class, and rol is used only
        // by the association branch in construirRelaciones.
        rol = crearAtributoParaLaClaseDada(botonDeHerencia.getSelection()?null:Adaptador, new Punto(1, 1), true, false,
                new String[]{"-", getClave("adaptado"), CClasesDeAdaptado.getText()});


        peticion = crearOperacionParaLaClaseDada(Adaptador, "+", getClave("peticion"), "void", false, false, codigo);
    }

    protected void alinear() {
        // The vertical gap between the adapted and adapter classes follows the chosen mode: the
        // hierarchy spacing for inheritance, the association spacing otherwise.
        alinearGrafosAlMayorCentroEnX(new AGrafo[]{Adaptado, Adaptador}, (botonDeHerencia.getSelection()) ? ESPACIO_Y_DE_JERARQUIA : ESPACIO_Y_DE_ASOCIACION);
    }

    protected void construirNotas() {
        // The board is refreshed before the adapter's position is read, and the note goes 100
        // units below it.
        pizarra.actualizarEnBuffer();
        nodoDeNotaPeticionConcreta = crearNotaUbicandola(peticion.getCodigo(), Adaptador.getPosicionX(), Adaptador.getPosicionY() + 100);
    }

    protected void construirRelaciones() {
        crearEnlace(peticion, nodoDeAdaptador, nodoDeNotaPeticionConcreta, 6, 10, null);

        FabricaDeARelacion f  = new FabricaDeAsociacionUnidireccional(true, false);
        // The client-to-target association has no role attribute; it leaves the client's right
        // edge at height 12 and enters the target's left edge at height 10.
        crearRelacion(f,nodoDeCliente,nodoDeObjetivo,null,new Punto(Cliente.getAncho(),12), new Punto(0,10), 5, 6);

        f = new FabricaDeRealizacion("RectaSegmentada",true, false);
        // The realization leaves the middle of the adapter's left edge, for example (0, 30) for a
        // height of 60, and runs to the target's right edge at height 10.
        crearRelacion(f, nodoDeAdaptador, nodoDeObjetivo, null, new Punto(0, Adaptador.getAlto() / 2), new Punto(Objetivo.getAncho(), 10), 10, 5);

        
        // Both branches use the same anchors, from the top middle of the adapter to the bottom
        // middle of the adapted class; only the association passes rol.
        if (botonDeHerencia.getSelection()) {
            f = new FabricaDeGeneralizacion("RectaSegmentada",true, false);
            crearRelacion(f, nodoDeAdaptador, nodoDeAdaptado, null, new Punto(Adaptador.getAncho() / 2, 0), new Punto(Adaptado.getAncho() / 2, Adaptado.getAlto()), 6, 10);
        } else {
            f  = new FabricaDeAsociacionUnidireccional("RectaSegmentada",true, false);
            crearRelacion(f,nodoDeAdaptador,nodoDeAdaptado,rol,new Punto(Adaptador.getAncho()/2,0), new Punto(Adaptado.getAncho()/2,Adaptado.getAlto()), 6, 10);
        }
    }
    
    @Override
    public void desplegarPatron(Composite plantilla) {
        super.desplegarPatron(plantilla);
        
        CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
        CClasesDeObjetivo = diligenciarRolyComboConClases(plantilla, getClave("Objetivo"), getClave("Objetivo"));
        CClasesDeAdaptado = diligenciarRolyComboConClases(plantilla, getClave("Adaptado"), getClave("Adaptado"));
        CClasesDeAdaptador = diligenciarRolyComboConClases(plantilla, getClave("Adaptador"), getClave("Adaptador"));
        
        Label l = new Label(plantilla, SWT.FLAT);
        l.setText(getClave("opcion"));
        
        Composite c = new Composite(plantilla, SWT.FLAT);
        c.setLayout(new RowLayout());
        
        // The two radio buttons share composite c, so SWT keeps only one of them selected. b2 is
        // not stored, so association mode is read as botonDeHerencia being unselected, and
        // inheritance starts selected.
        botonDeHerencia = new Button(c, SWT.RADIO);
        botonDeHerencia.setSelection(true);
        botonDeHerencia.setText(getClave("herencia"));
        
        Button b2 = new Button(c, SWT.RADIO);
        b2.setText(getClave("asociacion"));
        
        
    }
}
