/*
 * Builds a sequence-diagram example in which the object on the regulator node defines three
 * actions as lambdas, hands them to a contract and calls regular on it. It then sends a creation
 * message to the reformer node with the same three lambdas. desplegarSecuancia must run before
 * construirObjetos, because it assigns the two Text fields read there.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Regulacion extends Secuencia
 {
	Nodo NO_Regulador, NO_Reformador;
	Text 	T_Regulador, T_Reformador;
	public Regulacion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Regulador =crearObjeto( pWiz.pPat.patron.pacas[3],T_Regulador.getText());
		NO_Reformador =crearObjeto( pWiz.pPat.patron.pacas[4],T_Reformador.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_r;
		int i=0;
		N_m= crearMensajeCiclico(NO_Regulador,
				pWiz.pPat.patron.pacas[3].operaciones[0], 
				null,
				null)
		;
		// The three lambda statements take indices 0 to 2 and use the texts of pacas entries 0, 1
		// and 2 as their types. The contract declared at index 3 receives rA, rB and rC, so these
		// statements have to come first.
		adicionarEnunciado(N_m, i++,
				pWiz.pPat.patron.pacas[0].getTexto()
				+	" rA = ()->{print(SAD);}"
				)
		;
		adicionarEnunciado(N_m, i++,
				pWiz.pPat.patron.pacas[1].getTexto()
				+	" rB = ()->{print(SERIOUS);}"
				)
		;
		adicionarEnunciado(N_m, i++,
				pWiz.pPat.patron.pacas[2].getTexto()
				+	" rC = ()->{print(HAPPY);}"
				)
		;
		adicionarDeclaracion( N_m, i++,
					pWiz.pPat.patron.pacas[3].getTexto(), 
					getClave("contrato"), "", 
					" new " 
					+	pWiz.pPat.patron.pacas[3].getTexto()
					+ "(rA,rB,rC)")
		;
		adicionarEnunciado( N_m, i++,
				getClave("contrato") + "."
				+	getClave("regular")+"()"
				)
		;
		// This message is placed last, at index 5, after the contract's regular call at index 4.
		N_r= crearMensajeLineal(NO_Regulador, 
				NO_Reformador, 
				pWiz.pPat.patron.pacas[4].operaciones[0],
				new String[]{	
					"",
					"."+getClave("regular")+"()"}, 
				new String[]{	
					"new ",  
					"rA,rB,rC"}, 
				N_m, i++, true)
		;
		N_r.setModoLLamado( true);
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Regulador =	cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(), "Main");
		T_Reformador =	cargarTexto(pWiz.pPat.patron.pacas[4].getTexto(), getClave("reformador"));
	}
}
