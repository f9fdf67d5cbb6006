/*
 * Builds a ready-made dice-throw exercise on the drawing board. construirMetodo creates the
 * process with its image, then makes one variable node and one output node, appends both to the
 * process body and refreshes the board once. desplegarLibreto lays out the wizard page through the
 * base class and then stores the process combo in CProceso.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.juegos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class LanzarDados extends Libreto {

    CCombo comboVariable;
    Nodo nodoVariable;
    Variable variable;

    CCombo comboSalida;
    Nodo nodoSalida;
    Salida salida;

    @Override
    protected Pizarra construirMetodo() {
        crearProceso("AIA_LMC_Libretos/lanzardados.png");
        // The factory draws the node on the shared pizarra. Its graph is a Variable that is given
        // a number type, one dimension, the six faces 1 to 6 as its value, and then marked as
        // created.
        nodoVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) nodoVariable.getGrafo()).setTipo(getEtiqueta("numero"));
        ((Variable) nodoVariable.getGrafo()).setDimension(1);
        ((Variable) nodoVariable.getGrafo()).setNombre(getEtiqueta("LanzarDados_var_dado"));
        ((Variable) nodoVariable.getGrafo()).setValor("{1,2,3,4,5,6}");
        ((Variable) nodoVariable.getGrafo()).setCreado(true);
        nodoSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) nodoSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("LanzarDados_sal")));
        ((MarcoConceptual) nodoSalida.getGrafo()).setCreado(true);
        // Nodes are appended in call order, so the variable sits ahead of the output in the
        // process body.
        Proceso.getCuerpo().adicionarNodoConMarco(nodoVariable);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoSalida);
        // The board is refreshed once, after both nodes are in place, and the same pizarra is
        // returned.
        pizarra.actualizar();
        return pizarra;
    }

    @Override
    public void desplegarLibreto(Group plantilla) {
        // The base layout runs first; the process combo is then filled on the same group.
        super.desplegarLibreto(plantilla);
        CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("LanzarDados"));
    }

}
