/*
 * Builds a sequence-diagram example in which a communicator object creates an emitter and a
 * receiver, links them, and then triggers them. desplegarSecuancia must run first because it
 * assigns the three Text fields that construirObjetos and construirMensaje read. If either method
 * ran earlier, getText() on a null field would throw NullPointerException. construirObjetos turns
 * the typed names into nodes. construirMensaje then hangs declarations and messages off one root
 * message on the communicator's node, using those names as variable names.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.comportamiento;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Comunicacion extends Secuencia
 {
	Nodo NO_Comunicador, NO_Emisor, NO_Receptor;
	Text 	T_Comunicador, T_Emisor, T_Receptor;
	public Comunicacion(WizardDePatrones pWiz)
	{
		super( pWiz);
	}
	protected void construirObjetos()
	{
		NO_Comunicador =crearObjeto( pWiz.pPat.patron.pacas[1],T_Comunicador.getText());
		NO_Emisor =crearObjeto( pWiz.pPat.patron.pacas[3],T_Emisor.getText());
		NO_Receptor =crearObjeto( pWiz.pPat.patron.pacas[5],T_Receptor.getText());
	}
	protected void construirMensaje( )
	{
		Mensaje N_m, N_c, N_r, N_g, N_h;
		// i numbers the entries added to the root message in call order: 0 and 1 for the two
		// declarations, 2 for N_c, 3 for N_g, 4 for the communicator declaration, and 5 and 6 for
		// the two N_h messages. i0 is the fixed index for the single statement inside each nested
		// message.
		final int i0= 0;int i=0;
		final String comunicador= T_Comunicador.getText();
		final String emisor= T_Emisor.getText();
		final String receptor= T_Receptor.getText();
		N_m= crearMensajeCiclico(NO_Comunicador,
				pWiz.pPat.patron.pacas[1].operaciones[0], 
				null,
				null)
		;
		// The declared type comes from pacas[2] and the instantiated class from pacas[3]; the
		// receiver declaration below repeats this pattern with entries 4 and 5.
		adicionarDeclaracion( N_m,  i++,
				pWiz.pPat.patron.pacas[2].getTexto(),
				emisor,
				"", 
					" new "
				+	pWiz.pPat.patron.pacas[3].getTexto()
				+	"()"
				)
		;
		adicionarDeclaracion( N_m,  i++,
				pWiz.pPat.patron.pacas[4].getTexto(),
				receptor,
				"", 
					" new "
				+	pWiz.pPat.patron.pacas[5].getTexto()
				+	"()"
				)
		;
		N_c= crearMensajeLineal(NO_Comunicador, 
				NO_Emisor, 
				pWiz.pPat.patron.pacas[3].operaciones[1],
				null,	
				new String[]{	
					emisor+".", 
					receptor,}, 
				N_m, i++)
		;
		adicionarEnunciado( N_c,  i0,
					getClave("escucha") + "."
				+	getClave("recibir") + "(this)"
				)
		;
		// This message is nested under N_c rather than N_m, at the literal index 1 instead of the
		// running counter.
		N_r= crearMensajeLineal(NO_Emisor, 
				NO_Receptor, 
				pWiz.pPat.patron.pacas[5].operaciones[0],
				null,	
				new String[]{	
					getClave("escucha") + ".",}, 
				N_c, 1)
		;
		adicionarEnunciado( N_r,  i0,
				"return JOKE"
				)
		;
		N_g= crearMensajeLineal(NO_Comunicador, 
				NO_Receptor, 
				pWiz.pPat.patron.pacas[5].operaciones[1],
				null,	
				new String[]{	
					receptor+".", 
					emisor,}, 
				N_m, i++)
		;
		adicionarEnunciado( N_g,  i0,
					getClave("hablante") + "."
				+	getClave("getMensaje") + "()"
				)
		;
		adicionarDeclaracion( N_m,  i++,
				pWiz.pPat.patron.pacas[0].getTexto(),
				comunicador,
				"", 
					" new "
				+	pWiz.pPat.patron.pacas[1].getTexto()
				+	"()"
				)
		;
		N_h= crearMensajeCiclico(NO_Comunicador,
				pWiz.pPat.patron.pacas[1].operaciones[3],
				null,
				 new String[]{comunicador+".", comunicador,}, 
				N_m, i++)
		;
		N_h.setModoLLamado( true);
		N_h= crearMensajeCiclico(NO_Comunicador,
				pWiz.pPat.patron.pacas[1].operaciones[2],
				null,
				 new String[]{comunicador+".", comunicador,}, 
				N_m, i++)
		;
		N_h.setModoLLamado( true);
	}
	
	public void desplegarSecuancia(Composite plantilla)
	{
		super.desplegarSecuancia( plantilla);
		T_Comunicador =	cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(), "c");
		T_Emisor =	cargarTexto(pWiz.pPat.patron.pacas[3].getTexto(), "e");
		T_Receptor =	cargarTexto(pWiz.pPat.patron.pacas[5].getTexto(), "r");
	}
}
