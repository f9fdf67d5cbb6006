/*
 * Builds a UML class diagram of the Observer pattern from four class names chosen in combos that
 * desplegarPatron adds. construirClasificador creates Sujeto and Observador on the top row and
 * their concrete classes below, adds attributes and operations, then refreshes graph sizes and
 * realigns the classes, so later steps see the final positions. construirNotas places a note with
 * the generated code of notificar, getEstado and actualizar beside their classes.
 * construirRelaciones links those notes and draws two generalizations and two one-way
 * associations.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Observador extends Patron
{
/**
 * Per role: combo, node and Clase; role attributes and operations that carry code are kept for the
 * notes and relations built later.
 */
Combo CClasesDeSujeto;
Nodo nodoDeSujeto;
Clase Sujeto;
Atributo rolObs;
Operacion notificar;
Nodo nodoDeNotaDeNotificar;
Nota notaDeNotificar;
Combo CClasesDeSujetoConcreto;
Nodo nodoDeSujetoConcreto;
Clase SujetoConcreto;
Operacion getEstado;
Nodo nodoDeNotaGetEstado;
Nota notaDeGetEstado;
Combo CClasesDeObservador;
Nodo nodoDeObservador;
Clase Observador;
Combo CClasesDeObservadorConcreto;
Nodo nodoDeObservadorConcreto;
Clase ObservadorConcreto;
Atributo rolSub;
Operacion actualizar;
Nodo nodoDeNotaActualizar;
Nota notaDeActualizar;

	

	public Observador(MarcoDeTrabajo mt,ResourceBundle[] idioma_ModeloCasos,Album album, String RUTA_BASE_Patrones)
	{
		super(mt,idioma_ModeloCasos,album,RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador()
	{
		nodoDeSujeto=crearClaseUbicandola(CClasesDeSujeto,true,50,50);
		Sujeto=(Clase)nodoDeSujeto.getGrafo();
		// Role attribute with no owning class, typed as a List of the chosen Observador class; it
		// labels the association from Sujeto to Observador.
		rolObs=crearAtributoParaLaClaseDada(null,new Punto(1,1),true,false,new String[]{"-",getClave("observadores"),"List<"+CClasesDeObservador.getText()+">"});
		crearOperacionParaLaClaseDada(Sujeto,"+",getClave("atar"),new String[][]{{"obs",CClasesDeObservador.getText()}},"void",false,false,null);
		crearOperacionParaLaClaseDada(Sujeto,"+",getClave("desatar"),new String[][]{{"obs",CClasesDeObservador.getText()}},"void",false,false,null);
		StringBuffer codigo=new StringBuffer();
		// notificar's body is a comment line followed by a call on obs, for example
		// "//para_todos_los_observadores" then "obs.actualizar();" when the keys map to
		// themselves.
		codigo.append("//"+getClave("para_todos_los_observadores")+"\n");
		codigo.append("obs."+getClave("actualizar")+"();");
		notificar=crearOperacionParaLaClaseDada(Sujeto,"+",getClave("notificar"),"void",false,false,codigo);
		nodoDeSujetoConcreto=crearClaseUbicandola(CClasesDeSujetoConcreto,false,50,200);
		SujetoConcreto=(Clase)nodoDeSujetoConcreto.getGrafo();
		codigo=new StringBuffer();
		codigo.append("return "+getClave("estadoDeSujeto")+";");
		getEstado=crearOperacionParaLaClaseDada(SujetoConcreto,"+",getClave("getEstado"),"Object",false,false,codigo);
		crearOperacionParaLaClaseDada(SujetoConcreto,"+",getClave("setEstado"),new String[][]{{getClave("estado"),"Object"}},"void",false,false,null);
		crearAtributoParaLaClaseDada(SujetoConcreto,"-",getClave("estadoDeSujeto"),"Object",false,true);
		nodoDeObservador=crearClaseUbicandola(CClasesDeObservador,true,477,50);
		Observador=(Clase)nodoDeObservador.getGrafo();
		crearOperacionParaLaClaseDada(Observador,"+",getClave("actualizar"),"void",false,true,null);
		nodoDeObservadorConcreto=crearClaseUbicandola(CClasesDeObservadorConcreto,false,450,200);
		ObservadorConcreto=(Clase)nodoDeObservadorConcreto.getGrafo();
		// Second role attribute, typed with the chosen concrete subject class, labels the
		// association from ObservadorConcreto back to SujetoConcreto.
		rolSub=crearAtributoParaLaClaseDada(null,new Punto(1,1),true,false,new String[]{"-",getClave("sujeto"),CClasesDeSujetoConcreto.getText()});
		codigo=new StringBuffer();
		codigo.append(getClave("estadoDeObservador")+"="+getClave("sujeto")+"."+getClave("getEstado")+"();");
		actualizar=crearOperacionParaLaClaseDada(ObservadorConcreto,"+",getClave("actualizar"),"void",false,false,codigo);
		crearAtributoParaLaClaseDada(ObservadorConcreto,"-",getClave("estadoDeObservador"),"Object",false,true);
		// refresca las medidas de los grafos antes de alinearlos
		pizarra.actualizarEnBuffer();
		// Observador (x 477) and ObservadorConcreto (x 450) are aligned to the larger center X,
		// passing ESPACIO_Y_DE_JERARQUIA; the subject pair gets the same treatment, and then the
		// two concrete classes are brought to the larger of their Y values.
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Observador,ObservadorConcreto},ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Sujeto,SujetoConcreto},ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorY(new AGrafo[]{SujetoConcreto,ObservadorConcreto});
	}
	
	protected void construirNotas()
	{
		// Each note goes 20 right of and 20 below its class's bottom-right corner, using positions
		// after the alignment; Sujeto at (50,50) sized 140x90 puts the note at (210,160).
		nodoDeNotaDeNotificar=crearNotaUbicandola(notificar.getCodigo(),Sujeto.getPosicionX()+Sujeto.getAncho()+20,Sujeto.getPosicionY()+Sujeto.getAlto()+20);
		nodoDeNotaGetEstado=crearNotaUbicandola(getEstado.getCodigo(),SujetoConcreto.getPosicionX()+SujetoConcreto.getAncho()+20,SujetoConcreto.getPosicionY()+SujetoConcreto.getAlto()+20);		
		nodoDeNotaActualizar=crearNotaUbicandola(actualizar.getCodigo(),ObservadorConcreto.getPosicionX()+ObservadorConcreto.getAncho()+20,ObservadorConcreto.getPosicionY()+ObservadorConcreto.getAlto()+20);
	}
	
	protected void construirRelaciones()
	{
		crearEnlace(notificar,nodoDeSujeto,nodoDeNotaDeNotificar,5,6,"RectaSegmentada");
		crearEnlace(getEstado,nodoDeSujetoConcreto,nodoDeNotaGetEstado,5,6,"RectaSegmentada");
		crearEnlace(actualizar,nodoDeObservadorConcreto,nodoDeNotaActualizar,5,6,"RectaSegmentada");
		FabricaDeARelacion f=new FabricaDeGeneralizacion(true,false);
		// Generalization runs from the top center of SujetoConcreto to the bottom center of
		// Sujeto; a width of 100 gives the anchor Punto(50,0).
		crearRelacion(f,nodoDeSujetoConcreto,nodoDeSujeto,null,new Punto(SujetoConcreto.getAncho()/2,0),new Punto(Sujeto.getAncho()/2,Sujeto.getAlto()),6,10);
		f=new FabricaDeGeneralizacion(true,false);
		crearRelacion(f,nodoDeObservadorConcreto,nodoDeObservador,null,new Punto(ObservadorConcreto.getAncho()/2,0),new Punto(Observador.getAncho()/2,Observador.getAlto()),6,10);
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		// Associations join facing edges 30 below each top: Sujeto's right edge to Observador's
		// left, and ObservadorConcreto's left edge to SujetoConcreto's right, as the subject
		// column lies left of the observer column.
		crearRelacion(f,nodoDeSujeto,nodoDeObservador,rolObs,new Punto(Sujeto.getAncho(),30),new Punto(0,30),5,6);
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		crearRelacion(f,nodoDeObservadorConcreto,nodoDeSujetoConcreto,rolSub,new Punto(0,30),new Punto(SujetoConcreto.getAncho(),30),6,5);		
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		// The combos must exist before construirClasificador runs, since it reads getText from
		// each of them.
		CClasesDeSujeto=diligenciarRolyComboConClases(plantilla,getClave("Sujeto"),getClave("Sujeto"));
		CClasesDeSujetoConcreto=diligenciarRolyComboConClases(plantilla,getClave("Sujeto_Concreto"),getClave("SujetoConcreto"));
		CClasesDeObservador=diligenciarRolyComboConClases(plantilla,getClave("Observador"),getClave("Observador"));
		CClasesDeObservadorConcreto=diligenciarRolyComboConClases(plantilla,getClave("Observador_Concreto"),getClave("ObservadorConcreto"));
	}

}
