/*
 * Builds a UML class diagram of the Memento pattern from three class names the user picks.
 * desplegarPatron first adds one combo per role (Momento, Originador, Custodio) to the template.
 * construirClasificador then reads their text to create the three classes in a row at x 50, 350
 * and 700, and stores the Originador operations whose generated code construirNotas shows in
 * notes. construirRelaciones needs the nodes and notes from both earlier steps to draw the note
 * links, a dependency and an aggregation.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Momento extends Patron
{
/**
 * Each role keeps its combo, the diagram node created from it and the Clase held by that node;
 * operations and nodes are kept so the later build steps can reach them.
 */
Combo CClasesDeOriginador;
Nodo nodoDeOriginador;
Clase Originador;
Operacion crearMomento;
Nodo nodoDeNotaCrearMomento;
Nota notaDeCrearMomento;
Operacion setMomento;
Nodo nodoDeNotaSetMomento;
Nota notaDeSetMomento;
Combo CClasesDeMomento;
Nodo nodoDeMomento;
Clase Momento;
Combo CClasesDeCustodio;
Nodo nodoDeCustodio;
Clase Custodio;
Atributo rol;
	
	

	public Momento(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos,Album album, String RUTA_BASE_Patrones)
	{
		super(mt,idioma_ModeloCasos,album,RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador()
	{
		nodoDeOriginador=crearClaseUbicandola(CClasesDeOriginador,false,50,50);
		Originador=(Clase)nodoDeOriginador.getGrafo();
		crearAtributoParaLaClaseDada(Originador,"-",getClave("estado"),"Object","",false,true);
		StringBuffer codigo=new StringBuffer();
		// Body text of setMomento, built from localized names, for example "estado =
		// m.getEstado()" when the keys map to themselves; it is stored on the operation and later
		// shown in a note.
		codigo.append(getClave("estado")+" =  m."+getClave("getEstado")+"()");
		setMomento=crearOperacionParaLaClaseDada(Originador,"+",getClave("setMomento"),new String[][]{{"m",CClasesDeMomento.getText()}},"void",false,false,codigo);
		codigo=new StringBuffer();
		// Uses the chosen Momento class name, so crearMomento's body reads like "return new
		// Memento(estado);" for a class named Memento.
		codigo.append("return new "+CClasesDeMomento.getText()+"(" +getClave("estado")+");");
		crearMomento=crearOperacionParaLaClaseDada(Originador,"+",getClave("crearMomento"),CClasesDeMomento.getText(),false,false,codigo);
		nodoDeMomento=crearClaseUbicandola(CClasesDeMomento,false,350,50);
		Momento=(Clase)nodoDeMomento.getGrafo();
		crearAtributoParaLaClaseDada(Momento,"-",getClave("estado"),"Object","",false,true);
		crearOperacionParaLaClaseDada(Momento,"+",getClave("getEstado"),"Object",false,false,null);
		crearOperacionParaLaClaseDada(Momento,"+",getClave("setEstado"),new String[][]{{getClave("estado"),"Object"}},"void",false,false,null);
		nodoDeCustodio=crearClaseUbicandola(CClasesDeCustodio,false,700,50);
		Custodio=(Clase)nodoDeCustodio.getGrafo();
		// This role attribute is created with no owning class, typed with the chosen Momento
		// class, and given to the aggregation drawn in construirRelaciones.
		rol=crearAtributoParaLaClaseDada(null,new Punto(1,1),true,false,new String[]{"-",getClave("momento"),CClasesDeMomento.getText()});
	}
	
	protected void construirNotas()
	{
		// Both notes sit 50 below the bottom of Originador; this one starts 20 right of its right
		// edge, so with Originador at x 50 and width 120 it lands at x 190, beside the
		// crearMomento note aligned to x 50.
		nodoDeNotaSetMomento=crearNotaUbicandola(setMomento.getCodigo(),Originador.getPosicionX()+Originador.getAncho()+20,Originador.getPosicionY()+Originador.getAlto()+50);
		nodoDeNotaCrearMomento=crearNotaUbicandola(crearMomento.getCodigo(),Originador.getPosicionX(),Originador.getPosicionY()+Originador.getAlto()+50);
	}
	
	protected void construirRelaciones()
	{
		crearEnlace(setMomento,nodoDeOriginador,nodoDeNotaSetMomento,5,10,"RectaSegmentada");
		crearEnlace(crearMomento,nodoDeOriginador,nodoDeNotaCrearMomento,6,10,null);
		FabricaDeARelacion f=new FabricaDeDependencia("RectaSegmentada",true,false);
		crearRelacion(f,nodoDeOriginador,nodoDeMomento,null,new Punto(Originador.getAncho(),30),new Punto(0,30),5,6);
		f=new FabricaDeAgregacion("RectaSegmentada",true,false);
		// Anchors run from Custodio's left edge, 30 down, to Momento's right edge, which matches
		// Custodio being placed to the right of Momento.
		crearRelacion(f,nodoDeCustodio,nodoDeMomento,rol,new Punto(0,30),new Punto(Momento.getAncho(),30),6,5);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		// The combos must exist before construirClasificador runs, since it reads getText from
		// each of them.
		CClasesDeMomento=diligenciarRolyComboConClases(plantilla,getClave("Momento"),getClave("Momento"));
		CClasesDeOriginador=diligenciarRolyComboConClases(plantilla,getClave("Originador"),getClave("Originador"));
		CClasesDeCustodio=diligenciarRolyComboConClases(plantilla,getClave("Custodio"),getClave("Custodio"));
	}

}
