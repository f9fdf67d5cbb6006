/*
 * Builds a four-role UML class pattern and the Java code attached to it: a client class Separable
 * holding a field typed as the Separador interface, a subclass Separado, the interface, and a
 * concrete separator. construirClasificador creates each role only while its Paca is still empty
 * and then lays out the two hierarchies. construirNotas and construirRelaciones then hang notes
 * and UML links on the built roles. The generated code injects the separator through the client's
 * constructor, and the client's separar calls realizar(this) on it.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

/**
Separa (extrae el servicio) en el cliente dandole en el constructor el separador como parametro.(patr
acoplado a si mismo) y en el caso base la operacion a realizar es alguna concreta*/

public class Separacion extends Patron {
   
   /**Operaciones de las clases del patron*/
   int O_SEPARAR=0;
   /**
    * Both indices are 0 because each addresses its own one-element array: O_SEPARAR the single
    * glosa of PC_Separable, O_REALIZAR both OSobre and the single glosa of PC_Separador.
    */
   int O_REALIZAR=0;
   
   /**Clases del Patron*/
   private Paca PC_Separable= new Paca(getClave("Separable"));//EL_CLIENTE
   /**
    * Set by crearSeparable and later used by construirRelaciones as the label of the aggregation
    * link, so relations must be built after the client class.
    */
   Atributo rol;/**= separador: variable para la realizacion de la operacion separar*/
   private Paca PC_Separado= new Paca(getClave("Separado"));/**=ESPECIAL CLIENTE*/
   private Paca PI_Separador= new Paca(getClave("Separador"));
   private Paca PC_Separador= new Paca(getClave("SeparadorConcreto"));//@Override realizar(Separable sep) separado

   public Separacion(WizardDePatrones pWiz){
    super(pWiz);
    pacas= new Paca[]{PC_Separable,PC_Separado,PI_Separador,PC_Separador};
   }

   protected void construirClasificador(){
	/**Librerias del patron*/
    adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);

    // Roles that are already filled are kept. The client must be created before the interface,
    // because crearISeparador computes its x from PC_Separable's position and width.
    if(PC_Separable.esNulo())
	   crearSeparable();
    if(PC_Separado.esNulo())
	    crearSeparado();
    if(PI_Separador.esNulo())
	    crearISeparador();
    if(PC_Separador.esNulo()) 
	    crearCSeparador();
    actualizarEnBuffer();
    
