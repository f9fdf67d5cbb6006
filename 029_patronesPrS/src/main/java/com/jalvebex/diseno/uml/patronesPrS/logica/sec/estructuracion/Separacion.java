/*
 * Builds a sequence where a separable object of the pacas[0] class creates a separator of the
 * pacas[3] class and is then built around it. desplegarSecuancia creates both text fields, and
 * construirObjetos and construirMensaje read them, so desplegarSecuancia must run first or the
 * fields are still null. Three steps follow under one cyclic main message: the separator's
 * construction, the separable's declaration and the call to separar.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Separacion extends Secuencia
{

    Text T_Separable;
    Text T_Separador;
    
    Nodo NO_Separable;
    Nodo NO_Separador;
    
    public Separacion(WizardDePatrones pWiz)
    {
        super(pWiz);
    }
    
    protected void construirObjetos()
    {
        // Node names come from the text fields' current content, unlike the getClave labels the
        // fields are created with in desplegarSecuancia.
        NO_Separable = crearObjeto(pWiz.pPat.patron.pacas[0],T_Separable.getText());
        NO_Separador = crearObjeto(pWiz.pPat.patron.pacas[3],T_Separador.getText());
    }
    
    protected void construirMensaje()
    {
        int i = 0;
        String CSeparable    = pWiz.pPat.patron.pacas[0].getTexto();
        // sdor is read once and serves both as the constructed separator's name at position 0 and
        // as the constructor argument at position 1.
        String sdor         = T_Separador.getText();

        Mensaje m_main = crearMensajeCiclico(NO_Separable,
                                             pWiz.pPat.patron.pacas[0].operaciones[0],
                                             null,
                                             null);
        
        // The constructor message takes position 0, ahead of the separable declaration at position
        // 1 that references the separator name.
        Operacion constructorSDOR = crearCostructor(pWiz.pPat.patron.pacas[3].clasificador,"+",null,new StringBuffer(""),true);
        crearMensajeLineal(NO_Separable,
                           NO_Separador,
                           constructorSDOR,
                           new String[]{pWiz.pPat.patron.pacas[3].getTexto(),sdor,"",""},
                           new String[]{"new ",""},
                           m_main,
                           i++,
                           true);
        
        // The separator's name is spliced in as the constructor argument. With class text "Sep"
        // and separator name "s", the initializer reads " new Sep(s)".
        adicionarDeclaracion(m_main, i++, CSeparable, getClave("separable"),"", " new "+CSeparable+"("+sdor+")");
        adicionarEnunciado(m_main, i++, getClave("separable")+"."+getClave("separar")+"()");
        
    }

    public void desplegarSecuancia(Composite plantilla)
    {
        super.desplegarSecuancia(plantilla);
        T_Separable  = cargarTexto(pWiz.pPat.patron.pacas[0].getTexto(),getClave("separable"));
        T_Separador = cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(),getClave("separador"));
    }

}
