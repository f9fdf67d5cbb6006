/*
 * Assembles the objects and messages of a two-link chain. Main, from pacas[0], constructs objects
 * of the pacas[1] and pacas[2] types, links the first to the second and runs the chain. It then
 * relinks them in reverse and runs the chain again from the second. Both construir methods read
 * the object names from text boxes made in desplegarSecuancia, so they must run after it, with
 * construirObjetos before construirMensaje, which targets its three nodes.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec.estructuracion;

import com.jalvebex.diseno.uml.patronesPrS.logica.sec.Secuencia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml_ee.logica.core.sentencias.indagacion.Indagacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class Configuracion extends Secuencia {
	
	Nodo NO_Configurable,NO_ConfigurableA,NO_ConfigurableB;
	Text T_Configurable,T_ConfigurableA,T_ConfigurableB;

	public Configuracion(WizardDePatrones pWiz) {
		super(pWiz);
	}	
	
	@Override
	protected void construirObjetos() {
		
		NO_Configurable = crearObjeto(pWiz.pPat.patron.pacas[0],"Main");
		NO_ConfigurableA = crearObjeto(pWiz.pPat.patron.pacas[1],T_ConfigurableA.getText());
		NO_ConfigurableB = crearObjeto(pWiz.pPat.patron.pacas[2],T_ConfigurableB.getText());
				
	}

	@Override
	protected void construirMensaje() {
		
		int i=0;
		
		String ca = T_ConfigurableA.getText();
		String cb = T_ConfigurableB.getText();
		
		// Each service body prints one line at position 0 and is passed with 25 to desplazarEnY.
		// m_servicioA is later passed when building m_main.
		Mensaje m_servicioA = crearMensajeCiclico(NO_ConfigurableA,pWiz.pPat.patron.pacas[1].operaciones[0],null,null);
		adicionarEnunciado(m_servicioA,0,"\nSystem.out.println(SERIOUS);\n");
		desplazarEnY(m_servicioA, 25);
		Mensaje m_servicioB = crearMensajeCiclico(NO_ConfigurableB,pWiz.pPat.patron.pacas[2].operaciones[0],null,null);
		adicionarEnunciado(m_servicioB,0,"\nSystem.out.println(JOKE);\n");
		desplazarEnY(m_servicioB, 25);
		
		Mensaje m_main = crearMensajeCiclico(NO_Configurable,pWiz.pPat.patron.pacas[0].operaciones[0],null,null);
		desplazarEnY(m_main, m_servicioA);
		
		
		Operacion constructorCA = crearCostructor(pWiz.pPat.patron.pacas[1].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Configurable,NO_ConfigurableA,constructorCA, new String[]{pWiz.pPat.patron.pacas[1].getTexto(),ca,"",""}, new String[]{"new ",""}, m_main, i++,true);
		
		Operacion constructorCB = crearCostructor(pWiz.pPat.patron.pacas[2].clasificador,"+",null,new StringBuffer(""),true);
		crearMensajeLineal(NO_Configurable,NO_ConfigurableB,constructorCB, new String[]{pWiz.pPat.patron.pacas[2].getTexto(),cb,"",""}, new String[]{"new ",""}, m_main, i++,true);
		
		
		// Positions so far: constructors at 0 and 1, this link at 2, the execution message at 3.
		adicionarEnunciado(m_main,i++,ca+"."+getClave("setSiguienteConfigurable")+"("+cb+")");
		
		
		// Uses operation 4 of pacas[0], prefixed with the ca variable. Its body calls the keyed
		// service at 0 and, at 1, forwards to the keyed next reference only when that reference is
		// not null, which is how a run ends.
		Mensaje m_ejecutar = crearMensajeCiclico(NO_Configurable,pWiz.pPat.patron.pacas[0].operaciones[4],null,new String[]{ca+"."},m_main,i++);
		
		adicionarEnunciado(m_ejecutar,0,getClave("servicio")+"()");		
		Indagacion _If = adicionarIf(m_ejecutar,1,getClave("sgte")+"!=null");
		adicionarSentencia(_If, crearEnunciado(getClave("sgte")+"."+getClave("ejecutarConfiguracion")+"()"),0);
		
		// Steps 4 to 6 reverse the chain: with ca's link set to null and cb linked to ca, the run
		// at 6 starts at cb, reaches ca and stops there.
		adicionarEnunciado(m_main,i++,ca+"."+getClave("setSiguienteConfigurable")+"(null)");
		adicionarEnunciado(m_main,i++,cb+"."+getClave("setSiguienteConfigurable")+"("+ca+")");
		adicionarEnunciado(m_main,i++,cb+"."+getClave("ejecutarConfiguracion")+"()");
		
				
	}	
	
	public void desplegarSecuancia(Composite plantilla){
		super.desplegarSecuancia(plantilla);
		
		T_ConfigurableA = cargarTexto(pWiz.pPat.patron.pacas[1].getTexto(),"ca");
		T_ConfigurableB = cargarTexto(pWiz.pPat.patron.pacas[2].getTexto(),"cb");
	}
	
}
