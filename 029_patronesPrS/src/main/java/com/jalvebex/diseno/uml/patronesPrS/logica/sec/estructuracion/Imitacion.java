/*
 * Builds a sequence for one "Main" object of the pacas[1] class. construirObjetos makes its node,
 * and construirMensaje puts two statements under a cyclic main message: declare an imitator, then
 * call imitar on it. desplegarSecuancia adds a text field for that class.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Imitacion extends Secuencia
{
    Nodo NO_Imitacion;
    
    Text T_Imitacion;
    
    public Imitacion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        NO_Imitacion = crearObjeto(pWiz.pPat.patron.pacas[1], "Main");
    }
    
    protected void construirMensaje()
    {
        int i = 0;
        Mensaje m_main = crearMensajeCiclico(NO_Imitacion,
                                   pWiz.pPat.patron.pacas[1].operaciones[0],
                                   null,
                                   null);
        
        // Position 0 declares the object under the getClave("imitador") key, and position 1 calls
        // through that same key, so both lines must use one key for the call to reach the declared
        // variable.
        adicionarDeclaracion(m_main,i++,pWiz.pPat.patron.pacas[1].getTexto(),getClave("imitador"),"",
        		" new "+pWiz.pPat.patron.pacas[1].getTexto()+"()");
        adicionarEnunciado(m_main,i++,getClave("imitador")+"."+getClave("imitar")+"()");
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Imitacion = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"Main");
    }
    
}
