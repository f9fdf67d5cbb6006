/*
 * Builds a UML class diagram of the Iterator roles on the inherited board, one class per role the
 * user picks in the template. desplegarPatron adds a labelled combo for each role.
 * construirClasificador places the classes, gives them operations and aligns them. construirNotas
 * then shows the body of AgregadoConcreto's crearIterador in a note, and construirRelaciones draws
 * the connectors. That order is needed because each step reads fields set by the one before, and
 * those fields are null until then.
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
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Each role keeps three fields: the combo where a class name is chosen, the board node created for
 * it, and the Clase drawn inside that node.
 */
public class Iterador extends Patron 
{
	//Componentes de la Plantilla
	Combo CClasesDeAgregado;
	Nodo nodoDeAgregado;
	Clase Agregado;
	
	Combo CClasesDeAgergadoConcreto;
	Nodo nodoDeAgregadoConcreto;
	Clase AgregadoConcreto;
	/**
	 * Set in construirClasificador; construirNotas reads its code for the note text and
	 * construirRelaciones links it to that note.
	 */
	Operacion crearIterador;
	Nodo nodoDeNotaCrearIterador;
	Nota notaDeCrearIterador;
	
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	
	Combo CClasesDeIterador;
	Nodo nodoDeIterador;
	Clase Iterador;
	
	Combo CClasesDeIIteradorConcreto;
	Nodo nodoDeIteradorConcreto;
	Clase IiteradorConcreto;
	
