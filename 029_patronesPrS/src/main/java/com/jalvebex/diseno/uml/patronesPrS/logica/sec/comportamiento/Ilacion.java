/*
 * Builds a sequence-diagram example where the object from pacas[0] creates a threaded object, sets
 * its state three times, then unwinds and rewinds it three times each. desplegarSecuancia assigns
 * the two Text fields and must be called before the other methods, which read them. Here the
 * creation message does not reuse an existing operation. It uses a constructor operation made on
 * the fly for the class in pacas[1].
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Ilacion extends Secuencia
 {
	Nodo NO_Hilador, NO_Hilada;
	Text 	T_Hilador, T_Hilada;
	public Ilacion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Hilador =crearObjeto( pWiz.pPat.patron.pacas[0],T_Hilador.getText());
		NO_Hilada =crearObjeto( pWiz.pPat.patron.pacas[1],T_Hilada.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_a;
		int i=0;
		final String hilo= getClave("hilo");
		N_m= crearMensajeCiclico(NO_Hilador,
				pWiz.pPat.patron.pacas[0].operaciones[0], 
				null,
				null)
		;
		desplazarEnY( N_m,  25)
		;
		// The constructor is built from pacas[1]'s classifier and passed to crearMensajeLineal as
		// the operation of the creation message, which takes index 0.
		Operacion cons = crearCostructor( 
				pWiz.pPat.patron.pacas[1].clasificador, 
				"+", null, new StringBuffer(""), true);
		N_a= crearMensajeLineal(NO_Hilador, 
				NO_Hilada, 
				cons,
				new String[]{	
					pWiz.pPat.patron.pacas[1].getTexto(),
					hilo,
					"",
					"",}, 
				new String[]{	
					"new ",  
					"",}, 
				N_m, i++, true)
		;
		N_a.setModoLLamado( true);
		// The statements take indices 1 to 9 in order: three setEstado calls with SAD, SERIOUS and
		// HAPPY, then three deshilar calls and three rehilar calls. All of them act on the hilo
		// variable declared by the creation message.
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("setEstado")+"(SAD)"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("setEstado")+"(SERIOUS)"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("setEstado")+"(HAPPY)"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("deshilar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("deshilar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("deshilar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("rehilar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("rehilar")+"()"
				)
		;
		adicionarEnunciado( N_m, i++,
				hilo + "."
				+	getClave("rehilar")+"()"
				)
		;
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Hilador =	cargarTexto(pWiz.pPat.patron.pacas[0].getTexto(), "Main");
		T_Hilada =	cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(), getClave("hilo"));
	}
}
