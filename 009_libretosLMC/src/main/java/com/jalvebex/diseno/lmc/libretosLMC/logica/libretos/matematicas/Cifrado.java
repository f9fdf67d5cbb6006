/*
 * Builds a ready-made shift-cipher exercise as a process of linked nodes on the drawing board.
 * construirMetodo appends, in order, the alphabet variable v, a number input for the key, a text
 * input for the message, a text accumulator, the shift d, and a for loop whose nested statement
 * appends one shifted character per step. It ends with an output of the accumulator. The nodes are
 * appended in the order their expressions depend on one another. desplegarLibreto fills the
 * process combo and a variable combo seeded with the same alphabet literal.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.matematicas;

import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Cifrado extends Libreto {

    CCombo comboVariable;
    Nodo nodoVariable;
    Variable variable;

    CCombo comboFor;
    Nodo nodoFor;
    For bucle;

    CCombo comboEntrada;
    Nodo nodoEntrada;
    Entrada entrada;

    CCombo comboEnunciado;
    Nodo nodoEnunciado;
    Enunciado enunciado;

    CCombo comboSalida;
    Nodo nodoSalida;
    Salida salida;

    @Override
    protected Pizarra construirMetodo() {
        crearProceso("AIA_LMC_Libretos/cifrado.png");
        // v holds 27 one-character strings: a space at position 0, then a to z. Every shift is
        // wrapped against this list, so letters outside it have no position in v.
        nodoVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) nodoVariable.getGrafo()).setTipo(getEtiqueta("texto"));
        ((Variable) nodoVariable.getGrafo()).setDimension(1);
        ((Variable) nodoVariable.getGrafo()).setNombre("v");
        ((Variable) nodoVariable.getGrafo()).setValor("{\" \",\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\",\"h\",\"i\",\"j\",\"k\",\"l\",\"m\",\"n\",\"o\",\"p\",\"q\",\"r\",\"s\",\"t\",\"u\",\"v\",\"w\",\"x\",\"y\",\"z\"}");
        ((Variable) nodoVariable.getGrafo()).setCreado(true);
        // Each node is appended right after it is built, because the nodoEntrada and nodoVariable
        // fields are reused. After construirMetodo each field holds only the last node of its
        // kind, and earlier nodes are reachable only through the process body.
        Proceso.getCuerpo().adicionarNodoConMarco(nodoVariable);
        // The key is a number input, and its label name is the same key text that d's expression
        // refers to.
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("numero"));
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("Cifrado_var_clave"));
        ((Entrada) nodoEntrada.getGrafo()).setCreado(true);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        // The message is a one-dimensional text input. Its label name is used both in the loop
        // bound and in the statement's letter lookup.
        nodoEntrada = (Nodo) new FabricaDeEntrada(pizarra).crear();
        ((Entrada) nodoEntrada.getGrafo()).setTipo(getEtiqueta("texto"));
        ((Entrada) nodoEntrada.getGrafo()).setNombre(getEtiqueta("Cifrado_ent_mensaje"));
        ((Entrada) nodoEntrada.getGrafo()).setDimension(1);
        ((Entrada) nodoEntrada.getGrafo()).setCreado(true);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoEntrada);
        // The accumulator starts as a string holding one space, and the loop appends to it.
        nodoVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) nodoVariable.getGrafo()).setTipo(getEtiqueta("texto"));
        ((Variable) nodoVariable.getGrafo()).setNombre(getEtiqueta("Cifrado_var_mensajeT"));
        ((Variable) nodoVariable.getGrafo()).setValor("\" \"");
        ((Variable) nodoVariable.getGrafo()).setCreado(true);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoVariable);
        // d is the key taken modulo the length of v. For example, a key of 30 gives d = 30 % 27 =
        // 3, so a shift is always below 27 before it reaches the loop.
        nodoVariable = (Nodo) new FabricaDeVariable(pizarra).crear();
        ((Variable) nodoVariable.getGrafo()).setTipo(getEtiqueta("numero"));
        ((Variable) nodoVariable.getGrafo()).setNombre("d");
        ((Variable) nodoVariable.getGrafo()).setValor(getEtiqueta("Cifrado_var_clave") + "%" + getEtiqueta("operacion_longitud") + "(v)");
        ((Variable) nodoVariable.getGrafo()).setCreado(true);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoVariable);
        // The loop condition is given as three parts: the counter i, the operator and the message
        // length. The loop steps i across every character of the message.
        nodoFor = (Nodo) new FabricaDeFor(pizarra).crear();
        ((For) nodoFor.getGrafo()).setPregunta(new String[]{"i", "<", getEtiqueta("operacion_longitud") + "(" + getEtiqueta("Cifrado_ent_mensaje") + ")"});
        ((For) nodoFor.getGrafo()).setCreado(true);
        // The statement appends to the accumulator the element of v at (position of the message's
        // i-th character in v + d) modulo the length of v, wrapped in the integer operation. With
        // d = 3, a letter at position 25 maps to (25 + 3) % 27 = 1, which is a.
        nodoEnunciado = (Nodo) new FabricaDeEnunciado(pizarra).crear();
        ((MarcoConceptual) nodoEnunciado.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Cifrado_var_mensajeT") + " += " + "v[" + getEtiqueta("operacion_entero") + "((" + getEtiqueta("operacion_lugar") + "(" + getEtiqueta("operacion_letra") + "(" + getEtiqueta("Cifrado_ent_mensaje") + ",i),v)+d)%" + getEtiqueta("operacion_longitud") + "(v))]"));
        ((MarcoConceptual) nodoEnunciado.getGrafo()).setCreado(true);
        // El enunciado va dentro de la primera elaboracion del cuerpo del for
        ((Elaboracion) ((Nodo) ((For) nodoFor.getGrafo()).getCuerpo().getMarcos().get(0)).getGrafo()).getCuerpo().adicionarNodoConMarco(nodoEnunciado);
        // The loop joins the process only after the statement is nested inside it, and it comes
        // after d so that d is already set.
        Proceso.getCuerpo().adicionarNodoConMarco(nodoFor);
        // The output prints the accumulator, with its enter flag turned off, after the loop has
        // finished.
        nodoSalida = (Nodo) new FabricaDeSalida(pizarra).crear();
        ((Salida) nodoSalida.getGrafo()).setEnter(false);
        ((MarcoConceptual) nodoSalida.getGrafo()).setCriterio(new StringBuffer(getEtiqueta("Cifrado_var_mensajeT")));
        ((MarcoConceptual) nodoSalida.getGrafo()).setCreado(true);
        Proceso.getCuerpo().adicionarNodoConMarco(nodoSalida);
        pizarra.actualizar();
        return pizarra;
    }

    @Override
    public void desplegarLibreto(Group plantilla) {
        super.desplegarLibreto(plantilla);
        CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma.getString("Proceso"), WizardDeLibretos.idioma.getString("Cifrado"));
        // The variable combo is seeded with the same 27-entry alphabet literal that is given to v.
        comboVariable = diligenciarRolyComboConTiposDeMarco(Variable.class, plantilla, WizardDeLibretos.idioma.getString("Variable"), "{\" \",\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\",\"h\",\"i\",\"j\",\"k\",\"l\",\"m\",\"n\",\"o\",\"p\",\"q\",\"r\",\"s\",\"t\",\"u\",\"v\",\"w\",\"x\",\"y\",\"z\"}");
    }

}
