/*
 * Builds a sequence in which a "Main" object of the pacas[2] class works with a registry object
 * "R" of the pacas[1] class. construirObjetos makes both nodes and desplegarSecuancia a text field
 * for each. construirMensaje fills one cyclic main message with four steps at positions 0 to 3:
 * declare I, install, call R, uninstall.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Instalacion extends Secuencia
{
    Nodo NO_Instalada;
    Nodo NO_Registro;

    Text T_Instalada;
    Text T_Registro;
    
    public Instalacion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        NO_Instalada = crearObjeto(pWiz.pPat.patron.pacas[2], "Main");
        // Second lifeline, labelled R, for the pacas[1] class; it receives the linear message
        // built in construirMensaje.
        NO_Registro = crearObjeto(pWiz.pPat.patron.pacas[1], "R");
    }
    
    protected void construirMensaje()
    {
        int i = 0;
        Mensaje m_main = crearMensajeCiclico(NO_Instalada,
                                   pWiz.pPat.patron.pacas[2].operaciones[0],
                                   null,
                                   null);
        
        adicionarDeclaracion(m_main,i++,pWiz.pPat.patron.pacas[2].getTexto(),"I","",
        		" new "+pWiz.pPat.patron.pacas[2].getTexto()+"()");
        adicionarEnunciado(m_main,i++,"I."+getClave("instalar")+"()");
        // Position 2 sits between the install call at 1 and the uninstall call at 3. It is a call
        // from the Main node to R using the third operation of pacas[1], with the class text plus
        // a dot as prefix and ".remove(0)" among the extra strings.
        crearMensajeLineal(NO_Instalada,
                           NO_Registro,
                           pWiz.pPat.patron.pacas[1].operaciones[2],
                           new String[]{"",".remove(0)"},
                           new String[]{pWiz.pPat.patron.pacas[1].getTexto()+"."},
                           m_main,
                           i++).setModoLLamado(true);
        adicionarEnunciado(m_main,i++,"I."+getClave("desinstalar")+"()");
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Instalada = cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(),"Main");
        T_Registro = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"R");
    }
    
}
