/*
 * Builds a fixed example diagram on the inherited board: a try-catch whose protected part declares
 * a one-dimensional text variable valued [-2], and whose catch part holds one output message, all
 * placed under the process created from an image. construirMetodo builds each node from a factory
 * that shares the same board, fills the try-catch from the inside out, and attaches it to the
 * process last. desplegarLibreto shows the script and then fills the process combo. Names, types
 * and messages come from labels looked up by key through getEtiqueta.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.experimentacion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.fabricas.FabricaDeTryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.fabricas.FabricaDeCatch;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class ArregloNegativo extends Libreto {

    CCombo comboVariable;
    /**
     * Set by construirMetodo to the variable node placed in the protected part.
     */
    Nodo nodoDeVariable;
    Variable variable;

    CCombo comboTry;
    /**
     * Root of the built subtree; it is the only node added directly to the process.
     */
    Nodo nodoDeTry;
    TryCatch tryCatch;

    CCombo comboEntrada;
    Nodo nodoDeEntrada;
    Entrada entrada;

    CCombo comboCaptura;
    Nodo nodoDeCaptura;
    TryCatch captura;

    CCombo comboSalida1;
    Nodo nodoDeSalida1;
    Salida salida1;

    CCombo comboEnunciado;
    Nodo nodoDeEnunciado;
    Enunciado enunciado;

    /**
     * Returns the same board the factories were given, after its tree is complete.
     */
    @Override
    protected Pizarra construirMetodo() {
        // Runs before any node is built; at the end the try-catch is attached to the body of the
        // inherited Proceso.
        super.crearProceso("AIA_LMC_Libretos/arreglonegativo.png");

        this.nodoDeTry = (Nodo) new FabricaDeTryCatch(pizarra).crear();
        ((MarcoConceptual) this.nodoDeTry.getGrafo()).setCreado(true);
        // Child frames of the try-catch body: index 0 takes the protected nodes and index 1 takes
        // the catch, so the body must hold at least two frames or get(1) throws
        // IndexOutOfBoundsException.
        List<Nodo> hijosTryEntrada = ((MarcoConceptual) this.nodoDeTry.getGrafo())
                .getCuerpo().getMarcos();

        // The variable gets dimension 1 and the literal value [-2]; its type and name come from
        // labels, and it is marked created like every other node here.
        this.nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) this.nodoDeVariable.getGrafo()).setTipo(super.getEtiqueta("texto"));
        ((Variable) this.nodoDeVariable.getGrafo()).setNombre(super.getEtiqueta("ArregloNegativo_var_cadena"));
        ((Variable) this.nodoDeVariable.getGrafo()).setDimension(1);
        ((Variable) this.nodoDeVariable.getGrafo()).setValor("[-2]");
        ((Variable) this.nodoDeVariable.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeVariable);

        // The catch node goes into the second frame of the try-catch body.
        this.nodoDeCaptura = (Nodo) new FabricaDeCatch(pizarra).crear();
        ((MarcoConceptual) hijosTryEntrada.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeCaptura);
        ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).setCreado(true);

        // The output is added to the catch's first frame, cast to Elaboracion, so that frame must
        // exist and be of that type or the cast or get(0) throws.
        this.nodoDeSalida1 = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCriterio(new StringBuffer(super
                .getEtiqueta("ArregloNegativo_sal")));
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCreado(true);
        ((Elaboracion) ((Nodo) ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).getCuerpo().getMarcos().get(0))
                .getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeSalida1);

        (super.Proceso).getCuerpo().adicionarNodoConMarco(this.nodoDeTry);

        // Redraws the board once the try-catch, with its whole subtree, hangs from the process.
        pizarra.actualizar();
        return pizarra;
    }

    /**
     * The parent display must run before the combo is filled; the result is kept in the inherited
     * CProceso.
     */
    @Override
    public void desplegarLibreto(Group plantilla) {
        super.desplegarLibreto(plantilla);

        /*
         * Ahora que se ha desplegado, es necesario diligenciar el "CCombo" con
         * los macro procesos (nombre y ventana) disponibles en la aplicación
         * del IDE.
         */
        CProceso = super.diligenciarRolyComboConProcesos(plantilla, super.getEtiqueta("Proceso"), super.getEtiqueta("ArregloNegativo"));

    }
}
