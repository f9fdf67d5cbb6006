/*
 * Builds a sequence-diagram scenario in which the pacas[0] object sends pacas[1]'s first operation
 * to two separate pacas[1] objects and then prints whether each result is non-null.
 * desplegarSecuancia creates the three text fields, and construirObjetos reads them to make the
 * nodes, two of them from the same pacas[1] entry. construirMensaje uses the nodes and reads the
 * c1 and c2 fields again, so that order is required.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.creacion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Aprobacion extends Secuencia{
  public Aprobacion(final WizardDePatrones pWiz){super(pWiz);}
  /**
  *<p>
  * <b> INVARIANTES DE LA SOLICITUD </b>
  *<br> NO_Aprobable == naca-clase (pacas[0])
  *<br> NO_Condicionable1 == naca-clase (pacas[1])
  *<br> NO_Condicionable2 == naca-clase (pacas[1])
  *</p>*/
  Nodo NO_Aprobable, NO_Condicionable1, NO_Condicionable2;
  Text T_Aprobable, T_Condicionable1, T_Condicionable2;
  protected void construirObjetos() {
    NO_Aprobable= crearObjeto (pWiz.pPat.patron.pacas [0], T_Aprobable.getText());
    NO_Condicionable1= crearObjeto (pWiz.pPat.patron.pacas [1], T_Condicionable1.getText());
    NO_Condicionable2= crearObjeto (pWiz.pPat.patron.pacas [1], T_Condicionable2.getText());
  }
  protected void construirMensaje() {
    int i=0;
    final Mensaje m_main = crearMensajeCiclico(NO_Aprobable, pWiz.pPat.patron.pacas [0].operaciones [0], null, null);
    desplazarEnY(m_main, 25);
    // The two messages differ only in the variable name and in the trailing false or true
    // fragment. Both cast the new object to pacas[1]'s text and call the operation named by the
    // aprobar key.
    Mensaje Md_C1 = crearMensajeLineal(NO_Aprobable, NO_Condicionable1, pWiz.pPat.patron.pacas [1].operaciones [0], new String[]{pWiz.pPat.patron.pacas [1].getTexto()+" "+T_Condicionable1.getText()+" = ", "." + getClave("aprobar")+"()"}, new String[]{"("+pWiz.pPat.patron.pacas [1].getTexto()+")"+"new ", "false"}, m_main, (i++), true);
    Md_C1.setModoLLamado(true);
     
    Mensaje Md_C2 = crearMensajeLineal(NO_Aprobable, NO_Condicionable2, pWiz.pPat.patron.pacas [1].operaciones [0], new String[]{pWiz.pPat.patron.pacas [1].getTexto()+" "+T_Condicionable2.getText()+" = ", "." + getClave("aprobar")+"()"}, new String[]{"("+pWiz.pPat.patron.pacas [1].getTexto()+")"+"new ", "true"}, m_main, (i++), true);
    Md_C2.setModoLLamado(true);
    final String c1 = T_Condicionable1.getText(), c2 = T_Condicionable2.getText();
    // With the fields holding c1 and c2, this yields print((c1!=null?HAPPY:SAD)+"
    // "+(c2!=null?HAPPY:SAD)) at position 2.
    adicionarEnunciado(m_main, i++, "print(("+c1+"!=null?HAPPY:SAD)+\" \"+("+c2+"!=null?HAPPY:SAD))");
  }
  public void desplegarSecuancia(Composite plantilla) {
    super.desplegarSecuancia(plantilla);
    T_Aprobable = cargarTexto(pWiz.pPat.patron.pacas [0].getTexto(), "Main");
    T_Condicionable1 = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "c1");
    T_Condicionable2 = cargarTexto(pWiz.pPat.patron.pacas [1].getTexto(), "c2");
  }
}
