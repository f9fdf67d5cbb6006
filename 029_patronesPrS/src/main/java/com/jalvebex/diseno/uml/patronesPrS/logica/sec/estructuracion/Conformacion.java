/*
 * Assembles one node, Main from pacas[3], whose body declares a frame of that type and passes it
 * to new objects of the pacas[0] and pacas[1] types. construirMensaje reads the frame's name from
 * the text box that desplegarSecuancia creates, so it must run afterwards.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Conformacion extends Secuencia {
	 
	Nodo NO_Conformacion;
	Text T_Conformacion;
	
	public Conformacion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		NO_Conformacion = crearObjeto(pWiz.pPat.patron.pacas[3],"Main");
			
	}

	@Override
	protected void construirMensaje() {
		
		int i=0;
		
		// con and the declared name come from the same text box, so the variable passed to both
		// constructors matches the one declared at position 0.
		String armazon = pWiz.pPat.patron.pacas[3].getTexto();
		String con = T_Conformacion.getText();
		
		Mensaje m_main = crearMensajeCiclico(NO_Conformacion,pWiz.pPat.patron.pacas[3].operaciones[0],null,null);
		adicionarDeclaracion(m_main, i++, armazon, T_Conformacion.getText(), "", " new "+armazon+"()");
		adicionarEnunciado(m_main,i++,"new "+pWiz.pPat.patron.pacas[0].getTexto()+"("+con+");\n");
		adicionarEnunciado(m_main,i++,"new "+pWiz.pPat.patron.pacas[1].getTexto()+"("+con+");\n");
			
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_Conformacion = cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(),getClave("armazon"));
	}
	
	
}
