/*
 * Builds a ready-made rock-paper-scissors exercise on the drawing board. construirMetodo creates
 * the process with its image, then makes three nodes: a text variable for the computer's options,
 * a text input for the player and an output. It appends them to the process body in that order and
 * refreshes the board once. desplegarLibreto lays out the wizard group through the base class and
 * stores the filled process combo in CProceso.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.juegos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class PiedraTijeraPapel extends Libreto {

    CCombo comboVariable;
    Nodo nodoVariable;
    Variable variable;

    CCombo comboEntrada;
    Nodo nodoEntrada;
    Entrada entrada;

    CCombo comboSalida;
    Nodo nodoSalida;
    Salida salida;

    @Override
    protected Pizarra construirMetodo() {
        crearProceso("AIA_LMC_Libretos/piedratijerapapel.png");
        // The computer's variable is one-dimensional and takes its name and value list from labels
        // looked up by key. It is marked as created after all its fields are set.
        nodoVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) nodoVariable.getGrafo()).setTipo(getEtiqueta("texto"));
        ((Variable) nodoVariable.getGrafo()).setDimension(1);
        ((Variable) nodoVariable.getGrafo()).setNombre(getEtiqueta("PiedraTijeraPapel_var_pc"));
        ((Variable) nodoVariable.getGrafo()).setValor(getEtiqueta("PiedraTijeraPapel_val_pc"));
        ((Variable) nodoVariable.getGrafo()).setCreado(true);
        // The player's input gets a label name and a text type. Unlike the variable, it is given
        // no dimension or value.
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("PiedraTijeraPapel_var_jugador"));
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("texto"));
        ((Entrada) nodoEntrada.getGrafo()).setCreado(true);
        nodoSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) nodoSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("PiedraTijeraPapel_sal")));
        ((MarcoConceptual) nodoSalida.getGrafo()).setCreado(true);
        // The append order fixes the body order: variable, then input, then output.
        Proceso.getCuerpo().adicionarNodoConMarco(nodoVariable);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoSalida);
        // The board is refreshed once, after all three nodes are in.
        pizarra.actualizar();
        return pizarra;
    }

    @Override
    public void desplegarLibreto(Group plantilla) {
        // The base layout comes first; the process combo is then filled on the same group.
        super.desplegarLibreto(plantilla);
        CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("PiedraTijeraPapel"));
    }

}
