/*
 * Builds a UML model of a delegation chain as three classes: an abstract base that holds a link of
 * its own type, and two concrete subclasses that override its three hook operations. Each
 * operation's Java body is assembled as text in the inherited `codigo` buffer and attached
 * together with a glosa slot. `construirClasificador` creates any role whose `Paca` is still null
 * and then lays the three out as a hierarchy. The creation methods index `OSobre`, so
 * `crearOpracionesSobrecargadas` must have filled it first. `construirNotas` and
 * `construirRelaciones` then attach notes and links using the same glosa indices.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Delegacion extends Patron
  {
   //****Operaciones locales
    int O_SE_REALIZA=0;
    /**
     * Indices 0..2 pick both the hook in `OSobre` and the glosa slot in each concrete class, so
     * they must stay below `OSobre.length`, which is 3.
     */
    int O_SE_DELEGA=1;
    int O_RESOLVER=2;
  
  //****Operaciones en Origen    
    int O_ES_DELEGABLE=0;
    /**
     * Indices 0..3 address the base class's four glosa slots. They reuse the values of the hook
     * indices, but each set is only ever used against a different class's glosas.
     */
    int O_DELEGAR=1;
    int O_REALIZAR_1=2;
    int O_REALIZAR_2=3;
    
    /**
     * The base role. Its `getTexto()` name becomes the type of `sgte` and of the `delegado`
     * constructor parameter in all three classes.
     */
    private  Paca PCA_Delegador=new Paca(getClave("Delegador"));
  
      //---Referencia--
       Atributo sgte;
 
     private Paca PC_DelegadorA=new Paca(getClave("DelegadorA"));
    private Paca PC_DelegadorB=new Paca(getClave("DelegadorB"));

    
    /**
     * `pacas` lists the three roles, base first.
     */
    public Delegacion(WizardDePatrones pWiz)
    {
        super(pWiz);
        pacas=new Paca[]{PCA_Delegador,PC_DelegadorA,PC_DelegadorB};
    }//fin del constructor
   
  
    protected void construirClasificador()
    {
        
        adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
        
        // Each role is created only while its `Paca` is null, so a role that already exists is
        // kept as it is.
        if(PCA_Delegador.esNulo())
         { crearDelegador();
         }
        
        if(PC_DelegadorA.esNulo())
         {
           crearDelegadorA();
         }
        
        if(PC_DelegadorB.esNulo())
        {
            crearDelegadorB();
         }
        actualizarEnBuffer();
        //------- Reacomodacion de los nodos segun jerarquias
         ESPACIO_Y_DE_JERARQUIA<<=1;
        // The shift just above doubled the vertical hierarchy spacing for this one layout, and the
        // shift below halves it again. For example, 40 becomes 80 here and is 40 again afterwards,
        // so the field leaves this method unchanged.
        organizarComoJerarquia(PCA_Delegador,new Paca[]{PC_DelegadorA,PC_DelegadorB});
         ESPACIO_Y_DE_JERARQUIA>>=1;
      
    }//fin de contruirClasificador
    
    /**
     * Concrete class A is placed at 150,200. Its generated constructor only forwards `delegado` to
     * the base constructor, which stores it in `sgte`.
     */
    private void crearDelegadorA()
    {
       crearClaseUbicandola(PC_DelegadorA,false,150,200);
       PC_DelegadorA.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);

        // Only the constructor is stored directly in `operaciones`; the three hooks are attached
        // through `anexarGlosandoOperacion` with their glosa slots.
        PC_DelegadorA.operaciones=new Operacion[1];
         //constructor
        codigo=new StringBuffer();
        codigo.append("super("+getClave("delegado")+");\n");
        PC_DelegadorA.operaciones[0]=crearOperacionParaLaClaseDada(PC_DelegadorA,"+"
                                                                 ,PC_DelegadorA.getTexto()
                                                                 ,new String[][]{{getClave("delegado"),PCA_Delegador.getTexto()}}
                                                                 ,"",false,false,codigo);
      
        //-----Glosas de la clase  A-----------
        PC_DelegadorA.crearGlosas(OSobre.length);
        
        // se realiza
         codigo=new StringBuffer();
         // A's `seRealiza` answers false and its `seDelega` answers true. As a result, A resolves
         // only when the caller forces it with `criterio2` true; otherwise it passes the request
         // on if it has a successor.
         codigo.append("\n"+"return false;\n");
        anexarGlosandoOperacion(PC_DelegadorA,OSobre[O_SE_REALIZA],false,codigo,getClave("seRealiza"),O_SE_REALIZA);
            
         //seDelega
         codigo=new StringBuffer();
         codigo.append("\n"+"return true;\n");
        anexarGlosandoOperacion(PC_DelegadorA,OSobre[O_SE_DELEGA],false,codigo,getClave("seDelega"),O_SE_DELEGA);
 
         //resolver
         codigo=new StringBuffer();
         // `HAPPY` and `WINK` are names from the imported emoticons package. The generated `main`
         // never reaches A's `resolver`, because A is the first link and is entered with
         // `criterio2` false.
         codigo.append("\n"+"print(HAPPY);\n");
        
        anexarGlosandoOperacion(PC_DelegadorA,OSobre[O_RESOLVER],false,codigo,getClave("resolver"),O_RESOLVER);
 
      
    }//fin de crearDelegadorA

    
    /**
     * Class B mirrors A: it has the same constructor and the same boolean answers, and only its
     * `resolver` body differs.
     */
    private void crearDelegadorB()
    {
       crearClaseUbicandola(PC_DelegadorB,false,-1,-1);
        PC_DelegadorB.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);

        PC_DelegadorB.operaciones=new Operacion[1];
        //constructor
        codigo=new StringBuffer();
        codigo.append("super("+getClave("delegado")+");\n");
        PC_DelegadorB.operaciones[0]=crearOperacionParaLaClaseDada(PC_DelegadorB,"+"
                                                                 ,PC_DelegadorB.getTexto()
                                                                 ,new String[][]{{getClave("delegado"),PCA_Delegador.getTexto()}}
                                                                 ,"",false,false,codigo);
       
        //-----Glosas de la clase  B-----------
        PC_DelegadorB.crearGlosas(OSobre.length);
        
       
            // se realiza
          codigo=new StringBuffer();
         codigo.append("return false;\n");
         anexarGlosandoOperacion(PC_DelegadorB,OSobre[O_SE_REALIZA],false,codigo,getClave("seRealiza"),O_SE_REALIZA);

                 //seDelega
       codigo=new StringBuffer();
        codigo.append("return true;\n");
        anexarGlosandoOperacion(PC_DelegadorB,OSobre[O_SE_DELEGA],false,codigo,getClave("seDelega"),O_SE_DELEGA);

                 //resolver
        codigo=new StringBuffer();
        codigo.append("\n"+"print(WINK);\n");
        anexarGlosandoOperacion(PC_DelegadorB,OSobre[O_RESOLVER],false,codigo,getClave("resolver"),O_RESOLVER);
    }//fin de crearDelegadorB

    
    private void crearDelegador()
    {
      // The base class is placed at 250,50, above the two subclasses. The protected `sgte`
      // attribute created next has the base class's own type; this is the chain link that
      // `construirRelaciones` draws as a self-association.
      crearClaseUbicandola(PCA_Delegador,true,250,50);

       // atributo
       sgte=crearAtributoParaLaClaseDada(PCA_Delegador
       ,new Punto(1,1), true,false
        ,"#",     getClave("sgte"),   PCA_Delegador.getTexto()
         );

        PCA_Delegador.operaciones=new Operacion[1];
       // main W y constructor-hasta la ultima clase
        codigo=new StringBuffer(); //-----------main---------
        codigo.append("\n");
        // The generated `main` chains A to B to null. Trace for "token": A's
        // `realizar(token,false)` finds `seRealiza` false and `criterio2` false. Since `sgte` is
        // B, A calls `delegar(token,true)`. B resolves because `criterio2` is true, printing
        // `WINK`. B's `sgte` is null, so the chain stops there.
        codigo.append(PCA_Delegador.getTexto()+" "+getClave("delegado")+" =  new "+ PC_DelegadorA.getTexto()+"( new "+PC_DelegadorB.getTexto()+"(null));\n");
        codigo.append(getClave("delegado")+"."+getClave("realizar")+"(\"token\");");
        codigo.append("\n");
        PCA_Delegador.operaciones[0]=crearMain(PCA_Delegador,codigo);
        
        //constructor
        codigo=new StringBuffer();
        // The stored `sgte` is exactly what `esDelegable` tests, so passing null makes that
        // instance the end of the chain.
        codigo.append("this."+getClave("sgte")+"="+getClave("delegado")+";\n");
        crearOperacionParaLaClaseDada(PCA_Delegador,"+"
                                                                 ,PCA_Delegador.getTexto()
                                                                 ,new String[][]{{getClave("delegado"),PCA_Delegador.getTexto()}}
                                                                 ,"",false,false,codigo);

     //---OPERACIONES SOBRE CARGADAS -(To be Overriden-----
        anexarOperacionAbstracta(PCA_Delegador,OSobre[O_SE_REALIZA]);
        // These three abstract hooks are the `OSobre` entries that A and B override.
        anexarOperacionAbstracta(PCA_Delegador,OSobre[O_SE_DELEGA]);
        anexarOperacionAbstracta(PCA_Delegador,OSobre[O_RESOLVER]);
 
     //--------------   Nuevas operaciones    --*
        int TOTAL_GLOSAS=4;
           //-----Glosas de la clase base-----------
       PCA_Delegador.crearGlosas(TOTAL_GLOSAS);
        
        // es Delegable
        codigo=new StringBuffer();
        // `TOTAL_GLOSAS` is 4 to match `O_ES_DELEGABLE` through `O_REALIZAR_2`. `esDelegable` is
        // true only while a successor exists.
        codigo.append("return "+getClave("sgte")+"!=null;");
          operacion=crearOperacionParaLaClaseDada(PCA_Delegador,"+"
                                                                 ,getClave("esDelegable")
                                                                 ,"boolean",false,false,codigo);
        glosarOperacion(PCA_Delegador,operacion,codigo,getClave("esDelegable"),O_ES_DELEGABLE);
  
         //Delegar
         codigo=new StringBuffer();
         // `delegar` forwards both criteria unchanged to the successor's two-argument `realizar`.
         codigo.append(getClave("sgte")+"."+getClave("realizar")+"("+getClave("criterio")+","+getClave("criterio2")+");");
         operacion=crearOperacionParaLaClaseDada(PCA_Delegador,"+"
                                                                 ,getClave("delegar")
                                                                 ,new String[][]{{getClave("criterio"),"Object"},{getClave("criterio2"),"boolean"}},"void",false,false,codigo);
 
        glosarOperacion(PCA_Delegador,operacion,codigo,getClave("delegar"),O_DELEGAR);
 
        // Realizar#1
         codigo=new StringBuffer();
         // The one-argument `realizar` is the entry point. It passes `criterio2` false, so the
         // first link resolves only if its own `seRealiza` accepts.
         codigo.append(getClave("realizar")+"("+getClave("criterio1")+",false);");
         operacion=crearOperacionParaLaClaseDada(PCA_Delegador,"+"
                                                                 ,getClave("realizar")
                                                                 ,new String[][]{{getClave("criterio1"),"Object"}},"void",false,false,codigo);
 
        glosarOperacion(PCA_Delegador,operacion,codigo,getClave("realizar"),O_REALIZAR_1);
 
         // Realizar#2
         codigo=new StringBuffer();
         // A link resolves when `seRealiza` accepts or `criterio2` forces it, and then passes on
         // only if it has a successor and `seDelega` agrees. If it does not resolve, it passes on
         // whenever a successor exists. Every pass-on sends true, so each later link always
         // resolves.
         codigo.append("if("+getClave("seRealiza")+"("+getClave("criterio")+")||"+getClave("criterio2")+"){\n");
         codigo.append("   "+getClave("resolver")+"();\n");
         codigo.append("   if("+getClave("esDelegable")+"()&&"+getClave("seDelega")+"("+getClave("criterio")+")){\n");
         codigo.append("      "+getClave("delegar")+"("+getClave("criterio")+",true);\n");
         codigo.append("   }\n");
         codigo.append("}else if("+getClave("esDelegable")+"()){\n");
         codigo.append("         "+getClave("delegar")+"("+getClave("criterio")+",true);\n");  // puede o no generar un llamao recursivo..depende
         codigo.append("}");
        
         // Both `realizar` overloads share one name and differ only in their parameter lists.
         // Their glosa slots are 2 and 3.
         operacion=crearOperacionParaLaClaseDada(PCA_Delegador,"+"
                                                                 ,getClave("realizar")
                                                                 ,new String[][]{{getClave("criterio"),"Object"},{getClave("criterio2"),"boolean"}},"void",false,false,codigo);
 
        glosarOperacion(PCA_Delegador,operacion,codigo,getClave("realizar"),O_REALIZAR_2);

        
        
    }//fin de crearDelegador
       

    /**
     * Each index here selects a glosa of the class it is paired with. The same class and index
     * pairs must be linked in `construirRelaciones`, where every note gets its link.
     */
    protected void construirNotas()
    {
      //En origen
        crearNota(PCA_Delegador,O_REALIZAR_1);
        crearNota(PCA_Delegador,O_REALIZAR_2);
        crearNota(PCA_Delegador,O_ES_DELEGABLE);
        crearNota(PCA_Delegador,O_DELEGAR);
      //En la clase contrete "A"
        crearNota(PC_DelegadorA,O_RESOLVER);
        crearNota(PC_DelegadorA,O_SE_DELEGA);
      //En la clase contrete "B"
        crearNota(PC_DelegadorB,O_RESOLVER);
        crearNota(PC_DelegadorB,O_SE_REALIZA);
      
    }//fin de contruirNotas

    protected void construirRelaciones()
    {
        //----------------Notas ---------------
       //-- en origen
        crearEnlaceConNotaAIzquierda(PCA_Delegador,O_REALIZAR_1);
        crearEnlaceConNotaADerecha(PCA_Delegador,O_REALIZAR_2);
        crearEnlaceConNotaAIzquierda(PCA_Delegador,O_ES_DELEGABLE);
        crearEnlaceConNotaADerecha(PCA_Delegador,O_DELEGAR);
          //--en la clase concreta A
    
        crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_DelegadorA,O_RESOLVER);
        crearEnlaceConNotaAIzquierda(PC_DelegadorA,O_SE_DELEGA);
           //--en la clase concreta B
        crearEnlaceConNota_AbajoADerecha_A_Derecha(PC_DelegadorB,O_RESOLVER);
        crearEnlaceConNotaADerecha(PC_DelegadorB,O_SE_REALIZA);
      

        //-------------- Relaciones de Abstracción ---------------   
     
          FabricaDeARelacion f=new FabricaDeGeneralizacion(true,false);      
          // A's generalization to the base runs from A's top center to the base's bottom center.
          // For a base 200 wide and 120 tall, that end is at (100,120).
          Arco arco=crearRelacion(f,PC_DelegadorA,PCA_Delegador
                                    ,new Punto(PC_DelegadorA.getAncho()/2,0)
                                    ,new Punto(PCA_Delegador.getAncho()/2,PCA_Delegador.getAlto())
                                    ,6,10);

          f=new FabricaDeGeneralizacion(true,false);
          // B's generalization is joined onto the arc returned for A, starting from B's top
          // center.
          unirRelaciones(arco,f,PC_DelegadorB,new Punto(PC_DelegadorB.getAncho()/2,0),6);
          
          //---------- Relacion de Asociacion-------------
          f=new FabricaDeAsociacionUnidireccional(true,false);
          // The self-association on the base is tied to `sgte`. It runs from 20 pixels left of the
          // top-right corner to 20 pixels below it; for width 200 that is (180,0) to (200,20).
          crearRelacion(f,PCA_Delegador,PCA_Delegador
                         ,sgte
                         ,new Punto(PCA_Delegador.getAncho()-20,0)
                         ,new Punto(PCA_Delegador.getAncho(),20),6,5);
    }//fin de construirRelaciones
    
    protected void crearOpracionesSobrecargadas()
    {
        // The order of these entries must match `O_SE_REALIZA`, `O_SE_DELEGA` and `O_RESOLVER`.
        // The two boolean hooks take `criterio` as an `Object`, and `resolver` takes no arguments.
        OSobre=new Operacion[]
        {crearOperacion("#",getClave("seRealiza"),new String[][]{{getClave("criterio"),"Object"}},"boolean",false,true)
       , crearOperacion("#",getClave("seDelega"),new String[][]{{getClave("criterio"),"Object"}},"boolean",false,true)
       , crearOperacion("#",getClave("resolver"),"void",false,true)
        };
       
    }//fin de crearOperacionesSobrecargadas 
    
   @Override
 protected void despliegueDelPatron(Composite compo) 
 {
       // Each role's command combo gets a callback that rebuilds that role through the same
       // creation method that `construirClasificador` uses.
       cargarRolComboComandos(compo,PCA_Delegador,()->crearDelegador(), true);
       cargarRolComboComandos(compo,PC_DelegadorA,()->crearDelegadorA(), true);
       cargarRolComboComandos(compo,PC_DelegadorB,()->crearDelegadorB(), true);
 }
  
    
}//fin de la clase Delegacion
