/*
 * Builds a sequence for one object of the pacas[2] class, labelled "Main". construirObjetos makes
 * its node, construirMensaje hangs a cyclic main message on it holding six generated statements,
 * and desplegarSecuancia adds a text field named after that class.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Elaboracion extends Secuencia
{
    Nodo NO_Elaboracion;
    
    Text T_Elaboracion;
    
    public Elaboracion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        NO_Elaboracion = crearObjeto(pWiz.pPat.patron.pacas[2], "Main");
    }
    
    protected void construirMensaje()
    {
        // i is the statement position: each call takes i and then increments it, so the six
        // statements land at positions 0 to 5 in the order written.
        int i = 0;
        Mensaje m_main = crearMensajeCiclico(NO_Elaboracion,
                                   pWiz.pPat.patron.pacas[2].operaciones[0],
                                   null,
                                   null);
        
        adicionarEnunciado(m_main,i++,pWiz.pPat.patron.pacas[0].getTexto()+" C = (Object)->{return true;}");
        adicionarEnunciado(m_main,i++,pWiz.pPat.patron.pacas[3].getTexto()+" S = (Object)->{System.out.println(WINK);}");
        // Declares E as a new pacas[2] instance, after C and S, which E takes as arguments, and
        // before the three E calls that refer to that name.
        adicionarDeclaracion(m_main,i++,pWiz.pPat.patron.pacas[2].getTexto(),"E","",
        		" new "+pWiz.pPat.patron.pacas[2].getTexto()+"()");
        adicionarEnunciado(m_main,i++,"E."+getClave("setCondicion")+"(C)");
        adicionarEnunciado(m_main,i++,"E."+getClave("setSolucion")+"(S)");
        adicionarEnunciado(m_main,i++,"E."+getClave("ejecutar")+"(null)");
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Elaboracion = cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(),"Main");
    }
    
}
