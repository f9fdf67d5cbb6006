/*
 * Builds a four-role UML pattern in which a client class Utilidad delegates its servicio operation
 * to a Utilizable interface held in a field, with a subclass Interesado and a concrete Utilitario.
 * construirClasificador creates only the roles whose Paca is empty and then lays out the client
 * and interface hierarchies; notes and links are added afterwards. The dependency is set through a
 * generated setter rather than a constructor. servicio falls back to a lambda when none was set,
 * which works because the interface declares a single operation.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

/**
Maneja procesos (utiliza un servicio concreto para anexarlo en una operacion) asociation
para poder utilizar opciones de otras clases, implementado en la jerarquia de una
clase cliente (especializando) de una explicita clase servicio.*/

public class Utilizacion extends Patron {
   
   /**Operaciones de las clases del patron*/
   int O_OPERACION=0;
   /**
    * Both are 0 because each indexes its own one-element array: O_SERVICIO the client's glosa,
    * O_OPERACION OSobre and Utilitario's glosa.
    */
   int O_SERVICIO=0;
   
   /**Clases del Patron*/
   private Paca PC_Utilidad= new Paca(getClave("Utilidad"));//EL_CLIENTE
   /**
    * Assigned in crearUtilidad and reused as the aggregation label in construirRelaciones.
    */
   Atributo rol;/**= utilizable: variable para la utilizacion de la operacion servicio*/
   private Paca PC_Interesado= new Paca(getClave("Interesado"));/**=ESPECIAL CLIENTE*/
   private Paca PI_Utilizable= new Paca(getClave("Utilizable"));
   private Paca PC_Utilitario= new Paca(getClave("Utilitario"));//@Override operacion() servicio

   public Utilizacion(WizardDePatrones pWiz){
    super(pWiz);
    pacas= new Paca[]{PC_Utilidad,PC_Interesado,PI_Utilizable,PC_Utilitario};
   }

   protected void construirClasificador(){
	/**Librerias del patron*/
    adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);

    // The client must exist before the interface, whose x is derived from PC_Utilidad's position
    // and width.
    if(PC_Utilidad.esNulo())
	   crearUtilidad();
    if(PC_Interesado.esNulo())
	    crearInteresado();
    if(PI_Utilizable.esNulo())
	    crearUtilizable();
    if(PC_Utilitario.esNulo()) 
	    crearUtilitario();
    actualizarEnBuffer();
    
