/*
 * Builds the diagram for a pattern in which a class runs a solution whenever a condition holds. It
 * has three interfaces (condition, subject, solution) and one elaborator class that realizes them
 * all and aggregates the condition and the solution. construirClasificador creates each missing
 * role in a fixed order, because later roles read the positions and texts of earlier ones. The
 * elaborator's generated code sets the condition and solution, then calls ejecutar. construirNotas
 * and construirRelaciones then attach notes and draw the connectors. crearOpracionesSobrecargadas
 * must fill OSobre before any create method indexes into it.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Elaboracion extends Patron {
    //La solución es crear una clase que cada que una 
    //condicion se cumple, ejecuta la solución.
   
    /*
    OPERACIONES SOBRECARGADAS:*/
    int O_SE_CUMPLE = 0;
    /**
     * The values 0 to 3 index OSobre in the order crearOpracionesSobrecargadas builds it.
     * O_EJEUCTAR (4) is only a gloss and note index for ejecutar and has no entry in OSobre.
     */
    int O_HAY_SOLUCION_INTERNA = 1;
    int O_HAY_SOLUCION_EXTERNA = 2;
    int O_CORRER_SOLUCION = 3;
    //NOTAS
    int O_EJEUCTAR = 4;
    
    
    /*
    PACAS*/
    private Paca PI_Condicion;
    /**
     * Stays null until crearElaborador runs. construirRelaciones passes it, and rolSolucion, as
     * the role of each aggregation.
     */
    Atributo rolCondicion;
    private Paca PI_Asunto;
    private Paca PC_Elaborador;
    private Paca PI_Solucion;
    Atributo rolSolucion;
    
    
    
    //CONSTRUCTOR
    public Elaboracion(WizardDePatrones pWiz) {        
        super(pWiz);
        PI_Condicion = new Paca(getClave("Condicion"));
        PI_Asunto = new Paca(getClave("Asunto"));
        PC_Elaborador = new Paca(getClave("Elaborador"));
        PI_Solucion = new Paca(getClave("Solucion"));        
        pacas=new Paca[]{PI_Condicion,PI_Asunto,PC_Elaborador,PI_Solucion};       
    }

    
    
     
    //CLASIFICADOR
    @Override
    protected void construirClasificador() {
        //LIBRERIA
        adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
        //CLASIFICADORES 
        if(PI_Condicion.esNulo()){
            // The order matters. crearAsunto places itself from the condition's position and
            // width. crearSolucion places itself from the subject and then copies the elaborator's
            // Y.
            crearCondicion();
        }
        if(PI_Asunto.esNulo()){
            crearAsunto();
        }
        if(PC_Elaborador.esNulo()){
            crearElaborador();
        }
        if(PI_Solucion.esNulo()){
            crearSolucion();
        }
    }
    private void crearCondicion(){
        crearInterfaceUbicandola(
            PI_Condicion, 
            50,
            50
        );        
        anexarOperacionAbstracta(PI_Condicion,OSobre[O_SE_CUMPLE]);
        actualizarEnBuffer();
    }
    private void crearAsunto(){
        // The subject sits to the right of the condition, with 150 extra units of gap. For
        // example, a condition at X 50 and 120 wide, with ESPACIO_X_DE_ASOCIACION 40, gives x = 50
        // + 120 + 40 + 150 = 360.
        int x=PI_Condicion.getPosX()+PI_Condicion.getAncho()+ESPACIO_X_DE_ASOCIACION+150;
        crearInterfaceUbicandola(
            PI_Asunto, 
            x,
            50
        );        
        anexarOperacionAbstracta(PI_Asunto,OSobre[O_HAY_SOLUCION_INTERNA]);  
        anexarOperacionAbstracta(PI_Asunto,OSobre[O_HAY_SOLUCION_EXTERNA]);  
        
    }
    private void crearElaborador(){
        crearClaseUbicandola(
            PC_Elaborador, 
            false,
            -1,
            -1
        ); 
        PC_Elaborador.setImportaciones(
            PAQ_COMPUTACION,
            PAQ_EMOTICONS
        );        
        
        // There are eight slots, filled in order: main, setCondicion, setSolucion, seCumple,
        // haySolucionInterna, haySolucionExterna, correrSolucion and ejecutar.
        PC_Elaborador.operaciones=new Operacion[8];
        codigo=new StringBuffer();
        codigo.append("\n");
        // The generated main joins lambdas for the condition and solution interfaces to a new
        // elaborator and calls ejecutar(null). It reads only the solution paca's text, which
        // exists from the constructor, so crearSolucion need not have run yet.
        codigo.append(PI_Condicion.getTexto()+" C = (Object)->{return true;};\n");
        codigo.append(PI_Solucion.getTexto()+" S = (Object)->{System.out.println(WINK);};\n");
        codigo.append(PC_Elaborador.getTexto()+" E = new "+PC_Elaborador.getTexto()+"();\n");
        codigo.append("E."+getClave("setCondicion")+"(C);\n");
        codigo.append("E."+getClave("setSolucion")+"(S);\n");
        codigo.append("E."+getClave("ejecutar")+"(null);\n");
        codigo.append("\n");
        PC_Elaborador.operaciones[0]=crearMain(PC_Elaborador, codigo);
         
        //CrearSetCondicion
        codigo=new StringBuffer();
        codigo.append("this."+getClave("condicion")+" = "+getClave("condicion")+";\n");        
        PC_Elaborador.operaciones[1]=crearOperacionParaLaClaseDada(
            PC_Elaborador,"+",
            getClave("setCondicion"), 
            new String[][]{{getClave("condicion"),PI_Condicion.getTexto()}},
            "void",
            false,
            false,
            codigo
        );            
        //CrearSetSolucion
        codigo=new StringBuffer();
        codigo.append("this."+getClave("solucion")+" = "+getClave("solucion")+";\n");        
        PC_Elaborador.operaciones[2]=crearOperacionParaLaClaseDada(
            PC_Elaborador,"+",
            getClave("setSolucion"), 
            new String[][]{{getClave("solucion"),PI_Solucion.getTexto()}},
            "void",
            false,
            false,
            codigo
        );      
        
        // OSobre holds 4 operations, so 5 glosses are created. That covers the largest index used
        // here, O_EJEUCTAR = 4.
        PC_Elaborador.crearGlosas(OSobre.length+1);
        //CrearSeCumple
        codigo=new StringBuffer();
        codigo.append("return true;");
        PC_Elaborador.operaciones[3]=crearOperacionParaLaClaseDada(
            PC_Elaborador,"+",
            getClave("seCumple"), 
            new String[][]{
                {getClave("criterio"),"Object"}
            },
            "boolean",false,false,
            codigo
        );
        //CrearHaySolucionInterna
        codigo=new StringBuffer();
        // The internal solution applies when the elaborator itself implements both the condition
        // and the solution interfaces.
        codigo.append("return this instanceof "+PI_Condicion.getTexto()+" &&\n");
        codigo.append("       this instanceof "+PI_Solucion.getTexto()+";");
        PC_Elaborador.operaciones[4]=anexarGlosandoOperacion(
            PC_Elaborador,
            OSobre[O_HAY_SOLUCION_INTERNA], 
            false, 
            codigo,getClave("haySolucionInterna"), O_HAY_SOLUCION_INTERNA
        );
        //CrearHaySolucionExterna
        codigo=new StringBuffer();
        // The external solution applies only when both injected fields are non-null.
        codigo.append("return "+getClave("condicion")+" !=null && "+getClave("solucion")+" !=null;");
        PC_Elaborador.operaciones[5]=anexarGlosandoOperacion(
            PC_Elaborador,            
            OSobre[O_HAY_SOLUCION_EXTERNA], 
            false, 
            codigo,getClave("haySolucionExterna"), O_HAY_SOLUCION_EXTERNA
        );        
        
        //CrearCorrerSolucion
        codigo=new StringBuffer();
        // Only the text stored under the anotacion_solucion key becomes the body of
        // correrSolucion.
        codigo.append(getClave("anotacion_solucion")+"\n");                
        PC_Elaborador.operaciones[6]=crearOperacionParaLaClaseDada(
            PC_Elaborador,"+",
            getClave("correrSolucion"), 
            new String[][]{
                {getClave("criterio"),"Object"}
            },
            "void",false,false,
            codigo
        );                
        //CrearEjecutar
        codigo=new StringBuffer();
        //Nota:
        //si existe solucion y se cumple la condicion, 
        //entonces, dispara la solución.
        codigo.append("if("+getClave("haySolucionExterna")+"()){"+"\n");
        // ejecutar tries the external solution first, then the class's own implementations, and
        // otherwise emits the anotacion_sin_solucion text. It passes criterio through to seCumple
        // and correrSolucion.
        codigo.append("  if("+getClave("condicion")+"."+getClave("seCumple")+"("+getClave("criterio")+")){"+"\n");
        codigo.append("     "+getClave("solucion")+"."+getClave("correrSolucion")+"("+getClave("criterio")+");"+"\n");
        codigo.append("  }"+"\n");
        codigo.append("}else if("+getClave("haySolucionInterna")+"()){"+"\n");        
        codigo.append("         if("+getClave("seCumple")+"("+getClave("criterio")+")){"+"\n");
        codigo.append("           "+getClave("correrSolucion")+"("+getClave("criterio")+");"+"\n");
        codigo.append("         }"+"\n");
        codigo.append("}else{"+"\n");
        codigo.append("      "+getClave("anotacion_sin_solucion")+"\n");
        codigo.append("}");                
        // The result is stored both in slot 7 and in the inherited operacion field, which the
        // following gloss call reuses with O_EJEUCTAR.
        PC_Elaborador.operaciones[7]=              
            operacion= crearOperacion("+",
                getClave("ejecutar"), 
                new String[][]{{getClave("criterio"),"Object"}},
                "void",false,false,codigo,""
            );
        anexarGlosandoOperacion(
            PC_Elaborador,
            operacion, 
            false, 
            codigo,getClave("ejecutar"), O_EJEUCTAR
        ); 
        // The attribute types come from the interface texts, which tie the fields named condicion
        // and solucion to the roles that the aggregations in construirRelaciones draw.
        rolCondicion= crearAtributoParaLaClaseDada(
            PC_Elaborador, 
            new Punto(1,1), 
            true, false, "-",
            getClave("condicion"), 
            PI_Condicion.getTexto()
        );
        rolSolucion= crearAtributoParaLaClaseDada(
            PC_Elaborador, 
            new Punto(1,1), 
            true, false, "-",
            getClave("solucion"), 
            PI_Solucion.getTexto()
        );
        actualizarEnBuffer();
        // The elaborator is created with position -1,-1. It is then aligned with the subject on
        // the larger center X, separated vertically by ESPACIO_Y_DE_JERARQUIA.
        alinearGrafosAlMayorCentroEnX(
            new Paca[]{
                PI_Asunto,PC_Elaborador
            }, ESPACIO_Y_DE_JERARQUIA
        );
        
        
    }    
    private void crearSolucion(){
        crearInterfaceUbicandola(
            PI_Solucion, 
            PI_Asunto.getPosX()+PI_Asunto.getAncho()+ESPACIO_X_DE_ASOCIACION+150,
            50
        );       
        anexarOperacionAbstracta(
            PI_Solucion,
            OSobre[O_CORRER_SOLUCION]
        );      
        // The condition and solution are moved to the elaborator's Y, so crearSolucion needs
        // PC_Elaborador already positioned. The same holds when it is re-run from the form.
        PI_Condicion.setPosY(PC_Elaborador.getPosY());
        PI_Solucion.setPosY(PC_Elaborador.getPosY());
        actualizarEnBuffer();
    }
    
    //NOTAS    
    @Override
    protected void construirNotas() {  
        // These are the three glossed operations whose note indexes fall within the five glosses
        // created in crearElaborador.
        crearNota(PC_Elaborador,O_HAY_SOLUCION_INTERNA);
        crearNota(PC_Elaborador,O_HAY_SOLUCION_EXTERNA);
        crearNota(PC_Elaborador,O_EJEUCTAR);
    }
        
    //RELACIONES    
    @Override
    protected void construirRelaciones() {
        //Relato de relaciones con notas:
        crearEnlaceConNota_AbajoAIzquierda_A_Izquierda(
            PC_Elaborador,
            O_HAY_SOLUCION_EXTERNA
        );        
        crearEnlaceConNotaAIzquierda(
            PC_Elaborador,
            O_HAY_SOLUCION_INTERNA
        );        
        //Relato de Notas con operaciones
        crearEnlaceConNotaADerecha(
            PC_Elaborador,
            O_EJEUCTAR
        );
        
        //interfaces
        FabricaDeARelacion f= new FabricaDeRealizacion("RectaSimple",true,false);
        // The condition sits left of the elaborator, so the link runs from the elaborator's left
        // edge to the condition's right edge at Y offset 20. The aggregation below uses offset 50
        // so the two lines do not overlap.
        crearRelacion(
            f,            
            PC_Elaborador,
            PI_Condicion,
            new Punto(0,20),
            new Punto(PI_Condicion.getAncho(),20),
            6,5
        );
        f=new FabricaDeAgregacion("RectaSimple",true,false);
        crearRelacion(
            f,
            PC_Elaborador,
            PI_Condicion,
            rolCondicion,
            new Punto(0,50),
            new Punto(PI_Condicion.getAncho(),50),
            6,5
        );
        f= new FabricaDeRealizacion("RectaSimple",true,false);
        // The subject lies above, so this realization joins the top center of the elaborator to
        // the bottom center of the subject.
        crearRelacion(
            f,            
            PC_Elaborador,
            PI_Asunto,
            new Punto(PC_Elaborador.getAncho()/2,0),
            new Punto(PI_Asunto.getAncho()/2,PI_Asunto.getAlto()),
            6,10
        );
        f= new FabricaDeRealizacion("RectaSimple",true,false);
        // The solution lies to the right, so both links leave the elaborator's right edge and
        // reach the solution's left edge, at Y offsets 20 and 50.
        crearRelacion(
            f,            
            PC_Elaborador,
            PI_Solucion,
            new Punto(PC_Elaborador.getAncho(),20),
            new Punto(0,20),
            5,6
        );        
        f= new FabricaDeAgregacion("RectaSimple",true,false);
        crearRelacion(
            f,            
            PC_Elaborador,
            PI_Solucion,
            rolSolucion,
            new Punto(PC_Elaborador.getAncho(),50),
            new Punto(0,50),
            5,6
        );
    }  

    
    //CARGAR OPERACIONES SOBRECARGADAS
    @Override
    protected void crearOpracionesSobrecargadas() {
        // The order here must match O_SE_CUMPLE through O_CORRER_SOLUCION, since every lookup
        // indexes this array by those constants.
        OSobre=new Operacion[]{
            crearOperacion(
                "+",
                getClave("seCumple"), 
                new String[][]{
                    {getClave("criterio"),"Object"}
                },
                "boolean",false,false
            ),
            crearOperacion(
                "+",
                getClave("haySolucionInterna"), 
                "boolean",false,false
            ),
            crearOperacion(
                "+",
                getClave("haySolucionExterna"), 
                "boolean",false,false
            ),
            crearOperacion(
                "+",
                getClave("correrSolucion"), 
                new String[][]{
                    {getClave("criterio"),"Object"}
                },
                "void",false,false
            ),
        };
    }


    //CARGAR OPERACIONES DEL FORMULARIO
    @Override
    protected void despliegueDelPatron(Composite compo) {
        // Each role gets a combo whose callback re-runs only that role's creation method. The
        // elaborator is the only one of the four passed true.
        cargarRolComboComandos(
            compo,
            PI_Condicion,
            ()->{
                crearCondicion();
            },
            false
        );
        cargarRolComboComandos(
            compo,
            PI_Asunto,
            ()->{
                crearAsunto();
            },
            false
        );        
        cargarRolComboComandos(
            compo,
            PI_Solucion,
            ()->{
                crearSolucion();
            },
            false
        );
        cargarRolComboComandos(
            compo,
            PC_Elaborador,
            ()->{
                crearElaborador();
            },
            true
        );        
    }
    
}
