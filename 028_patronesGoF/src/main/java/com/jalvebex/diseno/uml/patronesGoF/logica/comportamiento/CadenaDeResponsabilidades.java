/*
 * Instances the Chain of Responsibility pattern into the diagram: a client, a handler holding a
 * successor reference to its own type, and two concrete handlers. desplegarPatron fills one combo
 * per role, and construirClasificador reads those combos to create and place the classes.
 * construirRelaciones then joins the nodes it stored, so the three steps must run in that order.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class CadenaDeResponsabilidades extends Patron{
	
	/**
	 * Each role keeps a combo filled in desplegarPatron, the node created from that combo, and the
	 * node's Clase.
	 */
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	Combo CClasesDeManejador;
	Nodo nodoDeManejador;
	Clase Manejador;
	/**
	 * Successor attribute of Manejador, reused as the role label of its self-association.
	 */
	Atributo rol;
	Combo CClasesDeManejadorConcreto1;
	Nodo nodoDeManejadorConcreto1;
	Clase ManejadorConcreto1;
	Combo CClasesDeManejadorConcreto2;
	Nodo nodoDeManejadorCopncreto2;
	Clase ManejadorConcreto2;

	public CadenaDeResponsabilidades(MarcoDeTrabajo mt, ResourceBundle[] idioma_modeloCasos, Album album,
			String RUTA_BASE_Patrones) {
		super(mt, idioma_modeloCasos, album, RUTA_BASE_Patrones);
	}

	@Override
	protected void construirClasificador() {				
		// Initial positions are Cliente (50,50) and Manejador (310,50), with the concrete handlers
		// below at (200,200) and (400,200).
		nodoDeCliente=crearClaseUbicandola(CClasesDeCliente,false,50,50);
		Cliente=(Clase)nodoDeCliente.getGrafo();		
		nodoDeManejador=crearClaseUbicandola(CClasesDeManejador,true,310,50);
		Manejador=(Clase)nodoDeManejador.getGrafo();
		// Visibility #, name from the key sucesor, and type from the Manejador combo text, so the
		// attribute points to the handler's own class.
		rol=crearAtributoParaLaClaseDada(Manejador,new Punto(1,1),true,false,new String[]{"#",getClave("sucesor"),CClasesDeManejador.getText()});
		crearOperacionParaLaClaseDada(Manejador,"+",getClave("peticionDeManejador"),"void",false,true,null);				
		nodoDeManejadorConcreto1=crearClaseUbicandola(CClasesDeManejadorConcreto1,false,200,200);
		ManejadorConcreto1=(Clase)nodoDeManejadorConcreto1.getGrafo();
		crearOperacionParaLaClaseDada(ManejadorConcreto1,"+",getClave("peticionDeManejador"),"void",false,false,null);		
		nodoDeManejadorCopncreto2=crearClaseUbicandola(CClasesDeManejadorConcreto2,false,400,200);
		ManejadorConcreto2=(Clase)nodoDeManejadorCopncreto2.getGrafo();
		crearOperacionParaLaClaseDada(ManejadorConcreto2,"+",getClave("peticionDeManejador"),"void",false,false,null);
		//ACTIVA LA PIZARRA.
		pizarra.actualizarEnBuffer();
		//ALINEAR LAS CLASES EN JERARQUIA.
		organizarComoJerarquia(Manejador,new AGrafo[]{ManejadorConcreto1,ManejadorConcreto2});						
	}

	@Override
	protected void construirNotas() {	
	}

	@Override
	protected void construirRelaciones() {	
		//RELACION CLIENTE(CON MANEJADOR)
		FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional(true,false);
		// Runs from Cliente's right edge at y 30 to Manejador's left edge at y 30.
		crearRelacion(f,nodoDeCliente,nodoDeManejador,null,new Punto(Cliente.getAncho(),30),new Punto(0,30),5,6);
		//RELACION MANEJADOR.CONCRETO1(CON MANEJADOR)
		f=new FabricaDeGeneralizacion(true,false);
		// Generalization from the top centre of the first concrete handler to the bottom centre of
		// Manejador; arco1 is kept so the second handler can join it.
		Arco arco1=crearRelacion(f,nodoDeManejadorConcreto1,nodoDeManejador,null,new Punto(ManejadorConcreto1.getAncho()/2,0),new Punto(Manejador.getAncho()/2,Manejador.getAlto()),6,10);
		//RELACION MANEJADOR.CONCRETO2(CON MANEJADOR)
		f=new FabricaDeGeneralizacion(true,false);
		// Attaches the second concrete handler at its top centre to arco1, so both subclasses
		// share one generalization line.
		unirRelaciones(arco1,f,nodoDeManejadorCopncreto2,null,new Punto(ManejadorConcreto2.getAncho()/2,0),6);		
		//RELACION MANEJADOR(CON MANEJADOR) ROL sucesor
		f=new FabricaDeAsociacionUnidireccional(true,false);
		// Self-association carrying rol. It leaves Manejador's top edge 20 units left of the right
		// corner and returns on the right edge 20 units down; with width 120 it runs from (100,0)
		// to (120,20).
		crearRelacion(f,nodoDeManejador,nodoDeManejador,rol,new Punto(Manejador.getAncho()-20,0),new Punto(Manejador.getAncho(),20),6,5);
	}

	/**
	 * Calls super first, then assigns the combos that construirClasificador reads. Each call
	 * passes two keys, e.g. Manejador_Concreto1 and ManejadorConcreto1.
	 */
	@Override
	public void desplegarPatron(Composite plantilla) {
		//la totalidad del patrón.
		super.desplegarPatron(plantilla);
		//combos de roles.
		CClasesDeCliente=diligenciarRolyComboConClases(plantilla
		, getClave("Cliente")
		, getClave("Cliente")
		);
		CClasesDeManejador=diligenciarRolyComboConClases(plantilla
		, getClave("Manejador")
		, getClave("Manejador")
		);
		CClasesDeManejadorConcreto1=diligenciarRolyComboConClases(plantilla
		, getClave("Manejador_Concreto1")
		, getClave("ManejadorConcreto1")
		);
		CClasesDeManejadorConcreto2=diligenciarRolyComboConClases(plantilla
		, getClave("Manejador_Concreto2")
		, getClave("ManejadorConcreto2")
		);			
	}



}
