/*
 * Assembles the objects and messages of a pattern in which Main, from pacas[0], constructs objects
 * of the pacas[1] and pacas[2] types, adds the second to the first, and passes the first a new
 * pacas[3] object. The text boxes made at the end of desplegarSecuancia name the two objects.
 * construirObjetos and construirMensaje read them, so both must run after that method, with
 * construirObjetos first because construirMensaje targets its nodes.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Aportacion extends Secuencia {

	Nodo NO_Apartador,NO_AportadorA,NO_AportadorB;
	Text T_Aportador,T_AportadorA,T_AportadorB;
	
	public Aportacion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		NO_Apartador = crearObjeto(pWiz.pPat.patron.pacas[0],"Main");
		NO_AportadorA = crearObjeto(pWiz.pPat.patron.pacas[1],T_AportadorA.getText());
		NO_AportadorB = crearObjeto(pWiz.pPat.patron.pacas[2],T_AportadorB.getText());
			
		
	}

	@Override
	protected void construirMensaje() {
		
		int i=0;
		
		String a = T_AportadorA.getText();
		String b = T_AportadorB.getText();
		
		// Both receiver bodies reuse operation 1 of pacas[0]. Each gets one print statement at
		// position 0 and is passed with 25 to desplazarEnY.
		Mensaje m_AplicarAoprtacionA = crearMensajeCiclico(NO_AportadorA,pWiz.pPat.patron.pacas[0].operaciones[1],null,null);
		adicionarEnunciado(m_AplicarAoprtacionA,0,"System.out.println(SERIOUS)");
		desplazarEnY(m_AplicarAoprtacionA, 25);
		Mensaje m_AplicarAoprtacionB = crearMensajeCiclico(NO_AportadorB,pWiz.pPat.patron.pacas[0].operaciones[1],null,null);
		adicionarEnunciado(m_AplicarAoprtacionB,0,"System.out.println(JOKE)");
		desplazarEnY(m_AplicarAoprtacionB, 25);
		
		Mensaje m_main = crearMensajeCiclico(NO_Apartador,pWiz.pPat.patron.pacas[0].operaciones[0],null,null);
		// m_AplicarAoprtacionA is passed in, so it must already exist.
		desplazarEnY(m_main, m_AplicarAoprtacionA);
			
		
		// Constructor operations are built from each class's clasificador and shown as messages at
		// positions 0 and 1 of m_main, named after the text boxes.
		Operacion constructorA = crearCostructor(pWiz.pPat.patron.pacas[1].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Apartador, NO_AportadorA,constructorA, new String[]{pWiz.pPat.patron.pacas[0].getTexto(),a,"",""}, new String[]{"new ",""}, m_main, i++,true);
		
		Operacion constructorB = crearCostructor(pWiz.pPat.patron.pacas[2].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Apartador, NO_AportadorB,constructorB, new String[]{pWiz.pPat.patron.pacas[0].getTexto(),b,"",""}, new String[]{"new ",""}, m_main, i++,true);
		
		adicionarEnunciado(m_main,i++,a+"."+getClave("adicionar")+"("+b+")");
		// Refers to pacas[3], so the pattern needs at least four pacas, or this throws
		// ArrayIndexOutOfBoundsException.
		adicionarEnunciado(m_main,i++,a+"."+getClave("aportar")+"(new "+pWiz.pPat.patron.pacas[3].getTexto()+"())");
		
		
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_AportadorA = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"a");
		T_AportadorB = cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(),"b"); 
		
	}
	
	
	

}
