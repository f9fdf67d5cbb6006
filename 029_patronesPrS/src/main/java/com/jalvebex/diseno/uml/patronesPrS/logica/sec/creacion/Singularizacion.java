/*
 * Builds a sequence-diagram scenario in which a single pacas[1] object declares two pacas[0]-typed
 * variables from separate calls to the method named by the singularizar key, then prints whether
 * they are the same reference. The two text fields only supply the variable names, so
 * desplegarSecuancia must run before construirMensaje.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Singularizacion extends Secuencia{
  public Singularizacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Singularidad == naca-clase (pacas[1])
  *</p>*/
  Nodo NO_Singularidad;
  Text T_Singularidad1, T_Singularidad2;
  protected void construirObjetos() {
    // Unlike the other scenarios, the name here is fixed rather than read from a text field, so
    // construirObjetos does not depend on desplegarSecuancia.
    NO_Singularidad= crearObjeto (pWiz.pPat.patron.pacas [1], "Main");
  }
  protected void construirMensaje() {
    int i=0;
    final String s1 = T_Singularidad1.getText(), s2 = T_Singularidad2.getText(), sca = pWiz.pPat.patron.pacas [0].getTexto();
    final String scc = pWiz.pPat.patron.pacas [1].getTexto();
    final Mensaje m_main = crearMensajeCiclico(NO_Singularidad, pWiz.pPat.patron.pacas [1].operaciones [0], null, null);
    adicionarDeclaracion(m_main, i++, sca , s1, "", "("+ scc +") new "+ scc +"()."+getClave("singularizar")+"()");
     
    adicionarDeclaracion(m_main, i++, sca , s2, "", "("+ scc +") new "+ scc +"()."+getClave("singularizar")+"()");
     
    // With the fields holding s1 and s2, this yields print(s1==s2?HAPPY:SAD), a reference
    // comparison, at position 2.
    adicionarEnunciado(m_main, i++, "print("+s1+"=="+s2+"?"+"HAPPY:SAD)");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Singularidad1 = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "s1");
    T_Singularidad2 = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "s2");
  }
}
