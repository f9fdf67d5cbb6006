/*
 * Builds a sequence in which a Main object of the pacas[0] class creates and drives two objects of
 * the pacas[1] class, PA and PB. construirObjetos makes the three nodes and desplegarSecuancia a
 * text field for each. construirMensaje reads the PA and PB fields to name those objects in eight
 * linear messages under one cyclic main message. Because construirMensaje calls getText on
 * T_PostergadoA and T_PostergadoB, desplegarSecuancia must have run first; otherwise those fields
 * are null.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Postergacion extends Secuencia
{
    Nodo NO_Postergador;
    Nodo NO_PostergadoA;
    Nodo NO_PostergadoB;
    
    Text T_Postergador;
    Text T_PostergadoA;
    Text T_PostergadoB;
    
    public Postergacion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        NO_Postergador = crearObjeto(pWiz.pPat.patron.pacas[0], "Main");
        NO_PostergadoA = crearObjeto(pWiz.pPat.patron.pacas[1], "PA");
        // PA and PB are two separate nodes of the same pacas[1] class, so each gets its own
        // lifeline and its own group of messages.
        NO_PostergadoB = crearObjeto(pWiz.pPat.patron.pacas[1], "PB");
    }

    protected void construirMensaje()
    {
        int i = 0;
        Mensaje m_main = crearMensajeCiclico(NO_Postergador,
                                             pWiz.pPat.patron.pacas[0].operaciones[0],
                                             null,
                                             null);
        /*creando el llamado*/
        
        Operacion constructor = crearCostructor(pWiz.pPat.patron.pacas[1].clasificador, "+",null,new StringBuffer(""),true);
        // A single constructor operation serves both creation messages, and its signature is
        // hidden here, before either message is built.
        constructor.getFirma().setVisible(false);
        
        String PA = T_PostergadoA.getText();
        // Positions 0 to 3 form the PA group. They are creation (0), operaciones[0] of pacas[1]
        // (1), operaciones[1] of pacas[0] with a new pacas[3] instance as argument (2), and
        // operaciones[0] again (3). Each call prefix is PA plus a dot, so with PA holding "a" the
        // receiver text is "a.".
        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoA,
                           constructor,
                           new String[]{pWiz.pPat.patron.pacas[1].getTexto(),PA,"",""},
                           new String[]{"new ",""},
                           m_main,
                           i++,
                           true).setModoLLamado(false);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoA,
                           pWiz.pPat.patron.pacas[1].operaciones[0],
                           null,
                           new String[]{PA+".",""},
                           m_main,
                           i++).setModoLLamado(true);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoA,
                           pWiz.pPat.patron.pacas[0].operaciones[1],
                           null,
                           new String[]{PA+".","new "+pWiz.pPat.patron.pacas[3].getTexto()+"()"},
                           m_main,
                           i++).setModoLLamado(true);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoA,
                           pWiz.pPat.patron.pacas[1].operaciones[0],
                           null,
                           new String[]{PA+".",""},
                           m_main,
                           i++).setModoLLamado(true);

        String PB = T_PostergadoB.getText();
        // set_new(true) is applied to the shared constructor after the PA creation message and
        // before the PB one. The PB message also differs by using setModoLLamado(true) instead of
        // false.
        constructor.set_new(true);
        // Positions 4 to 7 repeat the PA group for PB, except that the argument at position 6 is a
        // lambda string rather than a new pacas[3] instance.
        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoB,
                           constructor,
                           new String[]{pWiz.pPat.patron.pacas[1].getTexto(),PB,"",""},
                           new String[]{"new ",""},
                           m_main,
                           i++,
                           true).setModoLLamado(true);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoB,
                           pWiz.pPat.patron.pacas[1].operaciones[0],
                           null,
                           new String[]{PB+".",""},
                           m_main,
                           i++).setModoLLamado(true);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoB,
                           pWiz.pPat.patron.pacas[0].operaciones[1],
                           null,
                           new String[]{PB+".","()->{System.out.println(SERIOUS);}"},
                           m_main,
                           i++).setModoLLamado(true);

        crearMensajeLineal(NO_Postergador,
                           NO_PostergadoB,
                           pWiz.pPat.patron.pacas[1].operaciones[0],
                           null,
                           new String[]{PB+".",""},
                           m_main,
                           i++).setModoLLamado(true);
            
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Postergador = cargarTexto(pWiz.pPat.patron.pacas[0].getTexto(),"Main");
        T_PostergadoA = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"PA");
        T_PostergadoB = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"PB");
    }

}
