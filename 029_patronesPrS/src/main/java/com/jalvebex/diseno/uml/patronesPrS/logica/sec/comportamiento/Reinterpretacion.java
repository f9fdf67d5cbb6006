/*
 * Builds a sequence-diagram scenario with three objects: one for pacas[0], which owns the main
 * message, and one each for pacas[2] and pacas[3]. desplegarSecuancia first creates the three text
 * fields, and construirObjetos then reads them to create the nodes. construirMensaje uses those
 * nodes to lay out the main message's steps, so the three methods must run in that order or a null
 * field is dereferenced. The steps create interpreter A, hand it to the interpreted object and ask
 * for interpretation, then repeat the same steps with interpreter B.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Reinterpretacion extends Secuencia{
  public Reinterpretacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Interpretado == naca-clase (pacas[0])
  *<br> NO_InterpretadorA == naca-clase (pacas[2])
  *<br> NO_InterpretadorB == naca-clase (pacas[3])
  *</p>*/
  Nodo NO_Interpretado, NO_InterpretadorA, NO_InterpretadorB;
  /**
   * Each field stays null until desplegarSecuancia assigns it; its text later becomes the name of
   * the matching object.
   */
  Text T_Interpretado, T_InterpretadorA, T_InterpretadorB;
  protected void construirObjetos() {
    NO_Interpretado= crearObjeto (pWiz.pPat.patron.pacas [0], T_Interpretado.getText());
    NO_InterpretadorA = crearObjeto (pWiz.pPat.patron.pacas [2], T_InterpretadorA.getText());
    NO_InterpretadorB = crearObjeto (pWiz.pPat.patron.pacas [3], T_InterpretadorB.getText());
  }
  protected void construirMensaje() {
    // i is the position of the next step inside m_main: the declaration is at 0, constructor A at
    // 1, set and interpret with A at 2 and 3, constructor B at 4, and set and interpret with B at
    // 5 and 6.
    int i=0;
    final String interpretado = getClave("interpretado"), interprete = getClave("interprete");
    final Mensaje m_main = crearMensajeCiclico(NO_Interpretado, pWiz.pPat.patron.pacas [0].operaciones [0], null, null);
    adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas [0].getTexto(), interpretado, "", " new "+pWiz.pPat.patron.pacas [0].getTexto()+"()");
     
    // Constructor operation for pacas[2]'s classifier, used as the operation of the message that
    // creates interpreter A; pacas[3] gets its own one below.
    Operacion constructorA = crearCostructor(pWiz.pPat.patron.pacas [2].clasificador, "+", null, new StringBuffer(""), true);
    Mensaje Md_IntA = crearMensajeLineal(NO_Interpretado, NO_InterpretadorA, constructorA, new String[]{ pWiz.pPat.patron.pacas [2].getTexto(), interprete+"A", "", ""}, new String[]{"new ",""}, m_main, (i++), true);
    Md_IntA.setModoLLamado(true);
     
    adicionarEnunciado(m_main, i++, interpretado+"."+getClave("setInterprete")+"("+interprete+"A"+")");
     
    adicionarEnunciado(m_main, i++, interpretado+"."+getClave("interpretar")+"()");
     
    Operacion constructorB = crearCostructor(pWiz.pPat.patron.pacas [3].clasificador, "+", null, new StringBuffer(""), true);
    Mensaje Md_IntB = crearMensajeLineal(NO_Interpretado, NO_InterpretadorB, constructorB, new String[]{ pWiz.pPat.patron.pacas [3].getTexto(), interprete+"B", "", ""}, new String[]{ "new ",""}, m_main, i++, true);
    Md_IntB.setModoLLamado(true);
     
    adicionarEnunciado(m_main, i++, interpretado+"."+getClave("setInterprete")+"("+interprete+"B"+")");
     
    adicionarEnunciado(m_main, i++, interpretado+"."+getClave("interpretar")+"()");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Interpretado = cargarTexto(pWiz.pPat.patron.pacas [0].getTexto(), "Main");
    T_InterpretadorA = cargarTexto(pWiz.pPat.patron.pacas [2].getTexto(), getClave("interprete")+"A");
    T_InterpretadorB = cargarTexto(pWiz.pPat.patron.pacas [3].getTexto(), getClave("interprete")+"B");
  }
}
