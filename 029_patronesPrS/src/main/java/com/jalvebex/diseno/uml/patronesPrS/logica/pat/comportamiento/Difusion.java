/*
 * Builds a diagram for a broadcast pattern and generates the Java code for its operations. A
 * subscriber class realizes two interfaces: a broadcaster interface with the difundir operation
 * and a collector interface with the recolectar operation. The subscriber keeps a shared list of
 * subscribers and has two subclasses. The constructor registers five role holders.
 * construirClasificador creates any role that is still empty, in an order where each element is
 * placed relative to ones made earlier. Notes and relations are then attached to those elements,
 * and despliegueDelPatron binds each role to its creator so that role can be rebuilt on its own.
 * Every creator reads OSobre by index, so crearOpracionesSobrecargadas must fill it before them.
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
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Difusion extends Patron{   
    
    /**
     * Indexes into OSobre, also used as note and glosa slots in crearNota and
     * anexarGlosandoOperacion, so they must match the order of the array built in
     * crearOpracionesSobrecargadas.
     */
    int O_DIFUNDIR=0;//posicion de las operaciones
    int O_RECOLECTAR=1;//posicion de las operaciones
    
    /**
     * Each role holder is named through getClave, and construirClasificador only builds a holder
     * whose esNulo reports it as empty.
     */
    private Paca PI_Difusor=new Paca(getClave("Difusor"));
    private Paca PI_Recolector=new Paca(getClave("Recolector"));
    
    private Paca PC_Abonado=new Paca(getClave("Abonado"));
	/**
	 * Assigned in crearAbonado and later passed to the self-association in construirRelaciones, so
	 * that relation depends on crearAbonado having run.
	 */
	Atributo abonados;//atributo especial usado posteriormente
    private Paca PC_AbonadoA=new Paca(getClave("AbonadoA"));
    private Paca PC_AbonadoB=new Paca(getClave("AbonadoB"));
        
    public Difusion(WizardDePatrones pWiz){
        super(pWiz);        
		//guardar los paquetes creados en el patron
        pacas=new Paca[]{PI_Difusor,PI_Recolector,
                            PC_Abonado,PC_AbonadoA,PC_AbonadoB};        
    }    

    @Override
    protected void construirClasificador() {
        adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
        // Order matters: crearAbonado takes its x from the broadcaster's position and width,
        // crearAbonadoB aligns all three subscriber classes, and the collector is placed right of
        // the subscriber, so it goes last.
        if(PI_Difusor.esNulo()) crearIDifusor();
        if(PC_Abonado.esNulo()) crearAbonado();
        if(PC_AbonadoA.esNulo()) crearAbonadoA();
        if(PC_AbonadoB.esNulo()) crearAbonadoB();
        if(PI_Recolector.esNulo()) crearIRecolector();
    }    
    
    private void crearIDifusor() {
        super.crearInterfaceUbicandola(PI_Difusor,50,50);
        super.anexarOperacionAbstracta(PI_Difusor,OSobre[O_DIFUNDIR]);
    }  
    private void crearAbonado() {
        // The x is the broadcaster's right edge plus spacing plus 100; e.g. x 50 and width 120
        // give 270 plus ESPACIO_X_DE_ASOCIACION.
        super.crearClaseUbicandola(PC_Abonado,false,
				PI_Difusor.getPosX()+PI_Difusor.getAncho()+ESPACIO_X_DE_ASOCIACION+100,50);    
        PC_Abonado.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		//atributos
		abonados = crearAtributoParaLaClaseDada(
			PC_Abonado,new Punto(1,1),true,false,
				"#",getClave("abonados"),"List<"+PC_Abonado.getTexto()+">");
        //metodos (adicionales a los anexados por las operaciones sobrecargadas)
        PC_Abonado.operaciones=new Operacion[1];
            //main
            codigo=new StringBuffer();        
            // The generated main builds subscriber B from A, so both share A's list; each then
            // broadcasts and collects, reaching only the other one.
            codigo.append(PC_Abonado.getTexto()+" "+getClave("abonado")+"A = new "+PC_AbonadoA.getTexto()+"();\n");
            codigo.append(PC_Abonado.getTexto()+" "+getClave("abonado")+"B = new "+PC_AbonadoB.getTexto()+"("+getClave("abonado")+"A);\n");
            codigo.append(getClave("abonado")+"A."+getClave("difundir")+"();\n");
            codigo.append(getClave("abonado")+"A."+getClave("recolectar")+"();\n");
            codigo.append(getClave("abonado")+"B."+getClave("difundir")+"();\n");
            codigo.append(getClave("abonado")+"B."+getClave("recolectar")+"();\n");
            PC_Abonado.operaciones[0]=crearMain(PC_Abonado, codigo);
            PC_Abonado.setImportacion("java.util.List");
            PC_Abonado.setImportacion("java.util.ArrayList");		
                        //crear glosas
                        PC_Abonado.crearGlosas(OSobre.length);

            //constructor
            codigo=new StringBuffer();        
            // Default constructor starts a fresh list containing only itself, so the first
            // subscriber acts as the group's origin.
            codigo.append(getClave("abonados")+"= new ArrayList();\n");
            codigo.append(getClave("abonados")+".add(this);\n");
            crearOperacionParaLaClaseDada(PC_Abonado,"+",PC_Abonado.getTexto(),"",false,false,codigo);
			//constructor de usuario
			codigo=new StringBuffer();        
            // Director constructor reuses the director's list instead of making one, so every
            // subscriber built from a shared origin joins a single group.
            codigo.append(getClave("abonados")+"="+getClave("director")+"."+getClave("abonados")+";\n");
            codigo.append(getClave("abonados")+".add(this);\n");
            crearOperacionParaLaClaseDada(PC_Abonado,"+",PC_Abonado.getTexto(),
				new String[][]{{getClave("director"),PC_Abonado.getTexto()}},"",false,false,codigo);
			//incluir abonado
			codigo=new StringBuffer();               
			codigo.append(getClave("abonados")+".add("+getClave("abonado")+");\n");        
			crearOperacionParaLaClaseDada(
				PC_Abonado,"+",getClave("incluir"),
				new String[][]{{getClave("abonado"),PC_Abonado.getTexto()}},"void",
				false,false,codigo);			
			//sacar abonado
			codigo=new StringBuffer();               
			codigo.append(getClave("abonados")+".remove("+getClave("abonado")+");\n");        
			crearOperacionParaLaClaseDada(
				PC_Abonado,"+",getClave("sacar"),
				new String[][]{{getClave("abonado"),PC_Abonado.getTexto()}},"void",
				false,false,codigo);			
            //recibir
			codigo=new StringBuffer();
			codigo.append("\nprint(HAPPY);\n");                            
            crearOperacionParaLaClaseDada(PC_Abonado,
                "#",getClave("recibir"),new String[][]{{getClave("abonado"),"Object"}},"void",false,false,codigo);
            
            //difundir(): implementacion de una operacion sobrecargada       
			codigo=new StringBuffer();        
            // Generated loop skips the caller itself; with a list of A and B, A.difundir calls
            // only B.recibir(A).
            codigo.append("for("+PC_Abonado.getTexto()+" "+getClave("abonado")+"_i:"+getClave("abonados")+"){\n");
            codigo.append("   if("+getClave("abonado")+"_i!=this){\n");
            codigo.append("      "+getClave("abonado")+"_i."+getClave("recibir")+"(this);\n");
            codigo.append("   }\n");
            codigo.append("}");
            anexarGlosandoOperacion(PC_Abonado,OSobre[O_DIFUNDIR],false,codigo,
                                        getClave("difundir"),O_DIFUNDIR);   
			//entregar
			codigo=new StringBuffer();
			// Stub body, so the generated recolectar loop calls entregar on each peer and discards
			// the null it gets back.
			codigo.append("return null;");                            
			crearOperacionParaLaClaseDada(PC_Abonado,
				"#",getClave("entregar"),"Object",false,false,codigo);
            
            //recolectar(): implementacion de una operacion sobrecargada       
			codigo=new StringBuffer();        
            // Same self-skipping loop as difundir, but it asks each peer to deliver instead of to
            // receive.
            codigo.append("for("+PC_Abonado.getTexto()+" "+getClave("abonado")+"_i:"+getClave("abonados")+"){\n");
            codigo.append("   if("+getClave("abonado")+"_i!=this){\n");
            codigo.append("      "+getClave("abonado")+"_i."+getClave("entregar")+"();\n");
            codigo.append("   }\n");
            codigo.append("}");
            anexarGlosandoOperacion(PC_Abonado,OSobre[O_RECOLECTAR],false,codigo,
                                        getClave("recolectar"),O_RECOLECTAR);   
    }
    
    private void crearAbonadoA(){
        // Placed at -1,-1 because its real position is set later by the alignment and hierarchy
        // layout in crearAbonadoB.
        super.crearClaseUbicandola(PC_AbonadoA,false,-1,-1);
        PC_AbonadoA.operaciones=new Operacion[1];
            //constructor de usuario
			codigo=new StringBuffer();        
            codigo.append("super();\n");
            // Slot 0 keeps the no-argument constructor, which delegates to the parent's default
            // constructor and so starts a new list.
            PC_AbonadoA.operaciones[0]=crearOperacionParaLaClaseDada(PC_AbonadoA,
				"+",PC_AbonadoA.getTexto(),"",false,false,codigo);
			//constructor
			codigo=new StringBuffer();        
            // Forwards the given subscriber to the parent's director constructor, joining that
            // subscriber's list.
            codigo.append("super("+getClave("abonado")+");\n");
            crearOperacionParaLaClaseDada(PC_AbonadoA,
				"+",PC_AbonadoA.getTexto(),
				new String[][]{{getClave("abonado"),PC_Abonado.getTexto()}},
				"",false,false,codigo);            
    }
    
    private void crearAbonadoB(){
        super.crearClaseUbicandola(PC_AbonadoB,false,-1,-1);
        PC_AbonadoB.operaciones=new Operacion[1];
            //constructor de usuario
			codigo=new StringBuffer();        
            codigo.append("super();\n");
            PC_AbonadoB.operaciones[0]=crearOperacionParaLaClaseDada(PC_AbonadoB,
				"+",PC_AbonadoB.getTexto(),"",false,false,codigo);
			//constructor
			codigo=new StringBuffer();        
            codigo.append("super("+getClave("abonado")+");\n");
            crearOperacionParaLaClaseDada(PC_AbonadoB,
				"+",PC_AbonadoB.getTexto(),
				new String[][]{{getClave("abonado"),PC_Abonado.getTexto()}},
				"",false,false,codigo);            
		
		// Sizes must be current before aligning, and the layout needs the subscriber and subclass
		// A already created, which is why it sits at the end of crearAbonadoB.
		actualizarEnBuffer();//para refrescar el tamaño de los rectangulos
        // The three subscriber classes are aligned to the largest y and then arranged as a
        // hierarchy under PC_Abonado.
        alinearGrafosAlMayorY(new Paca[]{PC_Abonado,PC_AbonadoA,PC_AbonadoB});
        organizarComoJerarquia(PC_Abonado,new Paca[]{PC_AbonadoA,PC_AbonadoB});
    }    
    
    private void crearIRecolector() {
        super.crearInterfaceUbicandola(PI_Recolector,
					PC_Abonado.getPosX()+PC_Abonado.getAncho()+ESPACIO_X_DE_ASOCIACION+100,50);    
        super.anexarOperacionAbstracta(PI_Recolector,OSobre[O_RECOLECTAR]);
    }     

    @Override
    protected void construirNotas() {
        // Notes use the same indexes as the overloaded operations, one for each generated body.
        crearNota(PC_Abonado,O_DIFUNDIR);    
        crearNota(PC_Abonado,O_RECOLECTAR);    
    }

    @Override
    protected void construirRelaciones() {
        // The broadcast note is linked on the left and the collect note on the right, matching the
        // sides where the two interfaces are placed.
        crearEnlaceConNotaAIzquierda(PC_Abonado,O_DIFUNDIR);
        crearEnlaceConNotaADerecha(PC_Abonado,O_RECOLECTAR);    
        
        //relaciones anexadas sobre paquetes
        FabricaDeARelacion f=new FabricaDeRealizacion(true,false);
        // Anchors run from the subscriber's left edge at y 20 to the broadcaster's right edge at y
        // 20, since the broadcaster lies to the left.
        crearRelacion(f,PC_Abonado,PI_Difusor,
                new Punto(0,20),new Punto(PI_Difusor.getAncho(),20),
                        6,5);
        
        f=new FabricaDeRealizacion(true,false);
        // Mirror of the previous realization: the subscriber's right edge joins the collector's
        // left edge, which lies to the right.
        crearRelacion(f,PC_Abonado,PI_Recolector,
                new Punto(PC_Abonado.getAncho(),20),new Punto(0,20),
                        5,6);            
        
        //relaciones conjuntas
		f=new FabricaDeGeneralizacion(true,false);
		// The arc is kept so that subclass B's generalization joins it instead of drawing a second
		// arrow, running from each subclass's top middle to the parent's bottom middle.
		Arco arco2=crearRelacion(f,PC_AbonadoA,PC_Abonado,
				new Punto(PC_AbonadoA.getAncho()/2,0),
				new Punto(PC_Abonado.getAncho()/2,PC_Abonado.getAlto()),
					6,10);			
		f=new FabricaDeGeneralizacion(true,false);
		unirRelaciones(arco2,f,PC_AbonadoB,
				new Punto(PC_AbonadoB.getAncho()/2,0),6);
        
		//adicionales
		f=new FabricaDeAsociacionUnidireccional(true,false);
		// Self-association labelled with the abonados attribute, drawn from near the top right
		// corner to the right edge of the same class.
		crearRelacion(f,PC_Abonado,PC_Abonado,abonados,
			new Punto(PC_Abonado.getAncho()-20,0),new Punto(PC_Abonado.getAncho(),20),
				6,5);
    }    
    
    @Override
    protected void crearOpracionesSobrecargadas() {
        // Array order defines O_DIFUNDIR as 0 and O_RECOLECTAR as 1; reordering it would swap
        // operations, notes and glosas.
        OSobre=new Operacion[]{
            crearOperacion("+",getClave("difundir"),"void",false,false),
            crearOperacion("+",getClave("recolectar"),"void",false,false)
        };
    }   

    @Override
    protected void despliegueDelPatron(Composite compo) {
        // Each role gets its own creator so the wizard can rebuild one role without rerunning
        // construirClasificador.
        cargarRolComboComandos(compo,PI_Difusor,()->crearIDifusor(),false);
        cargarRolComboComandos(compo,PI_Recolector,()->crearIRecolector(),false);  
        cargarRolComboComandos(compo,PC_Abonado,()->crearAbonado(),true); 
        cargarRolComboComandos(compo,PC_AbonadoA,()->crearAbonadoA(),false);  
        cargarRolComboComandos(compo,PC_AbonadoB,()->crearAbonadoB(),false);           
    }    
	
}
