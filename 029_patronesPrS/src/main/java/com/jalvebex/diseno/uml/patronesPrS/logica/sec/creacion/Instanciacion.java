/*
 * Builds a sequence-diagram scenario with one object, for pacas[1], whose main message declares a
 * pacas[0]-typed variable ins holding a new pacas[1] and calls its method named by the instanciar
 * key. It then reassigns ins to a lambda that creates pacas[2] and calls the method again.
 * construirObjetos reads T_Creador, so desplegarSecuancia must run before it.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Instanciacion extends Secuencia{
  public Instanciacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Creador == naca-clase (pacas[1])
  *</p>*/
  Nodo NO_Creador;
  Text T_Creador;
  protected void construirObjetos() {
    NO_Creador= crearObjeto (pWiz.pPat.patron.pacas [1], T_Creador.getText());
  }
  protected void construirMensaje() {
    int i=0;
    final Mensaje m_main = crearMensajeCiclico(NO_Creador, pWiz.pPat.patron.pacas [1].operaciones [0], null, null);
    // Six steps follow at positions 0 to 5; o1 and o2 are printed with HAPPY and WINK so the two
    // created classes can be told apart.
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [0].getTexto(), "ins", "", " new "+pWiz.pPat.patron.pacas [1].getTexto()+"()");
     
    adicionarDeclaracion(m_main, i++, "Object", "o1", "", " ins."+getClave("instanciar")+"()");
     
    adicionarEnunciado(m_main, i++, "print(HAPPY+\" \"+o1.getClass().getSimpleName())");
     
    adicionarEnunciado(m_main, i++, "ins = () -> {return new "+pWiz.pPat.patron.pacas [2].getTexto()+"();}");
     
    adicionarDeclaracion(m_main, i++, "Object", "o2", "", " ins."+getClave("instanciar")+"()");
     
    adicionarEnunciado(m_main, i++, "print(WINK+\" \"+o2.getClass().getSimpleName())");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Creador = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "Main");
  }
}
