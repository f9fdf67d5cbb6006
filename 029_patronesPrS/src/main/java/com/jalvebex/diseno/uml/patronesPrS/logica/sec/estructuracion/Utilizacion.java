/*
 * Builds a sequence in which an interested object of the pacas[1] class creates a utility node of
 * the pacas[3] class and uses it. desplegarSecuancia creates the two text fields, and
 * construirObjetos names the nodes from their content. construirMensaje then fills one cyclic main
 * message with four steps at positions 0 to 3: create util, call operacion on it, declare the
 * interested object, call servicio.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Utilizacion extends Secuencia
{

    Text T_Interesado;
    Text T_Utilidad;
    
    Nodo NO_Interesado;
    Nodo NO_Utilidad;
    
    public Utilizacion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        // Node names are read from the text fields, which only desplegarSecuancia assigns; if this
        // runs earlier, these getText calls meet a null field.
        NO_Interesado = crearObjeto(pWiz.pPat.patron.pacas[1],T_Interesado.getText());
        NO_Utilidad   = crearObjeto(pWiz.pPat.patron.pacas[3],T_Utilidad.getText());
    }
    
    protected void construirMensaje()
    {
        int i = 0;
        String CInteresado    = pWiz.pPat.patron.pacas[1].getTexto();
        Mensaje m_main = crearMensajeCiclico(NO_Interesado,
                                             pWiz.pPat.patron.pacas[1].operaciones[0],
                                             null,
                                             null);
        
        Operacion constructorUDAD = crearCostructor(pWiz.pPat.patron.pacas[3].clasificador,"+",null,new StringBuffer(""),true);
        // Position 0 creates the utility under the fixed name "util", typed with the pacas[2]
        // class text while the receiving node is of the pacas[3] class. Position 1 calls operacion
        // on that same "util" name, which also matches the "util" label in desplegarSecuancia, so
        // all three must change together.
        crearMensajeLineal(NO_Interesado,
                           NO_Utilidad,
                           constructorUDAD,
                           new String[]{pWiz.pPat.patron.pacas[2].getTexto(),"util","",""},
                           new String[]{"new ",""},
                           m_main,
                           i++,
                           true);
        
        adicionarEnunciado(m_main, i++, "util."+getClave("operacion")+"()");
        adicionarDeclaracion(m_main, i++, CInteresado, getClave("interesado"),"", " new "+CInteresado+"()");
        adicionarEnunciado(m_main, i++, getClave("interesado")+"."+getClave("servicio")+"()");
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Interesado  = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"Main");
        T_Utilidad = cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(),"util");
    }

}
