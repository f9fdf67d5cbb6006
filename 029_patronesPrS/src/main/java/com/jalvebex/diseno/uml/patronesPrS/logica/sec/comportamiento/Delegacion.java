/*
 * Builds a sequence-diagram example where the object from pacas[0] creates two delegates and sends
 * work to the first. desplegarSecuancia has to run before the other two methods, since it assigns
 * the Text fields they read. Both delegate creations use the same delegado key with an A or B
 * suffix, so the variable names in the messages match the default field texts.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Delegacion extends Secuencia
 {
	Nodo NO_Delegador, NO_DelegadorA, NO_DelegadorB;
	Text 	T_Delegador, T_DelegadorA, T_DelegadorB;
	public Delegacion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Delegador =crearObjeto( pWiz.pPat.patron.pacas[0],T_Delegador.getText());
		NO_DelegadorA =crearObjeto( pWiz.pPat.patron.pacas[1],T_DelegadorA.getText());
		NO_DelegadorB =crearObjeto( pWiz.pPat.patron.pacas[2],T_DelegadorB.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_a, N_b;
		int i=0;
		final String del= getClave("delegado");
		N_m= crearMensajeCiclico(NO_Delegador,
				pWiz.pPat.patron.pacas[0].operaciones[0], 
				null,
				null)
		;
		desplazarEnY( N_m,  25)
		;
		// B is created first, at index 0, with "null" as its constructor argument, because A's
		// creation below passes del+"B" and needs that variable to exist. A takes index 1 and the
		// call on A takes index 2.
		N_b= crearMensajeLineal(NO_Delegador,
				NO_DelegadorB, 
				pWiz.pPat.patron.pacas[2].operaciones[0],
				new String[]{	
					pWiz.pPat.patron.pacas[2].getTexto(),
					del+"B",
					"",
					"",}, 
				new String[]{	
					"new ",  
					"null",}, 
				N_m, i++, true)
		;
		N_b.setModoLLamado( true);
		N_a= crearMensajeLineal(NO_Delegador, 
				NO_DelegadorA, 
				pWiz.pPat.patron.pacas[1].operaciones[0],
				new String[]{	
					pWiz.pPat.patron.pacas[1].getTexto(),
					del+"A",
					"",
					"",}, 
				new String[]{	
					"new ",  
					del+"B",}, 
				N_m, i++, true)
		;
		N_a.setModoLLamado( true);
		adicionarEnunciado( N_m, i++,
				del + "A."
				+	getClave("realizar")+"(\"token\")"
				)
		;
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Delegador =	cargarTexto(pWiz.pPat.patron.pacas[0].getTexto(), "Main");
		T_DelegadorA =	cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(), getClave("delegado")+"A");
		T_DelegadorB =	cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(), getClave("delegado")+"B");
	}
}
