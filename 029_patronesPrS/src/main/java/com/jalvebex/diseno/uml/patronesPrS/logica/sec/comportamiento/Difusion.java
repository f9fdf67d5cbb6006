/*
 * Builds a sequence-diagram example where the object from pacas[2] creates two subscribers and
 * then has each one broadcast and collect in turn. The Text fields are set only in
 * desplegarSecuancia, so it must run before construirObjetos and construirMensaje. The participant
 * classes come from pacas entries 2, 3 and 4.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Difusion extends Secuencia
 {
	Nodo NO_Abonado, NO_AbonadoA, NO_AbonadoB;
	Text 	T_Abonado, T_AbonadoA, T_AbonadoB;
	public Difusion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Abonado =crearObjeto( pWiz.pPat.patron.pacas[2],T_Abonado.getText());
		NO_AbonadoA =crearObjeto( pWiz.pPat.patron.pacas[3],T_AbonadoA.getText());
		NO_AbonadoB =crearObjeto( pWiz.pPat.patron.pacas[4],T_AbonadoB.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_a, N_b;
		int i=0;
		final String abo= getClave("abonado");
		N_m= crearMensajeCiclico(NO_Abonado,
				pWiz.pPat.patron.pacas[2].operaciones[0], 
				null,
				null)
		;
		desplazarEnY( N_m,  25)
		;
		// Despite its name, N_b creates the A subscriber (pacas[3]) at index 0 with an empty
		// argument. N_a then creates B at index 1 and passes abo+"A", so A has to be declared
		// first.
		N_b= crearMensajeLineal(NO_Abonado,
				NO_AbonadoA, 
				pWiz.pPat.patron.pacas[3].operaciones[0],
				new String[]{	
					pWiz.pPat.patron.pacas[3].getTexto(),
					abo+"A",
					"",
					"",}, 
				new String[]{	
					"new ",  
					"",}, 
				N_m, i++, true)
		;
		N_b.setModoLLamado( true);
		N_a= crearMensajeLineal(NO_Abonado, 
				NO_AbonadoB, 
				pWiz.pPat.patron.pacas[4].operaciones[0],
				new String[]{	
					pWiz.pPat.patron.pacas[4].getTexto(),
					abo+"B",
					"",
					"",}, 
				new String[]{	
					"new ",  
					abo + "A",}, 
				N_m, i++, true)
		;
		N_a.setModoLLamado( true);
		// Indices 2 to 5 give the order on the root message: A broadcast, A collect, B broadcast,
		// B collect.
		adicionarEnunciado( N_m, i++,
				abo + "A."
				+	getClave("difundir")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				abo + "A."
				+	getClave("recolectar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				abo + "B."
				+	getClave("difundir")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				abo + "B."
				+	getClave("recolectar")+"()"
				)
		;
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Abonado =	cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(), "Main");
		T_AbonadoA =	cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(), getClave("abonado")+"A");
		T_AbonadoB =	cargarTexto(pWiz.pPat.patron.pacas[4].getTexto(), getClave("abonado")+"B");
	}
}
