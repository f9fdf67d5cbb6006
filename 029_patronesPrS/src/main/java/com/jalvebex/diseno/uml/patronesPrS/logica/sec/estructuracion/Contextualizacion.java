/*
 * Assembles one node, Main from pacas[1], whose body declares an element. It twice has the
 * pacas[0] type create a context and apply it to the element, and uses the element after each.
 * construirMensaje reads the element's name from the text box that desplegarSecuancia creates, so
 * it must run afterwards.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Contextualizacion extends Secuencia {
	
	Nodo NO_Elemento;
	Text T_Elemento;

	public Contextualizacion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		NO_Elemento = crearObjeto(pWiz.pPat.patron.pacas[1],"Main");
					
	}

	@Override
	protected void construirMensaje() {
		
		// Steps in m_main: initial context at 0, declaration at 1, contextualize and use at 2 and
		// 3; the final context is created at 4 and the pair repeats at 5 and 6.
		int i=0;
		
		Mensaje m_main = crearMensajeCiclico(NO_Elemento,pWiz.pPat.patron.pacas[1].operaciones[0],null,null);		
		// The keyed context name is wrapped in escaped quotes, so the emitted call passes it as a
		// string literal.
		adicionarEnunciado(m_main, i++, pWiz.pPat.patron.pacas[0].getTexto()+"."+getClave("crearContexto")+"(\""+getClave("inicial")+"\")");	
		adicionarDeclaracion(m_main, i++, pWiz.pPat.patron.pacas[1].getTexto(), T_Elemento.getText(), "", " new "+pWiz.pPat.patron.pacas[1].getTexto()+"()");
		
		adicionarEnunciado(m_main,i++,pWiz.pPat.patron.pacas[0].getTexto()+"."+getClave("contextualizar")+"("+T_Elemento.getText()+")");
		adicionarEnunciado(m_main,i++,T_Elemento.getText()+"."+getClave("usar")+"()");
		adicionarEnunciado(m_main, i++, pWiz.pPat.patron.pacas[0].getTexto()+"."+getClave("crearContexto")+"(\""+getClave("final")+"\")");
		adicionarEnunciado(m_main,i++,pWiz.pPat.patron.pacas[0].getTexto()+"."+getClave("contextualizar")+"("+T_Elemento.getText()+")");
		adicionarEnunciado(m_main,i++,T_Elemento.getText()+"."+getClave("usar")+"()");
		
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_Elemento = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),getClave("elemento"));
	}
	
	
}
