/*
 * Builds the abstract factory pattern as a class diagram with one abstract factory, two concrete
 * factories, two abstract products with two concrete products each, and a client. desplegarPatron
 * adds one combo per role to the template, and the class names chosen there feed everything else.
 * construirClasificador turns those names into placed class nodes with factory operations.
 * construirRelaciones reads those nodes and sizes to draw the generalizations, associations and
 * dependencies. The combos must be filled before the classes are built, and the classes must exist
 * before the relations are drawn, or the fields read are still null.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.creacionales;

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
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Descripcion: Modelo de los conceptos del patron abstract factory.
 */

public class FabricaAbstracta extends Patron{
  
  /**
   * Each role keeps three fields: the combo where its class name is chosen, the diagram node
   * created from it, and the Clase taken from that node so sizes and positions can be read later.
   */
  Combo CClasesDeFabricaAbstracta;
  Nodo nodoDeFabricaAbstracta;
  Clase FabricaAbstracta;
  
  Combo CClasesDeFabricaConcreta1;
  Nodo nodoDeFabricaConcreta1;
  Clase FabricaConcreta1;
  
  Combo CClasesDeFabricaConcreta2;
  Nodo nodoDeFabricaConcreta2;
  Clase FabricaConcreta2;
  
  Combo CClasesDeProductoAbstractoA;
  Nodo nodoDeProductoAbstractoA;
  Clase ProductoAbstractoA;
  
  Combo CClasesDeProductoConcretoA1;
  Nodo nodoDeProductoConcretoA1;
  Clase ProductoConcretoA1;
  
  Combo CClasesDeProductoConcretoA2;
  Nodo nodoDeProductoConcretoA2;
  Clase ProductoConcretoA2;
  
  Combo CClasesDeProductoAbstractoB;
  Nodo nodoDeProductoAbstractoB;
  Clase ProductoAbstractoB;
  
  Combo CClasesDeProductoConcretoB1;
  Nodo nodoDeProductoConcretoB1;
  Clase ProductoConcretoB1;
  
  Combo CClasesDeProductoConcretoB2;
  Nodo nodoDeProductoConcretoB2;
  Clase ProductoConcretoB2;
  
