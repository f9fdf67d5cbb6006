/*
 * Assembles the objects and messages of a pattern in which Main, taken from pacas[0], declares
 * objects of the pacas[1] and pacas[2] types and calls operations on them. desplegarSecuancia
 * creates the two text boxes whose text names those objects only after super.desplegarSecuancia
 * returns. Both construir methods read these boxes, so they must run after that point.
 * construirObjetos must also precede construirMensaje, which sends to the three nodes it stores.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Agrupacion extends Secuencia {
	
	/**
	 * Nodes for Main and the two grouped objects, set by construirObjetos and used as senders and
	 * receivers in construirMensaje.
	 */
	Nodo NO_Agrupador,NO_AgrupadorA,NO_AgrupadorB;
	Text T_Agrupador,T_AgrupadorA,T_AgrupadorB;
	
	public Agrupacion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		NO_Agrupador = crearObjeto(pWiz.pPat.patron.pacas[0],"Main");
		NO_AgrupadorA = crearObjeto(pWiz.pPat.patron.pacas[1],T_AgrupadorA.getText());
		NO_AgrupadorB = crearObjeto(pWiz.pPat.patron.pacas[2],T_AgrupadorB.getText());
			
		
	}

	@Override
	protected void construirMensaje() {
		
		// Position counter inside m_main: the declaration of a takes 0, its three calls 1 to 3,
		// the declaration of b 4, and its two calls 5 and 6.
		int i=0;
		
		String g = pWiz.pPat.patron.pacas[0].getTexto();
		
		String ta = pWiz.pPat.patron.pacas[1].getTexto();
		String a = T_AgrupadorA.getText();
		
		String tb = pWiz.pPat.patron.pacas[2].getTexto();
		String b = T_AgrupadorB.getText();
		
		Mensaje m_accionA = crearMensajeCiclico(NO_AgrupadorA,pWiz.pPat.patron.pacas[1].operaciones[0],null,null);
		adicionarEnunciado(m_accionA,0,"System.out.println(SERIOUS);\n");
		
		Mensaje m_accionB = crearMensajeCiclico(NO_AgrupadorB,pWiz.pPat.patron.pacas[2].operaciones[0],null,null);
		adicionarEnunciado(m_accionB,0,"System.out.println(JOKE);\n");
		
		Mensaje m_main = crearMensajeCiclico(NO_Agrupador,pWiz.pPat.patron.pacas[0].operaciones[0],null,null);
		// m_accionA is passed here, so it has to be built before m_main.
		desplazarEnY(m_main,m_accionA);	
		
		adicionarDeclaracion(m_main,i++,g,a,"", " new "+ta+"()");
		crearMensajeLineal(NO_Agrupador, NO_AgrupadorA,pWiz.pPat.patron.pacas[0].operaciones[1],null, new String[]{a+"."}, m_main, i++).setModoLLamado(true);
		
		crearMensajeLineal(NO_Agrupador, NO_AgrupadorA,pWiz.pPat.patron.pacas[0].operaciones[3],null, new String[]{a+"."}, m_main, i++).setModoLLamado(true);
		
		crearMensajeLineal(NO_Agrupador, NO_AgrupadorA,pWiz.pPat.patron.pacas[0].operaciones[5],null, new String[]{a+"."}, m_main, i++).setModoLLamado(true);
		
		adicionarDeclaracion(m_main,i++,g,b,"", " new "+tb+"()");
		// The calls to b reuse operations 3 and 5 of pacas[0], the same ones sent to a. That
		// operation array therefore needs at least six entries, or indexing fails.
		crearMensajeLineal(NO_Agrupador, NO_AgrupadorB,pWiz.pPat.patron.pacas[0].operaciones[3],null, new String[]{b+"."}, m_main, i++).setModoLLamado(true);
		
		crearMensajeLineal(NO_Agrupador, NO_AgrupadorB,pWiz.pPat.patron.pacas[0].operaciones[5],null, new String[]{b+"."}, m_main, i++).setModoLLamado(true);
		
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_AgrupadorA = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"a");
		T_AgrupadorB = cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(),"b"); 
		
	}
	
	
	
}
