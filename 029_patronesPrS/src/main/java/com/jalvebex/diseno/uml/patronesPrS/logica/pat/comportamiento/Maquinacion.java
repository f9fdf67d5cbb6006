/*
 * Builds a UML example of the State pattern inside the pattern wizard: a Maquina class holding an
 * Estado, an abstract Estado whose disparar operation checks a condition, acts and moves to the
 * next state, and three concrete states that cycle from A to B to C and back.
 * construirClasificador creates each class only while its role is still empty, and the notes and
 * the aggregation and generalization arcs are then attached to those classes. The three abstract
 * operations are built once into OSobre by crearOpracionesSobrecargadas and reused by Estado and
 * each concrete state, so that array must be filled before any of them is built. The combo text of
 * each role supplies the class names written into the generated code.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Maquinacion extends Patron {
	//************************* Indices de glosas y atributos
    int O_CORRER = 0; 
    /**
     * A_ESTADO indexes the atributos array of Maquina, while O_CORRER and O_DISPARO index the
     * single glosa of Maquina and of Estado, so all three can share the value 0.
     */
    int A_ESTADO = 0; 
	int O_DISPARO = 0; 
	//************************************************************************************

	int O_CONDICION = 1;
	/**
	 * O_CONDICION, O_ACCION and O_SGTE index the four-slot OSobre array, one slot for each
	 * abstract operation of Estado.
	 */
	int O_ACCION = 2;
	int O_SGTE = 3;
	/**
	 * Each role's text names the class it generates, and that same text is written into the code
	 * of the other classes.
	 */
	private Paca PC_Maquina = new Paca(getClave("Maquina"));
	private Paca PCA_Estado = new Paca(getClave("Estado"));
	private Paca PC_EstadoA = new Paca(getClave("EstadoA"));
	private Paca PC_EstadoB = new Paca(getClave("EstadoB"));
	private Paca PC_EstadoC = new Paca(getClave("EstadoC"));
	
	//================================================================
	public Maquinacion(WizardDePatrones pWiz) {
		super(pWiz);
		// The roles are listed here in the same order in which construirClasificador and
		// despliegueDelPatron handle them.
		pacas = new Paca[] { PC_Maquina,PCA_Estado, PC_EstadoA, PC_EstadoB, PC_EstadoC };
	}
	//================================================================
	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
		// A role that already holds a class keeps it when the classifier is rebuilt.
		if (PC_Maquina.esNulo()) {
			crearMaquina();
		}//if
		if (PCA_Estado.esNulo()) {
			crearEstado();
		}//if		
		if (PC_EstadoA.esNulo()) {
			crearEstadoA();
		}//if
		if (PC_EstadoB.esNulo()) {
			crearEstadoB();
		}//if
		if (PC_EstadoC.esNulo()) {
			crearEstadoC();
		}//if
		actualizarEnBuffer();
		// The three concrete states are all placed at the same spot (215,240) and are passed here
		// as children of Estado.
		organizarComoJerarquia(PCA_Estado,new Paca[] { PC_EstadoA, PC_EstadoB, PC_EstadoC });
	}
	//================================================================
	private void crearMaquina() {
		crearClaseUbicandola(PC_Maquina,false,50,50);
		// The one-slot operations array holds only the generated main, while the constructor and
		// correr are added through crearOperacionParaLaClaseDada.
		PC_Maquina.operaciones = new Operacion[1];
		codigo = new StringBuffer();   codigo.append("\n");
		//                                                                                           Estado estado = new EstadoA();
		codigo.append(PCA_Estado.getTexto()+" "+getClave("estado")+" = new "+PC_EstadoA.getTexto()+"();\n");
		//                                                                                           Maquina maquina = new Maquina(estado);
		codigo.append(PC_Maquina.getTexto()+" "+getClave("maquina")+" = new "+PC_Maquina.getTexto()+"("+getClave("estado")+");\n");
		//                                                                                           maquina.correr();
		codigo.append(getClave("maquina")+"."+getClave("correr")+"();\n");
		// The three correr calls make the generated main walk the whole cycle. Starting from
		// EstadoA, each disparar("C") meets a condition that returns true, so SAD, SERIOUS and
		// HAPPY are printed in turn and the machine ends back in EstadoA.
		codigo.append(getClave("maquina")+"."+getClave("correr")+"();\n");
		codigo.append(getClave("maquina")+"."+getClave("correr")+"();"); codigo.append("\n");
		PC_Maquina.operaciones[0] = crearMain(PC_Maquina,codigo);
		
		PC_Maquina.atributos = new Atributo[1];
		// The attribute sits at A_ESTADO because construirRelaciones reads
		// PC_Maquina.atributos[A_ESTADO] as the anchor of the aggregation arc, so crearMaquina
		// must have run before the relations are built.
		PC_Maquina.atributos[A_ESTADO] = crearAtributoParaLaClaseDada(PC_Maquina,
				                                                         new Punto(1,1),    
				                                                         true,false,          "-",       getClave("estado"),                 PCA_Estado.getTexto());
		// private Estado estado;											   
		codigo = new StringBuffer();
		//                                                                                           this.estado = estado;
		codigo.append("this."+getClave("estado")+" = "+getClave("estado")+";\n");
		crearOperacionParaLaClaseDada(PC_Maquina,
				                         "+", PC_Maquina.getTexto(),   new String[][] { {getClave("estado"),PCA_Estado.getTexto()} }, "",                    false,false,                   codigo);			
		// This creates one glosa slot, which glosarOperacion fills below at O_CORRER.
		PC_Maquina.crearGlosas(1);

		codigo = new StringBuffer("");
		//                                                                                           estado = estado.disparar(“C”);
		codigo.append(getClave("estado")+" = "+getClave("estado")+"."+getClave("disparar")+"(\"C\");\n");
		operacion = crearOperacionParaLaClaseDada(PC_Maquina,
				                                      "+",getClave("correr"),        "void",                                              false,false,                   codigo);
		glosarOperacion(PC_Maquina,operacion,codigo,   getClave("correr"),               O_CORRER);
	}
	//================================================================
	private void crearEstado() {
		// Estado is the only class created with the true flag, and it is the class that receives
		// the abstract operations below.
		crearClaseUbicandola(PCA_Estado,true,365,50);
		
		PCA_Estado.crearGlosas(1);
		
	    codigo = new StringBuffer("");
	    // if (cumpleLaCondicion (criterio)){ accion();  return siguienteEstado();}
	    codigo.append("if ("+getClave("cumpleLaCondicion")+"("+getClave("criterio")+")){\n");     codigo.append("   "+getClave("accion")+"();\n");   codigo.append("   return "+getClave("siguienteEstado")+"();\n}\n");
	    //return this;
	    codigo.append("return this;");
	    operacion = crearOperacionParaLaClaseDada(PCA_Estado,
			                                          "+",getClave("disparar"),       new String[][] {{getClave("criterio"),"Object"}}, PCA_Estado.getTexto(), false,false,                   codigo);
	    glosarOperacion(PCA_Estado,operacion,codigo,   getClave("disparar"),              O_DISPARO);
        // These calls read OSobre, so crearOpracionesSobrecargadas must already have filled slots
        // 1 to 3.
        anexarOperacionAbstracta(PCA_Estado, OSobre[O_CONDICION]);
		anexarOperacionAbstracta(PCA_Estado, OSobre[O_ACCION]);
		anexarOperacionAbstracta(PCA_Estado, OSobre[O_SGTE]);
	}
	//================================================================
 	private void crearEstadoA() {
		crearClaseUbicandola(PC_EstadoA,false,215,240);
		PC_EstadoA.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		codigo = new StringBuffer();      codigo.append("   return true;\n");
		anexarOperacion(PC_EstadoA,OSobre[O_CONDICION],   codigo);
		codigo = new StringBuffer();      codigo.append("\nprint(SAD);\n");
		anexarOperacion(PC_EstadoA,OSobre[O_ACCION],       codigo);
		// The next state's name is copied from EstadoB's combo at build time, so renaming EstadoB
		// later leaves this text unchanged until crearEstadoA runs again.
		codigo = new StringBuffer(); codigo.append("return new "+PC_EstadoB.combo.getText()+"();\n");
		anexarOperacion(PC_EstadoA,OSobre[O_SGTE],             codigo);
	}
	//================================================================
	private void crearEstadoB() {
		crearClaseUbicandola(PC_EstadoB,false,215,240);
		PC_EstadoB.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		codigo = new StringBuffer();      codigo.append("   return true;\n");
		anexarOperacion(PC_EstadoB,OSobre[O_CONDICION],   codigo);
		codigo = new StringBuffer();      codigo.append("\nprint(SERIOUS);\n");
		anexarOperacion(PC_EstadoB,OSobre[O_ACCION],       codigo);
		codigo = new StringBuffer(); codigo.append("return new "+PC_EstadoC.combo.getText()+"();\n");
		anexarOperacion(PC_EstadoB,OSobre[O_SGTE],             codigo);
	}
	//================================================================
	private void crearEstadoC() {
		crearClaseUbicandola(PC_EstadoC,false,215,240);
		PC_EstadoC.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		codigo = new StringBuffer();      codigo.append("   return true;\n");
		anexarOperacion(PC_EstadoC,OSobre[O_CONDICION],   codigo);
		codigo = new StringBuffer();      codigo.append("\nprint(HAPPY);\n");
		anexarOperacion(PC_EstadoC,OSobre[O_ACCION],       codigo);
		// EstadoC returns a new EstadoA, which closes the cycle from A to B to C and back to A.
		codigo = new StringBuffer(); codigo.append("return new "+PC_EstadoA.combo.getText()+"();\n");
		anexarOperacion(PC_EstadoC,OSobre[O_SGTE],             codigo);
	}
	//================================================================
	@Override
	protected void construirNotas() {
		// The notes come from glosa 0 of Maquina and of Estado, which glosarOperacion sets in
		// crearMaquina and crearEstado.
		crearNota(PC_Maquina,O_CORRER);
		crearNota(PCA_Estado,O_DISPARO);
	}
	//================================================================
	@Override
	protected void construirRelaciones() {
		//Nota -> Operacion
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Maquina,O_CORRER);
		crearEnlaceConNotaADerecha(PCA_Estado,O_DISPARO);
		
	    //Maquina <- Estado
		FabricaDeARelacion f = new FabricaDeAgregacion("RectaSegmentada",true,false);
		// The aggregation runs from Maquina's right edge, 30 units down, to Estado's left edge at
		// the same height. Its factory was given "RectaSegmentada", which is what the next line
		// relies on when it casts the arc's line implementer.
		Arco arco = crearRelacion(f,
				                          PC_Maquina,          PCA_Estado,
				                          PC_Maquina.atributos[A_ESTADO],new Punto(PC_Maquina.getAncho(),30),new Punto(0,30),            5,6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
//	 	          Estado <-- EstadoA/B/C
		f = new FabricaDeGeneralizacion(true,false);
		// The first generalization goes from the top centre of EstadoA to the bottom centre of
		// Estado, and EstadoB and EstadoC then join this same arc.
		arco = crearRelacion(f,
		                         PC_EstadoA,           PCA_Estado,                       new Punto(PC_EstadoA.getAncho()/2,0),          new Punto(PCA_Estado.getAncho()/2,PCA_Estado.getAlto()),   6,10);
		//EstadoB
		f = new FabricaDeGeneralizacion(true,false);
		// EstadoB is joined to the existing arc from its own top centre with a fresh factory, so
		// the three subclasses reach Estado through one shared generalization.
		unirRelaciones(arco,
				           f,
				           PC_EstadoB,                       new Punto(PC_EstadoB.getAncho()/2,0),                                     6);
		actualizarEnBuffer();
		//EstadoC
		f = new FabricaDeGeneralizacion(true,false);
		unirRelaciones(arco,
				           f,
				           PC_EstadoC,                       new Punto(PC_EstadoC.getAncho()/2,0),                                     6);
	}
	//================================================================
	@Override
	protected void crearOpracionesSobrecargadas() {
			     // The array has four slots so that O_CONDICION, O_ACCION and O_SGTE (1 to 3) can
			     // index it directly, which leaves slot 0 null.
			     Operacion[] operaciones = new Operacion[4];
			     operaciones[O_CONDICION] = crearOperacion("#", getClave("cumpleLaCondicion"),new String[][] { { getClave("criterio"), "Object" } }, "boolean", false, true);
			     operaciones[O_ACCION] = crearOperacion("#", getClave("accion"),"void",false, true );
			     // siguienteEstado takes Estado's current text as its return type, so the Estado
			     // role must be named before this runs.
			     operaciones[O_SGTE] = crearOperacion("#", getClave("siguienteEstado"),PCA_Estado.getTexto(), false, true);
			     OSobre = operaciones;
	}
	//================================================================
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role gets a combo with a command that reruns its builder. The flag is true for
		// Maquina and Estado and false for the three states.
		cargarRolComboComandos(compo,PC_Maquina,() -> crearMaquina(),  true);
	    cargarRolComboComandos(compo,PCA_Estado,() -> crearEstado(),   true);
	    cargarRolComboComandos(compo,PC_EstadoA,() -> crearEstadoA(),  false);
	    cargarRolComboComandos(compo,PC_EstadoB,() -> crearEstadoB(),  false);
	    cargarRolComboComandos(compo,PC_EstadoC,() -> crearEstadoC(),  false);
	}

}
