/*
 * Assembles the objects and messages of a pattern in which Main, from pacas[2], declares a union
 * of the pacas[3] type and constructs pieces of the pacas[1] and pacas[5] types. It hands each
 * piece to the union, then adds a nested call that invokes two keyed services. Both construir
 * methods read the piece names from the text boxes that desplegarSecuancia creates, so they must
 * run after it, with construirObjetos first.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Combinacion extends Secuencia {

	Nodo NO_Combinador,NO_PiezaA,NO_PiezaB;
	Text T_Cominador,T_CominadorA,T_CominadorB;

	public Combinacion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		// Main is drawn from pacas[2] and the pieces from indices 1 and 5, so the pattern needs at
		// least six pacas.
		NO_Combinador = crearObjeto(pWiz.pPat.patron.pacas[2],"Main");
		NO_PiezaA = crearObjeto(pWiz.pPat.patron.pacas[1],T_CominadorA.getText());
		NO_PiezaB = crearObjeto(pWiz.pPat.patron.pacas[5],T_CominadorB.getText());
			
		
	}

	@Override
	protected void construirMensaje() {
		
		// Steps in m_main: union declaration at 0, piece A constructor at 1 and setter at 2, piece
		// B constructor at 3 and setter at 4, combining call at 5.
		int i=0;
		
		String pa = T_CominadorA.getText();
		String pb = T_CominadorB.getText();
				
		Mensaje m_main = crearMensajeCiclico(NO_Combinador,pWiz.pPat.patron.pacas[2].operaciones[0],null,null);
		
		adicionarEnunciado(m_main,i++,pWiz.pPat.patron.pacas[2].getTexto()+" "+"union"+" = new "+pWiz.pPat.patron.pacas[3].getTexto()+"()");		
		
		Operacion constructorPA = crearCostructor(pWiz.pPat.patron.pacas[1].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Combinador,NO_PiezaA,constructorPA, new String[]{pWiz.pPat.patron.pacas[1].getTexto(),pa,"",""}, new String[]{"new ",""}, m_main, i++,true);
		adicionarEnunciado(m_main,i++,"union."+getClave("setPiezaA")+"("+pa+")");
		
		Operacion constructorB = crearCostructor(pWiz.pPat.patron.pacas[5].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Combinador,NO_PiezaB,constructorB, new String[]{pWiz.pPat.patron.pacas[5].getTexto(),pb,"",""}, new String[]{"new ",""}, m_main, i++,true);
		adicionarEnunciado(m_main,i++,"union."+getClave("setPiezaB")+"("+pb+")");
		
		// Nested cyclic message prefixed with "union.". Its own body counts from 0 and holds the
		// two keyed service calls.
		Mensaje m_combinar = crearMensajeCiclico(NO_Combinador, pWiz.pPat.patron.pacas[2].operaciones[5],null, new String[]{"union."}, m_main, i++);
		adicionarEnunciado(m_combinar, 0, getClave("servicioA")+"()");
		adicionarEnunciado(m_combinar, 1, getClave("servicioB")+"()");
				
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_CominadorA = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"pa");
		T_CominadorB = cargarTexto(pWiz.pPat.patron.pacas[5].getTexto(),"pb");
		
	}
	
	
	
}
