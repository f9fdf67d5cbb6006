/*
 * Builds the factory method pattern as a class diagram with a product, a concrete product, a
 * creator and a concrete creator, plus notes showing the generated operation code. desplegarPatron
 * fills the role combos, and construirClasificador creates the classes and operations from them.
 * construirNotas places notes for two of those operations, and construirRelaciones links the notes
 * and draws the generalizations and the dependency, so these steps depend on that order.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.creacionales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Descripcion: Modelo de los conceptos del patron metodo de fabrica(factory method)
 **/

public class MetodoFabrica extends Patron{
	
	/**
	 * The creator roles also keep the operation whose code is shown in a note, and that note's
	 * node, because construirRelaciones links the two.
	 */
	Combo CClasesDeCreador;
	Nodo nodoDeCreador;
	Clase Creador;
	Operacion unaOperacion;
    Nodo nodoDeNotaDeUnaOperacion;
    Nota notaDeUnaOperacion;
		
	Combo CClasesDeCreadorConcreto;
	Nodo nodoDeCreadorConcreto;
	Clase CreadorConcreto;
	Operacion metodoFabricaConcreto;
	Nodo nodoDeNotaDeMetodoFabricaConcreto;
	Nota notaDeMetodoFabricaConcreto;
	
	Combo CClasesDeProducto;
	Nodo nodoDeProducto;
	Clase Producto;
	
	Combo CClasesDeProductoConcreto;
	Nodo nodoDeProductoConcreto;
	Clase ProductoConcreto;
 
	public MetodoFabrica(MarcoDeTrabajo mt,ResourceBundle[] idioma_ModeloCasos,Album album,String RUTA_BASE_Patrones){
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones); 
	
	}
	
	/**
	 * The products are created before the creators because the concrete creator's body reads
	 * ProductoConcreto's name.
	 */
	protected void construirClasificador() {
		nodoDeProducto=crearClaseUbicandola(CClasesDeProducto,true,72,50);
		Producto=(Clase)nodoDeProducto.getGrafo();
		
		nodoDeProductoConcreto=crearClaseUbicandola(CClasesDeProductoConcreto,false,50,200);
		ProductoConcreto=(Clase)nodoDeProductoConcreto.getGrafo();
	    
	    nodoDeCreador=crearClaseUbicandola(CClasesDeCreador,true,250,50);
	    Creador=(Clase)nodoDeCreador.getGrafo();
	    crearOperacionParaLaClaseDada(Creador, "+", getClave("metodoFabrica"), CClasesDeProducto.getText(), false, true, null);
	    
	    // The creator's non-factory operation calls the factory method. If the keys resolve to
	    // producto and metodoFabrica and the product is Producto, the body is "Producto producto =
	    // metodoFabrica();".
	    StringBuffer codigo = new StringBuffer();
	    codigo.append(CClasesDeProducto.getText())
	          .append(" ").append(getClave("producto")).append(" = ")
	                     .append(getClave("metodoFabrica"))
	                     .append("();");
	    unaOperacion=crearOperacionParaLaClaseDada(Creador, "+", getClave("unaOperacion"), "void", false, false, codigo);	
	    
	    nodoDeCreadorConcreto=crearClaseUbicandola(CClasesDeCreadorConcreto,false,250, 200);
	    CreadorConcreto=(Clase)nodoDeCreadorConcreto.getGrafo();	
	    codigo=new StringBuffer();
	    // The name is taken from the created class rather than from the combo, which is why
	    // ProductoConcreto must exist first. The factory method is declared with the abstract
	    // product type but returns the concrete one.
	    codigo.append("return new ").append(ProductoConcreto.getNombreSimple()).append("();");
	    metodoFabricaConcreto=crearOperacionParaLaClaseDada(CreadorConcreto, "+", getClave("metodoFabrica"), CClasesDeProducto.getText(), false, false, codigo);
	   
	    pizarra.actualizarEnBuffer();
	    // Each abstract class is aligned with its subclass, and then both subclasses are aligned
	    // in y so the two hierarchies line up.
	    alinearGrafosAlMayorCentroEnX(new AGrafo[]{Producto, ProductoConcreto}, ESPACIO_Y_DE_JERARQUIA);
	    alinearGrafosAlMayorCentroEnX(new AGrafo[]{Creador, CreadorConcreto}, ESPACIO_Y_DE_JERARQUIA);
	    alinearGrafosAlMayorY(new AGrafo[]{ProductoConcreto, CreadorConcreto});
	}
  
	protected void construirNotas() {
	    
	   // Each note shows its operation's generated code. The note is set at x 450, right of the
	   // creator column, at a fixed offset below the top of its class.
	   nodoDeNotaDeUnaOperacion=crearNotaUbicandola(unaOperacion.getCodigo(), 450, Creador.getPosicionY()+51);
	   nodoDeNotaDeMetodoFabricaConcreto=crearNotaUbicandola(metodoFabricaConcreto.getCodigo(), 450, CreadorConcreto.getPosicionY()+35);
	   }
	
    protected void construirRelaciones() {
    	// Each note is linked to the operation it shows, inside the class node that owns that
    	// operation.
    	crearEnlace(unaOperacion, nodoDeCreador, nodoDeNotaDeUnaOperacion, 5, 6, null);
    	crearEnlace(metodoFabricaConcreto, nodoDeCreadorConcreto, nodoDeNotaDeMetodoFabricaConcreto, 5, 6, null);
    	
    	FabricaDeARelacion f= new FabricaDeGeneralizacion(true,false);
    	// >>1 halves the width as /2 would for these non-negative sizes, anchoring top centre to
    	// bottom centre.
    	crearRelacion(f, nodoDeProductoConcreto, nodoDeProducto, null, new Punto(ProductoConcreto.getAncho()>>1,0), new Punto(Producto.getAncho()>>1,Producto.getAlto()), 6,10);

    	f= new FabricaDeGeneralizacion(true,false);
    	crearRelacion(f, nodoDeCreadorConcreto, nodoDeCreador, null, new Punto(CreadorConcreto.getAncho()>>1,0), new Punto(Creador.getAncho()>>1,Creador.getAlto()), 6,10);

    	f= new FabricaDeDependencia(true,false);
    	// The dependency starts 30 pixels down the concrete creator's left edge and ends 30 pixels
    	// down the concrete product's right edge, since the product column lies to the left.
    	crearRelacion(f, nodoDeCreadorConcreto, nodoDeProductoConcreto, null, new Punto(0,30), new Punto(ProductoConcreto.getAncho(),30), 6, 5);

      }
	
	@Override
	public void desplegarPatron(Composite plantilla){
    	super.desplegarPatron(plantilla);
    	// Each combo gets a role label key and a default class name key. Every combo read by
    	// construirClasificador is assigned here.
    	CClasesDeCreador=diligenciarRolyComboConClases(plantilla, getClave("Creador"), getClave("Creador"));
	  	CClasesDeCreadorConcreto=diligenciarRolyComboConClases(plantilla, getClave("Creador_Concreto"), getClave("CreadorConcreto"));
	  	CClasesDeProducto=diligenciarRolyComboConClases(plantilla, getClave("Producto"), getClave("Producto"));
	  	CClasesDeProductoConcreto=diligenciarRolyComboConClases(plantilla, getClave("Producto_Concreto"), getClave("ProductoConcreto"));
    }
	
}