    //establecer su ubicacion con una jerarquia con respecto a su aliados  
    organizarComoJerarquia(PC_Utilidad,new Paca[]{PC_Interesado});
    organizarComoJerarquia(PI_Utilizable,new Paca[]{PC_Utilitario});
   }

   private void crearUtilidad(){
    crearClaseUbicandola(PC_Utilidad,false,50,50);

	   //crear atributo rol
    //estructurar la clase cliente(utilidad)
	   rol= crearAtributoParaLaClaseDada(PC_Utilidad,new Punto(1,1),true,false,"-",getClave("utilizable"),PI_Utilizable.getTexto());

    // Generated setter: a void method taking the interface type and storing it in the field.
    codigo= new StringBuffer();
    codigo.append("this."+getClave("utilizable")+"="+getClave("utilizable")+";");
    crearOperacionParaLaClaseDada(PC_Utilidad,"+",getClave("setUtilizable"),new String[][]{{getClave("utilizable"),PI_Utilizable.getTexto()}},"void",false,false,codigo);

    codigo= new StringBuffer();
    codigo.append("return "+getClave("utilizable")+";");
    // The getter has no parameter list and returns the interface type.
    crearOperacionParaLaClaseDada(PC_Utilidad,"+",getClave("getUtilizable"),PI_Utilizable.getTexto(),false,false,codigo);

    //definir atributos para las glosas
    PC_Utilidad.crearGlosas(new int[]{O_SERVICIO}.length);

    // The fallback lambda in servicio uses print and HAPPY, which these imports supply to the
    // generated class.
    PC_Utilidad.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);

	   // When the field is null, servicio assigns a lambda before calling operacion. In Java this
	   // compiles only while the interface has exactly one abstract method, and
	   // crearOpracionesSobrecargadas declares one.
	   codigo= new StringBuffer();
    codigo.append("if("+getClave("utilizable")+"==null){\n");
        codigo.append("   "+getClave("utilizable")+"=()->{print(HAPPY);};\n");
    codigo.append("}\n");
    /*servicio invoca la accion operacion del utilizable*/
    codigo.append(getClave("utilizable")+"."+getClave("operacion")+"();");
	   operacion= crearOperacion("+",getClave("servicio"),null,"void",false,false,codigo,"");
    anexarGlosandoOperacion(PC_Utilidad,operacion,false,codigo,getClave("servicio"),O_SERVICIO);
   }   

   private void crearInteresado(){
    crearClaseUbicandola(PC_Interesado,false,50,50);

    //Modificar la clase main para que invoque las operaciones del interesado
	   PC_Interesado.operaciones= new Operacion[1];
    codigo= new StringBuffer();
    	   codigo.append("\n");
     	   // Generated main calls operacion directly on a Utilitario typed as the interface. It
     	   // then builds an Interesado without calling the setter, so the inherited servicio takes
     	   // the null branch and runs the fallback lambda.
     	   codigo.append(PI_Utilizable.getTexto()+" "+"util"+" =  new "+PC_Utilitario.getTexto()+"();\n");
     	   codigo.append("util."+getClave("operacion")+"();\n");
        codigo.append(PC_Interesado.getTexto()+" "+getClave("interesado")+" =  new "+PC_Interesado.getTexto()+"();\n");
    	   codigo.append(getClave("interesado")+"."+getClave("servicio")+"();");
           codigo.append("\n");
	   PC_Interesado.operaciones[0]= crearMain(PC_Interesado,codigo);    

    actualizarEnBuffer();
   }

   private void crearUtilizable(){
    // For example, x 50 and width 120 give 50 + 120 + 250 = 420.
    int x= PC_Utilidad.getPosX()+PC_Utilidad.getAncho()+250;
	   crearInterfaceUbicandola(PI_Utilizable,x,50);

    //anexar la operacion sobrecargada operacion
    anexarOperacionAbstracta(PI_Utilizable,OSobre[O_OPERACION]);
   }

   private void crearUtilitario(){
	   crearClaseUbicandola(PC_Utilitario,false,-1,-1);

    PC_Utilitario.crearGlosas(OSobre.length);

    codigo= new StringBuffer();
    // The body holds only a comment carrying the nota_resolver text.
    codigo.append("/*"+getClave("nota_resolver")+"*/");
    anexarGlosandoOperacion(PC_Utilitario,OSobre[O_OPERACION],false,codigo,getClave("operacion"),O_OPERACION);
   }

   protected void construirNotas(){
    crearNota(PC_Utilidad, O_SERVICIO);
    crearNota(PC_Utilitario, O_OPERACION);
   }

   protected void construirRelaciones(){
    crearEnlaceConNotaADerecha(PC_Utilidad, O_SERVICIO);
    crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Utilitario, O_OPERACION);

    FabricaDeARelacion f= new FabricaDeAgregacion("RectaSegmentada",true,false);
    // The cast relies on the segmented-line implementer requested from the factory above. Its
    // calculations are then reinitialised from the link's start and end points.
    Arco arco= crearRelacion(f,PC_Utilidad,PI_Utilizable,rol,new Punto(PC_Utilidad.getAncho(),30),
                  new Punto(0,30),5,6);
    ((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();

    f= new FabricaDeGeneralizacion(true,false);
    // Subclass top centre to client bottom centre; the realization below uses the same geometry
    // for Utilitario and the interface.
    arco= crearRelacion(f,PC_Interesado,PC_Utilidad,new Punto(PC_Interesado.getAncho()/2,0),
                  new Punto(PC_Utilidad.getAncho()/2,PC_Utilidad.getAlto()),6,10);

    f= new FabricaDeRealizacion(true,false);
    arco= crearRelacion(f,PC_Utilitario,PI_Utilizable,new Punto(PC_Utilitario.getAncho()/2,0),
                  new Punto(PI_Utilizable.getAncho()/2,PI_Utilizable.getAlto()),6,10);
   }

   protected void crearOpracionesSobrecargadas(){
    /**abstraer las operaciones del cliente en la interface*/
    OSobre= new Operacion[]{crearOperacion("+", getClave("operacion"),"void",false,false)};
   }

   protected void despliegueDelPatron(Composite compo){
    // Each combo rebuilds only its role; the flag is false only for the interface.
    cargarRolComboComandos(compo,PC_Utilidad,()->{crearUtilidad();},true);
    cargarRolComboComandos(compo,PC_Interesado,()->{crearInteresado();},true);
    cargarRolComboComandos(compo,PI_Utilizable,()->{crearUtilizable();},false);    
    cargarRolComboComandos(compo,PC_Utilitario,()->{crearUtilitario();},true);
   }
}
