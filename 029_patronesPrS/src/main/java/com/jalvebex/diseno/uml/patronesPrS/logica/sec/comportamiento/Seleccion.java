/*
 * Builds a sequence-diagram scenario in which the pacas[0] object, which holds the main message,
 * creates the pacas[2] and pacas[3] objects and then makes two calls on the selector variable.
 * Text from the fields made in desplegarSecuancia gives the object names in construirObjetos and
 * also the variable names in construirMensaje, so desplegarSecuancia must run first.
 * construirMensaje in turn needs the nodes made by construirObjetos.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Seleccion extends Secuencia{
  public Seleccion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Selector == naca-clase (pacas[0])
  *<br> NO_PosibilidadA == naca-clase (pacas[2])
  *<br> NO_PosibilidadB == naca-clase (pacas[3])
  *</p>*/
  Nodo NO_Selector, NO_PosibilidadA, NO_PosibilidadB;
  Text T_Selector, T_PosibilidadA, T_PosibilidadB;
  protected void construirObjetos() {
    NO_Selector= crearObjeto (pWiz.pPat.patron.pacas [0], T_Selector.getText());
    NO_PosibilidadA = crearObjeto (pWiz.pPat.patron.pacas [2], T_PosibilidadA.getText());
    NO_PosibilidadB = crearObjeto (pWiz.pPat.patron.pacas [3], T_PosibilidadB.getText());
  }
  protected void construirMensaje() {
    int i=0;
    final String selector = getClave("selector");
    final Mensaje m_main = crearMensajeCiclico(NO_Selector, pWiz.pPat.patron.pacas [0].operaciones [0], null, null);
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [0].getTexto(), selector, "", " new "+pWiz.pPat.patron.pacas [0].getTexto()+"()");
     
    // Unlike the constructor-based scenarios, this creation message uses pacas[2]'s first declared
    // operation. Its second fragment array pairs new Integer(1) with the selector key text, and B
    // below uses new Integer(2).
    Mensaje Md_SelA = crearMensajeLineal(NO_Selector, NO_PosibilidadA, pWiz.pPat.patron.pacas [2].operaciones [0], new String[]{pWiz.pPat.patron.pacas [2].getTexto(), T_PosibilidadA.getText(), "", ""}, new String[]{"new ",   "new Integer(1),"+getClave("selector")}, m_main, (i++), true);
    Md_SelA.setModoLLamado(true);
     
    Mensaje Md_SelB = crearMensajeLineal(NO_Selector, NO_PosibilidadB, pWiz.pPat.patron.pacas [3].operaciones [0], new String[]{pWiz.pPat.patron.pacas [3].getTexto(), T_PosibilidadB.getText(), "", ""}, new String[]{"new ",   "new Integer(2),"+getClave("selector")}, m_main, i++, true);
    Md_SelB.setModoLLamado(true);
     
    // Both trailing statements pass new Integer(2), the same number given when possibility B is
    // created. They land at positions 3 and 4, after the declaration at 0 and the two creations at
    // 1 and 2.
    adicionarEnunciado(m_main, i++, selector+"."+getClave("escoger")+"(new Integer(2))");
     
    adicionarEnunciado(m_main, i++, selector+"."+getClave("filtrar")+"(new Integer(2))");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Selector = cargarTexto(pWiz.pPat.patron.pacas [0].getTexto(), "Main");
    T_PosibilidadA = cargarTexto(pWiz.pPat.patron.pacas [2].getTexto(), "pA");
    T_PosibilidadB = cargarTexto(pWiz.pPat.patron.pacas [3].getTexto(), "pB");
  }
}
