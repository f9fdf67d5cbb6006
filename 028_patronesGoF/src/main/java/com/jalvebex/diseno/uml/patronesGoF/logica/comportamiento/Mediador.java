/*
 * Builds a UML class diagram of the Mediator roles on the inherited board, one class per role
 * picked in the template. desplegarPatron creates the five role combos. construirClasificador
 * reads the combos to place the classes and to build the rol attribute, then arranges them.
 * construirRelaciones reuses rol and one generalization arc, so it must run after
 * construirClasificador and keep its own step order. No note is drawn.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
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

public class Mediador extends Patron
{
	//Componentes de la Plantilla
	Combo CClasesDeMediador;
	Nodo nodoDeMediador;
	Clase Mediador;
	
	Combo CClasesDeMediadorConcreto;
	Nodo nodoDeMediadorConcreto;
	Clase MediadorConcreto;
	
	Combo CClasesDeColega;
	Nodo nodoDeColega;
	Clase Colega;
	/**
	 * Built from the Mediador combo text and passed to the Colega-to-Mediador association, the
	 * only relation here that receives an attribute instead of null.
	 */
	Atributo rol;
	
	Combo CClasesDeColegaConcreto1;
	Nodo nodoDeColegaConcreto1;
	Clase ColegaConcreto1;
	
	Combo CClasesDeColegaConcreto2;
	Nodo nodoDeColegaConcreto2;
	Clase ColegaConcreto2;
	
	public Mediador(MarcoDeTrabajo mt,ResourceBundle[] idioma_ModeloCasos, Album album,String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador() 
	{
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeMediador=crearClaseUbicandola(this.CClasesDeMediador, true, 50,50);
		this.Mediador=(Clase)nodoDeMediador.getGrafo();
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeMediadorConcreto=crearClaseUbicandola(this.CClasesDeMediadorConcreto, false, 50,200);
		this.MediadorConcreto=(Clase)nodoDeMediadorConcreto.getGrafo();
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeColega=crearClaseUbicandola(this.CClasesDeColega, true, 365,50);
		this.Colega=(Clase)nodoDeColega.getGrafo();
		// The attribute is visibility "-", the localized mediador key and, as its type, the name
		// chosen for the Mediador role; the class argument is null and the result is kept in rol.
		rol=crearAtributoParaLaClaseDada(null,new Punto(1,1),true,false,new String[]{"-",getClave("mediador"),this.CClasesDeMediador.getText()});
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeColegaConcreto1=crearClaseUbicandola(this.CClasesDeColegaConcreto1, false, 250,200);
		this.ColegaConcreto1=(Clase)nodoDeColegaConcreto1.getGrafo();
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeColegaConcreto2=crearClaseUbicandola(this.CClasesDeColegaConcreto2, false, 450,200);
		this.ColegaConcreto2=(Clase)nodoDeColegaConcreto2.getGrafo();
		
		pizarra.actualizarEnBuffer();
		// The two concrete colleagues are arranged under Colega. The Mediador pair is then aligned
		// with the hierarchy spacing, and ColegaConcreto1 and MediadorConcreto are aligned
		// together.
		organizarComoJerarquia(this.Colega,new AGrafo[]{ColegaConcreto1,ColegaConcreto2} );
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Mediador,MediadorConcreto}, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorY(new AGrafo[]{ColegaConcreto1,MediadorConcreto});
	}
	/**
	 * Mediador shows no code in a note, so this step creates nothing.
	 */
	protected void construirNotas() 
	{
	}
	protected void construirRelaciones() 
	{
		FabricaDeARelacion f;
		Arco arco;
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// Colega's left edge at height 30 joins Mediador's right edge, which faces it since
		// Mediador was placed at x=50 and Colega at x=365.
		crearRelacion(f,this.nodoDeColega,this.nodoDeMediador,this.rol,new Punto(0,30),new Punto(this.Mediador.getAncho(),30),6,5);
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		crearRelacion(f,this.nodoDeMediadorConcreto,this.nodoDeColegaConcreto1,null,new Punto(this.MediadorConcreto.getAncho(),30),new Punto(0,30),5,6);
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// Both anchors are bottom centres, so both ends of the connector start on lower edges; its
		// middle segment is then moved by (0,-30) on the board. The cast throws ClassCastException
		// unless the factory built a RectaSegmentada.
		arco=crearRelacion(f,this.nodoDeMediadorConcreto,this.nodoDeColegaConcreto2,null,new Punto(this.MediadorConcreto.getAncho()/2,this.MediadorConcreto.getAlto()),new Punto(this.ColegaConcreto2.getAncho()/2,this.ColegaConcreto2.getAlto()),6,6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,-30), this.pizarra);
		
		f=new FabricaDeGeneralizacion(false, false);
		// This generalization factory gets false as its first flag, while every other
		// generalization in these patterns gets true.
		crearRelacion(f,this.nodoDeMediadorConcreto,this.nodoDeMediador,null,new Punto(this.MediadorConcreto.getAncho()/2,0),new Punto(this.Mediador.getAncho()/2,this.Mediador.getAlto()),6,10);
		
		f=new FabricaDeGeneralizacion(true, false);
		// The arc is kept in arco because unirRelaciones below attaches ColegaConcreto2 to it;
		// assigning another arc to arco in between would join the wrong relation.
		arco=crearRelacion(f,this.nodoDeColegaConcreto1,this.nodoDeColega,null,new Punto(this.ColegaConcreto1.getAncho()/2,0),new Punto(this.Colega.getAncho()/2,this.Colega.getAlto()),6,10);
		
		f=new FabricaDeGeneralizacion(true, false);
		unirRelaciones(arco,f,this.nodoDeColegaConcreto2,null,new Punto(this.ColegaConcreto2.getAncho()/2,0),6);
		
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		this.CClasesDeMediador=diligenciarRolyComboConClases(plantilla, getClave("Mediador"), getClave("Mediador"));
		this.CClasesDeMediadorConcreto=diligenciarRolyComboConClases(plantilla, getClave("Mediador_Concreto"), getClave("MediadorConcreto"));
		this.CClasesDeColega=diligenciarRolyComboConClases(plantilla, getClave("Colega"), getClave("Colega"));
		this.CClasesDeColegaConcreto1=diligenciarRolyComboConClases(plantilla, getClave("Colega_Concreto1"), getClave("ColegaConcreto1"));
		this.CClasesDeColegaConcreto2=diligenciarRolyComboConClases(plantilla, getClave("Colega_Concreto2"), getClave("ColegaConcreto2"));
		
	}
}