  Combo CClasesDeCliente;
  Nodo nodoDeCliente;
  Clase Cliente;
 
 
	public FabricaAbstracta(MarcoDeTrabajo mt,ResourceBundle[] idioma_ModeloCasos,Album album,String RUTA_BASE_Patrones){
	  super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones); 	  
	}
	
	/**
	 * Every combo is read here, so desplegarPatron must already have run. The coordinates passed
	 * are only first positions; the alignment and hierarchy calls at the end move the classes. The
	 * boolean after the combo is true only for the abstract factory and the two abstract products.
	 */
	protected void construirClasificador() {

		/**Modelando la estructura del patron de forma organizada*/
		
		nodoDeFabricaAbstracta=crearClaseUbicandola(CClasesDeFabricaAbstracta,true ,135,50);
		FabricaAbstracta=(Clase)nodoDeFabricaAbstracta.getGrafo();
		// The abstract factory's operations take their return type from the abstract product
		// combos and pass true with no body. The concrete factories below pass false and a body
		// instead.
		crearOperacionParaLaClaseDada(FabricaAbstracta, "+", getClave("crearProductoA"), CClasesDeProductoAbstractoA.getText(), false, true, null);
		crearOperacionParaLaClaseDada(FabricaAbstracta, "+", getClave("crearProductoB"), CClasesDeProductoAbstractoB.getText(), false, true, null);
		
		nodoDeFabricaConcreta1=crearClaseUbicandola(CClasesDeFabricaConcreta1,false,30,250);
	    FabricaConcreta1=(Clase)nodoDeFabricaConcreta1.getGrafo();
	    crearOperacionParaLaClaseDada(FabricaConcreta1, "+", getClave("crearProductoA"), CClasesDeProductoAbstractoA.getText(), false, false, new StringBuffer("return new ").append(CClasesDeProductoConcretoA1.getText()).append("(/*args*/);"));
	    crearOperacionParaLaClaseDada(FabricaConcreta1, "+", getClave("crearProductoB"), CClasesDeProductoAbstractoB.getText(), false, false, new StringBuffer("return new ").append(CClasesDeProductoConcretoB1.getText()).append("(/*args*/);"));
	    
	    nodoDeFabricaConcreta2=crearClaseUbicandola(CClasesDeFabricaConcreta2, false, 250,250);
	    FabricaConcreta2=(Clase)nodoDeFabricaConcreta2.getGrafo();
	    crearOperacionParaLaClaseDada(FabricaConcreta2, "+", getClave("crearProductoA"), CClasesDeProductoAbstractoA.getText(), false,false, new StringBuffer("return new ").append(CClasesDeProductoConcretoA2.getText()).append("(/*args*/);"));
	    crearOperacionParaLaClaseDada(FabricaConcreta2, "+", getClave("crearProductoB"), CClasesDeProductoAbstractoB.getText(), false,false, new StringBuffer("return new ").append(CClasesDeProductoConcretoB2.getText()).append("(/*args*/);"));

	    
	    nodoDeProductoAbstractoA=crearClaseUbicandola(CClasesDeProductoAbstractoA,true,580,100);
	    ProductoAbstractoA=(Clase)nodoDeProductoAbstractoA.getGrafo();
	    
	    nodoDeProductoConcretoA1=crearClaseUbicandola(CClasesDeProductoConcretoA1,false,700,200);
	    ProductoConcretoA1=(Clase)nodoDeProductoConcretoA1.getGrafo();
	    
	    nodoDeProductoConcretoA2=crearClaseUbicandola(CClasesDeProductoConcretoA2,false, 500, 200);
	    ProductoConcretoA2=(Clase)nodoDeProductoConcretoA2.getGrafo();
	    
	    nodoDeProductoAbstractoB=crearClaseUbicandola(CClasesDeProductoAbstractoB,true,580,300);
	    ProductoAbstractoB=(Clase)nodoDeProductoAbstractoB.getGrafo();
	    
	    nodoDeProductoConcretoB1=crearClaseUbicandola(CClasesDeProductoConcretoB1,false,700,400);
	    ProductoConcretoB1=(Clase)nodoDeProductoConcretoB1.getGrafo();
	    
	    nodoDeProductoConcretoB2=crearClaseUbicandola(CClasesDeProductoConcretoB2,false, 500,400);
	    ProductoConcretoB2=(Clase)nodoDeProductoConcretoB2.getGrafo();
	    
	    
	    // The client is placed at x 850, right of the product column, so its left edge faces the
	    // abstract factory and its bottom faces the products when the associations are anchored.
	    nodoDeCliente=crearClaseUbicandola(CClasesDeCliente,false, 850, 50);
	    Cliente=(Clase)nodoDeCliente.getGrafo();
	    
	    pizarra.actualizarEnBuffer(); //primero actualizar para poder calcular
	    // The product hierarchies are arranged first because the factory spacing below is measured
	    // from where the concrete products end up.
	    alinearGrafosAlMayorCentroEnX(new AGrafo[]{ProductoAbstractoA, ProductoAbstractoB},0);
	    organizarComoJerarquia(ProductoAbstractoA, new AGrafo[]{ProductoConcretoA2,ProductoConcretoA1});
	    organizarComoJerarquia(ProductoAbstractoB, new AGrafo[]{ProductoConcretoB2,ProductoConcretoB1});
	    
	    alinearGrafosAlMenorX(new AGrafo[]{ProductoConcretoA2, ProductoConcretoB2});
	    // The spacing is taken from the gap between the A2 and B2 rows. If A2 sits at y 200 with
	    // height 60, then y is 260; with B2 at 400, dy is (400-260)/2 = 70, giving a midpoint of
	    // 330. With the abstract factory at 50 and height 80 (bottom 130), and factory 2 of height
	    // 40, the spacing is 330-130-20 = 180. At that distance below the abstract factory, the
	    // concrete factories' centres fall on the midpoint between the two product rows.
	    int y=(ProductoConcretoA2.getPosicionY()+ProductoConcretoA2.getAlto());
	    int dy=(ProductoConcretoB2.getPosicionY()-y)/2;
	    ESPACIO_Y_DE_JERARQUIA=y+dy-((FabricaAbstracta.getPosicionY()+FabricaAbstracta.getAlto()))-FabricaConcreta2.getAlto()/2;
	    // The inherited field is set just before this call, so the two product hierarchies above
	    // were arranged with its earlier value.
	    organizarComoJerarquia(FabricaAbstracta, new AGrafo[]{FabricaConcreta1, FabricaConcreta2});
	    
	}
 
    protected void construirNotas() {
	  
	}
    
    /**
     * Points given with Punto are offsets inside each class, for example (width/2, 0) for the top
     * centre, so every anchor is computed from the sizes left by construirClasificador.
     */
    protected void construirRelaciones() {
    	
    	FabricaDeARelacion f;
    	Arco arco;
    	f=new FabricaDeGeneralizacion(true, false);
    	// The child's top centre is joined to the parent's bottom centre. With a child 120 wide,
    	// the start anchor is (60, 0).
    	arco=crearRelacion(f, nodoDeFabricaConcreta1, nodoDeFabricaAbstracta, null, new Punto(FabricaConcreta1.getAncho()/2,0), new Punto(FabricaAbstracta.getAncho()/2,FabricaAbstracta.getAlto()), 6,10); 
    	f=new FabricaDeGeneralizacion(true,false);
    	// The second concrete factory is joined through the first arc instead of a target node,
    	// and only its own top-centre anchor is passed.
    	unirRelaciones(arco,f,nodoDeFabricaConcreta2, null, new Punto(FabricaConcreta2.getAncho()/2,0), 6); 	
    	
   	    f=new FabricaDeGeneralizacion(true,false);
    	arco=crearRelacion(f, nodoDeProductoConcretoA2, nodoDeProductoAbstractoA, null, new Punto(ProductoConcretoA2.getAncho()/2,0), new Punto(ProductoAbstractoA.getAncho()/2,ProductoAbstractoA.getAlto()), 6,10);
    	f=new FabricaDeGeneralizacion(true,false);
    	unirRelaciones(arco,f,nodoDeProductoConcretoA1, null, new Punto(ProductoConcretoA1.getAncho()/2,0), 6); 
    	
    	f=new FabricaDeGeneralizacion(true,false);
    	arco=crearRelacion(f, nodoDeProductoConcretoB2, nodoDeProductoAbstractoB, null, new Punto(ProductoConcretoB2.getAncho()/2,0), new Punto(ProductoAbstractoB.getAncho()/2,ProductoAbstractoB.getAlto()), 6,10);	
    	f=new FabricaDeGeneralizacion(true,false);
    	unirRelaciones(arco,f,nodoDeProductoConcretoB1, null, new Punto(ProductoConcretoB1.getAncho()/2,0), 6);  
    	
    	f=new FabricaDeAsociacionUnidireccional(true,false);
    	// The association runs from 15 pixels down the client's left edge to 15 pixels down the
    	// abstract factory's right edge, which fits the client lying to the right.
    	arco=crearRelacion(f, nodoDeCliente, nodoDeFabricaAbstracta, null, new Punto(0,15), new Punto(FabricaAbstracta.getAncho(), 15), 6,5);
    
    	// Unlike the plain association above, this factory is given "RectaSegmentada". The cast on
    	// the next line depends on that name, so changing it there would make the cast fail.
    	f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
    	arco=crearRelacion(f,nodoDeCliente,nodoDeProductoAbstractoA,null,new Punto(Cliente.getAncho()/2,Cliente.getAlto()), new Punto(ProductoAbstractoA.getAncho(),15), 6,5);
    	((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAlInicio(pizarra);
    	
    	f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
    	arco=crearRelacion(f,nodoDeCliente,nodoDeProductoAbstractoB,null,new Punto(Cliente.getAncho()/2,Cliente.getAlto()), new Punto(ProductoAbstractoB.getAncho(),15), 6,5);
    	((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAlInicio(pizarra);
    	
    	FabricaDeDependencia d;
    	
    	// Only the second concrete factory gets dependencies, from the middle of its right edge to
    	// the middle of the left edge of A2 and of B2.
    	d= new FabricaDeDependencia("RectaSegmentada",true,false);
    	crearRelacion(d, nodoDeFabricaConcreta2, nodoDeProductoConcretoA2, null, new Punto(FabricaConcreta2.getAncho(),FabricaConcreta2.getAlto()/2), new Punto(0,ProductoConcretoA2.getAlto()/2), 5,6);
 	
    	d= new FabricaDeDependencia("RectaSegmentada",true,false);
    	crearRelacion(d, nodoDeFabricaConcreta2, nodoDeProductoConcretoB2, null, new Punto(FabricaConcreta2.getAncho(),FabricaConcreta2.getAlto()/2), new Punto(0,ProductoConcretoB2.getAlto()/2), 5,6);

  	
   }

	@Override
	public void desplegarPatron(Composite plantilla){
    	super.desplegarPatron(plantilla);
    	// The parent template is set up first, then one combo per role is added with a role label
    	// key and a default class name key. Every combo field read by construirClasificador is
    	// assigned here.
    	CClasesDeFabricaAbstracta=diligenciarRolyComboConClases(plantilla, getClave("Fabrica_Abstracta"), getClave("FabricaAbstractaPegada"));
	  	CClasesDeFabricaConcreta1=diligenciarRolyComboConClases(plantilla, getClave("Fabrica_Concreta1"), getClave("FabricaConcreta1"));
	  	CClasesDeFabricaConcreta2=diligenciarRolyComboConClases(plantilla, getClave("Fabrica_Concreta2"), getClave("FabricaConcreta2"));
	  	
	  	CClasesDeProductoAbstractoA=diligenciarRolyComboConClases(plantilla, getClave("Producto_AbstractoA"), getClave("ProductoAbstractoA"));
	  	CClasesDeProductoConcretoA1=diligenciarRolyComboConClases(plantilla, getClave("Producto_A1"), getClave("ProductoA1"));
	  	CClasesDeProductoConcretoA2=diligenciarRolyComboConClases(plantilla, getClave("Producto_A2"), getClave("ProductoA2"));
	  	
	  	CClasesDeProductoAbstractoB=diligenciarRolyComboConClases(plantilla, getClave("Producto_AbstractoB"), getClave("ProductoAbstractoB"));
	  	CClasesDeProductoConcretoB1=diligenciarRolyComboConClases(plantilla, getClave("Producto_B1"), getClave("ProductoB1"));
	  	CClasesDeProductoConcretoB2=diligenciarRolyComboConClases(plantilla, getClave("Producto_B2"), getClave("ProductoB2"));
	  	
	  	CClasesDeCliente=diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
     }
	 
	
 	
}
