/*
 * Builds a sequence-diagram scenario with a single object, for pacas[1], whose main message holds
 * two lambda declarations typed by pacas[0] and pacas[2] and a final call that passes the first to
 * the second. desplegarSecuancia must run before construirObjetos, which reads T_Cuestion, and
 * construirMensaje needs the resulting node.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Teorizacion extends Secuencia{
  public Teorizacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Cuestion == naca-clase (pacas[1])
  *</p>*/
  Nodo NO_Cuestion;
  Text T_Cuestion;
  protected void construirObjetos() {
    NO_Cuestion= crearObjeto (pWiz.pPat.patron.pacas [1], T_Cuestion.getText());
  }
  protected void construirMensaje() {
    int i=0;
    final String cuestion = getClave("cuestion"), propuesta = getClave("propuesta");
    final Mensaje m_main = crearMensajeCiclico(NO_Cuestion, pWiz.pPat.patron.pacas [1].operaciones [0], null, null);
    //   CUESTION
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [0].getTexto(), cuestion, "", "() -> {print(SERIOUS+\"...?\");}");
    //   PROPUESTA
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [2].getTexto(), propuesta, "", "("+pWiz.pPat.patron.pacas [0].getTexto() + ") -> {print(HAPPY"+"+\"...!\");}");
    // This call sits at position 2, after the two declarations at 0 and 1. The variable names come
    // from the cuestion and propuesta keys, not from any text field.
    adicionarEnunciado(m_main, i++, propuesta+"."+getClave("resolver")+"("+cuestion+")");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Cuestion = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "Main");
  }
}
