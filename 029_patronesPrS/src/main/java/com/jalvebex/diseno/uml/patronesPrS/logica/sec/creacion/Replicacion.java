/*
 * Builds a sequence-diagram scenario in which the pacas[1] object declares a pacas[0]-typed
 * variable r, creates a pacas[3] object through a generated constructor, and asks r to reproduce
 * it. desplegarSecuancia creates both text fields, and construirObjetos reads them to build the
 * nodes. construirMensaje needs those nodes and reads T_Reproducible again, so the calls must come
 * in that order.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Replicacion extends Secuencia{
  public Replicacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Replicadora == naca-clase (pacas[1])
  *<br> NO_Reproducible == naca-clase (pacas[3])
  *</p>*/
  Nodo NO_Replicadora, NO_Reproducible;
  Text T_Replicadora, T_Reproducible;
  protected void construirObjetos() {
    NO_Replicadora= crearObjeto (pWiz.pPat.patron.pacas [1], T_Replicadora.getText());
    NO_Reproducible= crearObjeto (pWiz.pPat.patron.pacas [3], T_Reproducible.getText());
  }
  protected void construirMensaje() {
    int i=0;
    final Mensaje m_main = crearMensajeCiclico(NO_Replicadora, pWiz.pPat.patron.pacas [1].operaciones [0], null, null);
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [0].getTexto(), "r", "", " new "+pWiz.pPat.patron.pacas [1].getTexto()+"()");
     
    Operacion constructor = crearCostructor(pWiz.pPat.patron.pacas [3].clasificador, "+", null, new StringBuffer(""), true);
    // The creation message sits at position 1. Its variable name is the T_Reproducible text, which
    // the list statement below passes back as the argument.
    crearMensajeLineal(NO_Replicadora, NO_Reproducible, constructor, new String[]{pWiz.pPat.patron.pacas [3].getTexto(), T_Reproducible.getText(), "", ""}, new String[]{"new ",""}, m_main, (i++), true);
     
    // With pacas[3]'s text T and the field holding cr, this reads List<T> lr = r.<reproducir key
    // text>(cr,2) at position 2.
    adicionarEnunciado(m_main, i++, "List<"+pWiz.pPat.patron.pacas [3].getTexto()+"> lr = r."+getClave("reproducir")+"("+T_Reproducible.getText()+",2)");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Replicadora = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "Main");
    T_Reproducible = cargarTexto(pWiz.pPat.patron.pacas [3].getTexto(), "cr");
  }
}
