/*
 * Builds a fixed example diagram on the inherited board: a try-catch whose protected part reads a
 * numeric input n and outputs ten divided by an integer operation on n, and whose catch part
 * outputs a message. construirMetodo creates each node from a factory sharing the board, fills the
 * try-catch from the inside out and attaches it last to the process created from an image.
 * desplegarLibreto shows the script and then fills the process combo. Types and messages come from
 * labels looked up by key.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.experimentacion;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.fabricas.FabricaDeTryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.fabricas.FabricaDeCatch;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class DivisionPorCero extends Libreto {

    CCombo comboTry;
    /**
     * Root of the built subtree and the only node attached directly to the process.
     */
    Nodo nodoDeTry;
    TryCatch tryCatch;

    CCombo comboEntrada;
    /**
     * Set to the input node whose name n is reused in the output expression.
     */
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
     * Returns the board the factories shared, after the full tree is attached.
     */
    @Override
    protected Pizarra construirMetodo() {
        // Runs before node creation; the try-catch is later added to the inherited Proceso.
        super.crearProceso("AIA_LMC_Libretos/divisionporcero.png");

        this.nodoDeTry = (Nodo) new FabricaDeTryCatch(pizarra).crear();
        ((MarcoConceptual) this.nodoDeTry.getGrafo()).setCreado(true);
        // Frame 0 takes the input and first output, frame 1 the catch; the body needs at least two
        // frames or get(1) throws IndexOutOfBoundsException.
        List<Nodo> hijosTryEntrada = ((MarcoConceptual) this.nodoDeTry.getGrafo())
                .getCuerpo().getMarcos();

        // The name is the literal n, unlike the label-based names elsewhere, so it matches the (n)
        // written into the output expression.
        this.nodoDeEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) this.nodoDeEntrada.getGrafo()).setNombre("n");
        ((Entrada) this.nodoDeEntrada.getGrafo()).setTipo(super.getEtiqueta("numero"));
        ((Entrada) this.nodoDeEntrada.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeEntrada);

        // This output is added after the input in frame 0, so it follows the read.
        this.nodoDeSalida1 = (Nodo) new FabricaDeSalida(pizarra).crear();
        // With a label L for operacion_entero the criterion reads 10/L(n).
        String mensaje = new StringBuilder().append("10/").append(super.getEtiqueta("operacion_entero"))
                .append("(n)").toString();
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCriterio(new StringBuffer(mensaje));
        ((MarcoConceptual) this.nodoDeSalida1.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(0).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeSalida1);

        // The catch is marked created and then placed in frame 1 of the try-catch body.
        this.nodoDeCaptura = (Nodo) new FabricaDeCatch(pizarra).crear();
        ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).setCreado(true);
        ((MarcoConceptual) hijosTryEntrada.get(1).getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeCaptura);

        // The catch message goes into the catch's first frame cast to Elaboracion; that frame must
        // exist and have that type.
        this.nodoDeSalida2 = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((MarcoConceptual) this.nodoDeSalida2.getGrafo()).setCriterio(new StringBuffer(super.getEtiqueta("DivisionPorCero_men")));
        ((MarcoConceptual) this.nodoDeSalida2.getGrafo()).setCreado(true);
        ((Elaboracion) ((Nodo) ((MarcoConceptual) this.nodoDeCaptura.getGrafo()).getCuerpo().getMarcos().get(0))
                .getGrafo()).getCuerpo().adicionarNodoConMarco(this.nodoDeSalida2);

        (super.Proceso).getCuerpo().adicionarNodoConMarco(this.nodoDeTry);
        // Refreshes the board after the try-catch is attached to the process.
        pizarra.actualizar();
        return pizarra;
    }

    /**
     * The parent display runs first; the combo it returns is stored in CProceso.
     */
    @Override
    public void desplegarLibreto(Group plantilla) {
        super.desplegarLibreto(plantilla);

        /*
         * Ahora que se ha desplegado, es necesario diligenciar el "CCombo" con
         * los macro procesos (nombre y ventana) disponibles en la aplicación
         * del IDE.
         */
        CProceso = super.diligenciarRolyComboConProcesos(plantilla, super.getEtiqueta("Proceso"), super.getEtiqueta("DivisionPorCero"));

    }
}