	public Iterador(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album,String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	protected void construirClasificador() 
	{
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeAgregado=crearClaseUbicandola(this.CClasesDeAgregado, true, 50,50);
		// The Clase inside the node is kept so later steps can add operations and read its size;
		// the cast throws ClassCastException if the node holds another graph type.
		this.Agregado=(Clase)nodoDeAgregado.getGrafo();
		// The return type is whatever name was picked in the Iterador combo, so CClasesDeIterador
		// must already be filled; the sixth argument is true here and on the Iterador operations,
		// but false on AgregadoConcreto's version, which carries code.
		crearOperacionParaLaClaseDada(this.Agregado,"+",getClave("crearIterador"),this.CClasesDeIterador.getText(),false,true,null);
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeAgregadoConcreto=crearClaseUbicandola(this.CClasesDeAgergadoConcreto, false, 50,200);
		this.AgregadoConcreto=(Clase)nodoDeAgregadoConcreto.getGrafo();
		// The body uses the localized IteradorConcreto key, not the combo text: a key value of X
		// gives "return new X(this);", which becomes the note text.
		StringBuffer codigo=new StringBuffer();
		codigo.append("return new "+this.getClave("IteradorConcreto")+"(this);");
		crearIterador=crearOperacionParaLaClaseDada(this.AgregadoConcreto,"+",getClave("crearIterador"),this.CClasesDeIterador.getText(),false,false,codigo);
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeCliente=crearClaseUbicandola(this.CClasesDeCliente, false, 300,50);
		this.Cliente=(Clase)nodoDeCliente.getGrafo();
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeIterador=crearClaseUbicandola(this.CClasesDeIterador, true, 450,50);
		this.Iterador=(Clase)nodoDeIterador.getGrafo();
		crearOperacionParaLaClaseDada(this.Iterador,"+",getClave("primero"),"void",false,true,null);
		crearOperacionParaLaClaseDada(this.Iterador,"+",getClave("siguiente"),"void",false,true,null);
		crearOperacionParaLaClaseDada(this.Iterador,"+",getClave("estaHecho"),"boolean",false,true,null);
		crearOperacionParaLaClaseDada(this.Iterador,"+",getClave("itemActual"),this.CClasesDeCliente.getText(),false,true,null);
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeIteradorConcreto=crearClaseUbicandola(this.CClasesDeIIteradorConcreto, false, 450,200);
		this.IiteradorConcreto=(Clase)nodoDeIteradorConcreto.getGrafo();
		
		// The alignment calls come after this refresh and group Agregado with AgregadoConcreto,
		// Iterador with IiteradorConcreto, then both concrete classes; construirNotas reads
		// AgregadoConcreto's position as left by these calls.
		pizarra.actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Agregado,AgregadoConcreto}, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Iterador,IiteradorConcreto}, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorY(new AGrafo[]{AgregadoConcreto,IiteradorConcreto});
	}
	protected void construirNotas() 
	{
		// The note sits 50 right of and 30 below AgregadoConcreto's bottom-right corner: a class
		// at (50,200) sized 120x80 puts it at (220,310).
		nodoDeNotaCrearIterador=crearNotaUbicandola(crearIterador.getCodigo(), 
				  AgregadoConcreto.getPosicionX()+AgregadoConcreto.getAncho()+50, AgregadoConcreto.getPosicionY()+AgregadoConcreto.getAlto()+30);
	}
	protected void construirRelaciones() 
	{
		Arco arco=null;
		FabricaDeARelacion f;
		
		// Connects the crearIterador operation to the note; nodoDeNotaCrearIterador is null unless
		// construirNotas has run.
		arco=this.crearEnlace(this.crearIterador, this.nodoDeAgregadoConcreto, this.nodoDeNotaCrearIterador, 5,10, "RectaSegmentada");
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// Anchors are relative to each node: (0,30) is 30 down Cliente's left edge and (ancho,30)
		// the same height on Agregado's right edge, which faces Cliente since Agregado was placed
		// at x=50 and Cliente at x=300. The cast on the next line throws ClassCastException unless
		// the factory built a RectaSegmentada.
		arco=crearRelacion(f,this.nodoDeCliente,this.nodoDeAgregado,null,new Punto(0,30),new Punto(this.Agregado.getAncho(),30),6,5);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		arco=crearRelacion(f,this.nodoDeCliente,this.nodoDeIterador,null,new Punto(this.Cliente.getAncho(),30),new Punto(0,30),5,6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		
		f=new FabricaDeDependencia("RectaSegmentada", true, false);
		// The dependency leaves at height 15 while the association back from IiteradorConcreto
		// uses height 30, so the two connectors between this pair do not coincide.
		crearRelacion(f,this.nodoDeAgregadoConcreto,this.nodoDeIteradorConcreto,null,new Punto(this.AgregadoConcreto.getAncho(),15),new Punto(0,15),5,6);
		
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		crearRelacion(f,this.nodoDeIteradorConcreto,this.nodoDeAgregadoConcreto,null,new Punto(0,30),new Punto(this.AgregadoConcreto.getAncho(),30),6,5);
		
		f=new FabricaDeGeneralizacion(true, false);
		// Generalizations go from the subclass's top centre to the superclass's bottom centre;
		// widths 120 and 100 give anchors (60,0) and (50,alto).
		crearRelacion(f,this.nodoDeAgregadoConcreto,this.nodoDeAgregado,null,new Punto(this.AgregadoConcreto.getAncho()/2,0),new Punto(this.Agregado.getAncho()/2,this.Agregado.getAlto()),6,10);
		
		f=new FabricaDeGeneralizacion(true, false);
		arco=crearRelacion(f,this.nodoDeIteradorConcreto,this.nodoDeIterador,null,new Punto(this.IiteradorConcreto.getAncho()/2,0),new Punto(this.Iterador.getAncho()/2,this.Iterador.getAlto()),6,10);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		this.CClasesDeCliente=diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
		
		this.CClasesDeAgregado=diligenciarRolyComboConClases(plantilla, getClave("Agregado"), getClave("Agregado"));
		this.CClasesDeAgergadoConcreto=diligenciarRolyComboConClases(plantilla, getClave("Agregado_Concreto"), getClave("AgregadoConcreto"));
		
		this.CClasesDeIterador=diligenciarRolyComboConClases(plantilla, getClave("Iterador"), getClave("Iterador"));
		this.CClasesDeIIteradorConcreto=diligenciarRolyComboConClases(plantilla, getClave("Iterador_Concreto"), getClave("IteradorConcreto"));
	}
}
