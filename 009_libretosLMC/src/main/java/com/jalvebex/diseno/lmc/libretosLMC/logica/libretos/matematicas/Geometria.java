/*
 * Builds a ready-made geometry exercise on the drawing board. construirMetodo alternates input and
 * output nodes: two number inputs followed by an output, then one number input followed by a
 * second output. Each node is appended right after it is built, so the body keeps that order.
 * desplegarLibreto lays out the wizard group through the base class and stores the filled process
 * combo in CProceso.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas;

import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Geometria extends Libreto {

    CCombo comboEntrada;
    Nodo nodoEntrada;
    Entrada entrada;

    CCombo comboSalida;
    Nodo nodoSalida;
    Salida salida;

    @Override
    protected Pizarra construirMetodo() {
        crearProceso("AIA_LMC_Libretos/geometria.png");
        // The nodoEntrada field is reassigned for every input, so each node must be appended
        // before the next one is built. Once the method finishes, the field holds only the last
        // input.
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("Geometria_var_ancho"));
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("Geometria_var_alto"));
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        // The first output's criterion text comes from a label, and it is placed after the two
        // inputs it follows.
        nodoSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) nodoSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Geometria_cri1")));
        Proceso.getCuerpo().adicionarNodoConMarco(nodoSalida);
        // A third number input comes after the first output, so the second output follows it in
        // the body.
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("Geometria_var_radio"));
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        nodoSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) nodoSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Geometria_cri2")));
        Proceso.getCuerpo().adicionarNodoConMarco(nodoSalida);
        // The board is refreshed once, after all five nodes are added.
        pizarra.actualizar();
        return pizarra;
    }

    @Override
    public void desplegarLibreto(Group plantilla) {
        // The base layout comes first. Label text here is read from WizardDeLibretos.idioma
        // directly instead of through getEtiqueta.
        super.desplegarLibreto(plantilla);
        CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma.getString("Proceso"), WizardDeLibretos.idioma.getString("Geometria"));
    }

}
