/*
 * Builds a fixed example diagram on the inherited board: a try-catch whose protected part declares
 * a one-dimensional text array and then outputs one message, and whose catch part outputs another.
 * construirMetodo creates every node from a factory sharing the same board, fills the try-catch
 * from the inside out, and attaches it to the process created from an image only at the end.
 * desplegarLibreto shows the script and then fills the process combo. The array's name and value
 * and both messages come from labels looked up by key.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.experimentacion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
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

public class LongitudArreglo extends Libreto {

    CCombo comboVariable;
    /**
     * Set by construirMetodo to the array variable, the first node of the protected part.
     */
    Nodo nodoDeVariable;
    Variable variable;

    CCombo comboTry;
    /**
     * Root of the built subtree and the only node added directly to the process.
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

    CCombo comboSalida2;
    Nodo nodoDeSalida2;
    Salida salida2;

    /**
     * Returns the board the factories shared, once the tree is complete.
     */
    @Override
    protected Pizarra construirMetodo() {
        // Must run before the nodes; the finished try-catch is added to the inherited Proceso.
        super.crearProceso("AIA_LMC_Libretos/longitudarreglo.png");

        this.nodoDeTry = (Nodo) new FabricaDeTryCatch(pizarra).crear();
        ((MarcoConceptual) this.nodoDeTry.getGrafo()).setCreado(true);
        // Frame 0 receives the variable and first output, frame 1 the catch; with fewer than two
        // frames get(1) throws IndexOutOfBoundsException.
        List<Nodo> hijosTryEntrada = ((MarcoConceptual) this.nodoDeTry.getGrafo())
                .getCuerpo().getMarcos();

        // Dimension 1 makes the text variable an array; its name and its value both come from
        // labels rather than a literal.
        this.nodoDeVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) this.nodoDeVariable.getGrafo()).setTipo(super.getEtiqueta("texto"));
        ((Variable) this.nodoDeVariable.getGrafo()).setDimension(1);
        ((Variable) this.nodoDeVariable.getGrafo()).setNombre(super.getEtiqueta("LongitudArreglo_var_arreglo"));
        ((Variable) this.nodoDeVariable.getGrafo()).setValor(super.getEtiqueta("LongitudArreglo_val_arreglo"));
        ((Variable) this.nodoDeVariable.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeVariable);

        // Added to frame 0 after the variable, so this output follows the declaration.
        this.nodoDeSalida1 = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCriterio(new StringBuffer(super
                .getEtiqueta("LongitudArreglo_sal1")));
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeSalida1);

        // The catch is placed in frame 1 before being marked created.
        this.nodoDeCaptura = (Nodo) new FabricaDeCatch(pizarra).crear();
        ((MarcoConceptual) hijosTryEntrada.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeCaptura);
        ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).setCreado(true);

        // The second output goes into the catch's first frame cast to Elaboracion; that frame must
        // exist and have that type or get(0) or the cast throws.
        this.nodoDeSalida2 = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) this.nodoDeSalida2.getGrafo()).setCriterio(new StringBuffer(super.getEtiqueta("LongitudArreglo_sal2")));
        ((MarcoConceptual) this.nodoDeSalida2.getGrafo()).setCreado(true);
        ((Elaboracion) ((Nodo) ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).getCuerpo().getMarcos().get(0))
                .getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeSalida2);

        (super.Proceso).getCuerpo().adicionarNodoConMarco(this.nodoDeTry);

        // Redraws once the try-catch and its subtree hang from the process.
        pizarra.actualizar();
        return pizarra;
    }

    /**
     * Fills the process combo only after the parent display, using the label keys Proceso and
     * LongitudArreglo.
     */
    @Override
    public void desplegarLibreto(Group plantilla) {
        super.desplegarLibreto(plantilla);

        /*
         * Ahora que se ha desplegado, es necesario diligenciar el "CCombo" con
         * los macro procesos (nombre y ventana) disponibles en la aplicación
         * del IDE.
         */
        CProceso = super.diligenciarRolyComboConProcesos(plantilla, super.getEtiqueta("Proceso"), super.getEtiqueta("LongitudArreglo"));

    }
}
