/*
 * Builds a sequence-diagram scenario in which the pacas[0] object creates a pacas[1] object and
 * then declares two lists from calls on it. desplegarSecuancia creates both text fields, and
 * construirObjetos reads them to make the nodes. construirMensaje uses the nodes and reuses
 * T_CAcumulable's text as the variable name, so the three methods must run in that order.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Acumulacion extends Secuencia{
  public Acumulacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_AAcumulable == naca-clase (pacas[0])
  *<br> NO_CAcumulable == naca-clase (pacas[1])
  *</p>*/
  Nodo NO_AAcumulable, NO_CAcumulable;
  Text T_AAcumulable, T_CAcumulable;
  protected void construirObjetos() {
    NO_AAcumulable= crearObjeto (pWiz.pPat.patron.pacas [0], T_AAcumulable.getText());
    NO_CAcumulable= crearObjeto (pWiz.pPat.patron.pacas [1], T_CAcumulable.getText());
  }
  protected void construirMensaje() {
    int i=0;
    // obj names both the created object and the receiver of the two list calls, so the
    // declarations refer to whatever was typed in the pacas[1] field.
    final String obj = T_CAcumulable.getText();
    final Mensaje m_main = crearMensajeCiclico(NO_AAcumulable, pWiz.pPat.patron.pacas [0].operaciones [0], null, null); desplazarEnY(m_main, 25);
    Operacion constructor = crearCostructor(pWiz.pPat.patron.pacas [1].clasificador, "+", null, new StringBuffer(""), true);
    Mensaje Md_AC = crearMensajeLineal(NO_AAcumulable, NO_CAcumulable, constructor, new String[]{pWiz.pPat.patron.pacas [0].getTexto(), obj, "", ""}, new String[]{"new ",""}, m_main, (i++), true);
    Md_AC.setModoLLamado(true);
     
    // Both declarations pass 5 and sit at positions 1 and 2, after the creation message at 0.
    adicionarDeclaracion(m_main, i++, "List", "lr", "", " "+obj+"."+getClave("reproducir")+"(5);");
     
    adicionarDeclaracion(m_main, i++, "List", "lc", "", " "+obj+"."+getClave("copiar")+"(5);");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_AAcumulable = cargarTexto(pWiz.pPat.patron.pacas [0].getTexto(), "Main");
    T_CAcumulable = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "obj");
  }
}
