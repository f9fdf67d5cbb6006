/*
 * Builds a sequence-diagram example where a main object creates a state, builds a machine around
 * it, and runs the machine three times. desplegarSecuancia must run first, since it assigns the
 * Text fields that construirObjetos reads. Only the machine (pacas[0]) and one state (pacas[2])
 * become nodes; pacas[1] is used only as a declared type.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Maquinacion extends Secuencia
 {
	Nodo NO_Maquina, NO_EstadoA;
	Text 	T_Maquina, T_EstadoA;
	public Maquinacion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Maquina =crearObjeto( pWiz.pPat.patron.pacas[0],T_Maquina.getText());
		NO_EstadoA =crearObjeto( pWiz.pPat.patron.pacas[2],T_EstadoA.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_a;
		int i=0;
		final String estado= getClave("estado");
		final String maquina= getClave("maquina");
		N_m= crearMensajeCiclico(NO_Maquina,
				pWiz.pPat.patron.pacas[0].operaciones[0], 
				null,
				null)
		;
		desplazarEnY( N_m,  25)
		;
		// The creation message for the state uses a freshly built constructor of pacas[2]'s
		// classifier, but it declares the variable with pacas[1]'s text as its type.
		Operacion cons = crearCostructor( pWiz.pPat.patron.pacas[2].clasificador,	"+", null, new StringBuffer(""), true);
		N_a= crearMensajeLineal(NO_Maquina, 
				NO_EstadoA, 
				cons , 
				new String[]{	
					pWiz.pPat.patron.pacas[1].getTexto(),
					estado,
					"",
					"",}, 
				new String[]{	
					"new ",  
					"",}, 
				N_m, i++, true)
		;
		N_a.setModoLLamado( true);
		// At index 1 the machine is constructed with the state variable as its argument, so the
		// state creation at index 0 must come before it. The three correr calls then take indices
		// 2 to 4.
		adicionarDeclaracion( N_m, i++,
					pWiz.pPat.patron.pacas[0].getTexto(), 
					maquina, "", 
					" new " 
					+	pWiz.pPat.patron.pacas[0].getTexto()
					+ "("+estado+")")
		;
		adicionarEnunciado( N_m, i++,
				maquina + "."
				+	getClave("correr")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				maquina + "."
				+	getClave("correr")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				maquina + "."
				+	getClave("correr")+"()"
				)
		;
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Maquina =	cargarTexto(pWiz.pPat.patron.pacas[0].getTexto(), "Main");
		T_EstadoA =	cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(), getClave("estado")+"A");
	}
}