    //establecer su ubicacion con una jerarquia con respecto a su aliados  
    organizarComoJerarquia(PC_Separable,new Paca[]{PC_Separado});
    organizarComoJerarquia(PI_Separador,new Paca[]{PC_Separador});
   }

   private void crearSeparable(){
    crearClaseUbicandola(PC_Separable,false,50,50);

	   //crear atributo rol
    //estructurar la clase cliente(separable)
	   rol= crearAtributoParaLaClaseDada(PC_Separable,new Punto(1,1),true,false,"-",getClave("separador"),PI_Separador.getTexto());
	
    //proporcionar la funcionalidad toplevel para las servicios de separable
    PC_Separable.operaciones= new Operacion[3];
    // Generated main body: create the concrete separator, pass it to a new client, then call
    // separar on the client.
    codigo= new StringBuffer();
    	   codigo.append("\n");
    	   codigo.append(PC_Separador.getTexto()+" "+getClave("separador")+" =  new "+PC_Separador.getTexto()+"();\n");
     	   codigo.append(PC_Separable.getTexto()+" "+getClave("separable")+" =  new "+PC_Separable.getTexto()+"("+getClave("separador")+");\n");
    	   codigo.append(getClave("separable")+"."+getClave("separar")+"();");
           codigo.append("\n");
	   // Slot 0 of the three-slot array holds main, slot 1 the constructor and slot 2 separar.
	   PC_Separable.operaciones[0]= crearMain(PC_Separable,codigo);

    codigo= new StringBuffer();
    codigo.append("this."+getClave("separador")+"="+getClave("separador")+";");
    // Named after the class with an empty return type, which matches a constructor signature. Its
    // parameter is typed as the interface, so the concrete separator built in main can be passed
    // in.
    PC_Separable.operaciones[1]= crearOperacionParaLaClaseDada(PC_Separable,"+", PC_Separable.getTexto(),new String[][]{{getClave("separador"),PI_Separador.getTexto()}},"",false,false,codigo);

    //definir atributos para las glosas
    PC_Separable.crearGlosas(new int[]{O_SEPARAR}.length);

	   codigo= new StringBuffer();
    /*separar invoca la accion realizar del separador pasandole la propia instancia separable*/
    codigo.append(getClave("separador")+"."+getClave("realizar")+"(this);");
	   // The same Operacion goes into slot 2 and into the shared operacion field before it is
	   // glossed under O_SEPARAR.
	   PC_Separable.operaciones[2]= operacion= crearOperacion("+",getClave("separar"),null,"void",false,false,codigo,"");
    anexarGlosandoOperacion(PC_Separable,operacion,false,codigo,getClave("separar"),O_SEPARAR);
   }   

   private void crearSeparado(){
    crearClaseUbicandola(PC_Separado,false,50,50);

    codigo= new StringBuffer();
    // The subclass only forwards the separator to the parent's one-parameter constructor built in
    // crearSeparable, matching the generalization link drawn in construirRelaciones.
    codigo.append("super("+getClave("separador")+");");
    crearOperacionParaLaClaseDada(PC_Separado,"+", PC_Separado.getTexto(),new String[][]{{getClave("separador"),PI_Separador.getTexto()}},"",false,false,codigo);
    
    actualizarEnBuffer();
   }

   private void crearISeparador(){
    // For example, a client at x 50 with width 120 gives x = 50 + 120 + 250 = 420, placing the
    // interface to its right at the same y of 50.
    int x= PC_Separable.getPosX()+PC_Separable.getAncho()+250;
	   crearInterfaceUbicandola(PI_Separador,x,50);

    //anexar la operacion sobrecargada realizar
    anexarOperacionAbstracta(PI_Separador,OSobre[O_REALIZAR]);
   }

   private void crearCSeparador(){
	   crearClaseUbicandola(PC_Separador,false,-1,-1);
	   PC_Separador.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);

    // One glosa per overloaded operation; OSobre holds one, so index O_REALIZAR (0) is in range.
    PC_Separador.crearGlosas(OSobre.length);

    //crear la operacion sobrecargada realizar
	   codigo= new StringBuffer();
	   // The default realizar body refers to print and HAPPY, which the generated class reaches
	   // through the packages imported above.
	   codigo.append("\nprint(HAPPY);\n");
    anexarGlosandoOperacion(PC_Separador,OSobre[O_REALIZAR],false,codigo,getClave("realizar"),O_REALIZAR);
   }

   protected void construirNotas(){
    crearNota(PC_Separable, O_SEPARAR);
    crearNota(PC_Separador, O_REALIZAR);
   }

   protected void construirRelaciones(){
    crearEnlaceConNotaADerecha(PC_Separable, O_SEPARAR);
    crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Separador, O_REALIZAR);

    // The aggregation runs from the client's right edge at height 10 to the interface's left edge,
    // labelled with rol. The dependency back runs at height 30, so the two lines stay 20 units
    // apart.
    FabricaDeARelacion f= new FabricaDeAgregacion("RectaSegmentada",true,false);
    crearRelacion(f,PC_Separable,PI_Separador,rol,new Punto(PC_Separable.getAncho(),10),
                  new Punto(0,10),5,6);

    f= new FabricaDeDependencia(true,false);
    crearRelacion(f,PI_Separador,PC_Separable,new Punto(0,30),new Punto(PC_Separable.getAncho(),30),6,5);

    f= new FabricaDeGeneralizacion(true,false);
    // The generalization joins the subclass's top centre to the client's bottom centre.
    crearRelacion(f,PC_Separado,PC_Separable,new Punto(PC_Separado.getAncho()/2,0),
                  new Punto(PC_Separable.getAncho()/2,PC_Separable.getAlto()),6,10);

    f= new FabricaDeRealizacion(true,false);
    crearRelacion(f,PC_Separador,PI_Separador,new Punto(PC_Separador.getAncho()/2,0),
                  new Punto(PI_Separador.getAncho()/2,PI_Separador.getAlto()),6,10);
   }

   protected void crearOpracionesSobrecargadas(){
    /**abstraer las operaciones del cliente en la interface*/
    OSobre= new Operacion[]{crearOperacion("+", getClave("realizar"),new String[][]{{getClave("separable"),PC_Separable.getTexto()}},"void",false,false)};
   }

   protected void despliegueDelPatron(Composite compo){
    // Each combo receives a lambda that rebuilds only that role; the final flag is false only for
    // the interface role.
    cargarRolComboComandos(compo,PC_Separable,()->{crearSeparable();},true);
    cargarRolComboComandos(compo,PC_Separado,()->{crearSeparado();},true);
    cargarRolComboComandos(compo,PI_Separador,()->{crearISeparador();},false);    
    cargarRolComboComandos(compo,PC_Separador,()->{crearCSeparador();},true);
   }
}
