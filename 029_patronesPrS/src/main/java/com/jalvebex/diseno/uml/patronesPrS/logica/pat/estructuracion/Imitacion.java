/*
 * Builds a two-class diagram in which an imitator class inherits from an existing class and reuses
 * its operation by calling it through super. construirClasificador creates whichever class is
 * missing, refreshes the buffer and stacks the two classes on a common center. The imitator's
 * generated main creates an instance and calls imitar. The notes and the generalization link are
 * added afterwards by construirNotas and construirRelaciones.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Imitacion extends Patron {
    //Una clase imitadora hereda de una clase existente 
    //y reutiliza su operación llamándola desde la suya.
    
    //NOTAS
    int O_OPERACION = 0;    
    /**
     * Both note indexes are 0 because each class owns a separate one-slot gloss array. crearGlosas
     * receives new int[]{...}.length, which is 1.
     */
    int O_IMITAR = 0;
    
    
    /*
    PACAS*/
    private Paca PC_Clase;    
    private Paca PC_Imitador;
    
    
   
    //CONSTRUCTOR
    public Imitacion(WizardDePatrones pWiz) {
        super(pWiz);
        PC_Clase = new Paca(getClave("ClaseExistente"));
        PC_Imitador = new Paca(getClave("Imitador"));
        pacas=new Paca[]{PC_Clase,PC_Imitador};       
    }

   
     
    //CLASIFICADOR
    @Override
    protected void construirClasificador() {
        //LIBRERIA
        adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
        //CLASIFICADORES 
        if(PC_Clase.esNulo()){
            crearClase();
        }
        if(PC_Imitador.esNulo()){
            crearImitador();
        }
        // The buffer is refreshed before aligning, so the alignment uses the sizes of both
        // classes, whether they were just created or already existed.
        actualizarEnBuffer();
        alinearGrafosAlMayorCentroEnX(
            new Paca[]{
                PC_Clase,
                PC_Imitador
            }, 
            ESPACIO_Y_DE_JERARQUIA
        );
    }
    private void crearClase(){
        crearClaseUbicandola(
            PC_Clase, 
            false,
            150,
            50
        );        
        PC_Clase.setImportaciones(
            PAQ_COMPUTACION,
            PAQ_EMOTICONS
        );
        PC_Clase.crearGlosas(new int[]{O_OPERACION}.length);
        codigo=new StringBuffer();
        // The gloss slot O_OPERACION is created on the line above, before anexarGlosandoOperacion
        // writes into it.
        codigo.append("\nSystem.out.println(HAPPY);\n");
        operacion= crearOperacion(
            "+",
            getClave("operacion"), 
            null,
            "void",
            false,false,
            codigo,""
        );
        anexarGlosandoOperacion(
            PC_Clase,
            operacion, 
            false, 
            codigo,
            getClave("operacion"), 
            O_OPERACION
        );          
    }        
    private void crearImitador(){
        // Only X is fixed here. The Y of -1 is resolved by the alignment in construirClasificador,
        // which places the imitator below the existing class.
        crearClaseUbicandola(
            PC_Imitador, 
            false,
            150,
            -1
        );    
        PC_Imitador.operaciones=new Operacion[2];
        codigo=new StringBuffer();
        codigo.append("\n");
        codigo.append(PC_Imitador.getTexto()+" "+getClave("imitador")+" = new "+PC_Imitador.getTexto()+"();\n");
        codigo.append(getClave("imitador")+"."+getClave("imitar")+"();\n");        
        codigo.append("\n");
        PC_Imitador.operaciones[0]=crearMain(PC_Imitador, codigo);
        PC_Imitador.crearGlosas(new int[]{O_IMITAR}.length);
        codigo=new StringBuffer();
        // The call through super needs the generalization drawn in construirRelaciones, or the
        // generated class would have no inherited operacion to call.
        codigo.append("super."+getClave("operacion")+"();");        
        PC_Imitador.operaciones[1]=              
            operacion= crearOperacion(
                "+",
                getClave("imitar"), 
                null,
                "void",
                false,false,
                codigo,""
            ); 
        anexarGlosandoOperacion(
            PC_Imitador,
            operacion, 
            false, 
            codigo,
            getClave("imitar"), 
            O_IMITAR
        );      
        
    }   
        
    //NOTAS    
    @Override
    protected void construirNotas() {  
        crearNota(PC_Clase,O_OPERACION);
        crearNota(PC_Imitador,O_IMITAR);
    }
    
        
    //RELACIONES    
    @Override
    protected void construirRelaciones() {
        //Relato de notas con operaciones
        crearEnlaceConNotaADerecha(
            PC_Clase,
            O_OPERACION
        );
        crearEnlaceConNotaADerecha(
            PC_Imitador,
            O_IMITAR
        );   
        
        //generlizacion
        FabricaDeARelacion f= new FabricaDeGeneralizacion(true,false);
        // The generalization runs from the top center of the imitator to the bottom center of the
        // existing class, matching the stacking done during alignment.
        crearRelacion(
            f,      
            PC_Imitador,
            PC_Clase,
            new Punto(PC_Imitador.getAncho()/2,0),
            new Punto(PC_Clase.getAncho()/2,PC_Clase.getAlto()),
            6,10
        );
    }  
    
    
    //CARGAR OPERACIONES SOBRECARGADAS
    @Override
    protected void crearOpracionesSobrecargadas() {
        //omitida para este patrón
    }


    //CARGAR OPERACIONES DEL FORMULARIO
    @Override
    protected void despliegueDelPatron(Composite compo) {
        // Each combo callback rebuilds only its own class. The alignment in construirClasificador
        // is not re-run here.
        cargarRolComboComandos(
            compo,
            PC_Clase,
            ()->{
                crearClase();
            },
            true
        );
        cargarRolComboComandos(
            compo,
            PC_Imitador,
            ()->{
                crearImitador();
            },
            true
        );
        
    }    
}
