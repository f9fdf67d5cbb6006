/*
 * Builds a UML diagram of a selection pattern: a selector class keeps a list of possibilities, and
 * two concrete possibilities extend one shared possibility class. For each class, the code writes
 * the generated Java body of every operation into the inherited codigo buffer, then hands it to
 * operation factories. Some operations also get a glosa, which construirNotas turns into a note
 * and construirRelaciones links to its class. rolP and rolC are created while building the
 * classes, and construirRelaciones reads them later, so the classes must exist before the
 * relations are built. crearPosibilidad, crearPosibilidadA and crearPosibilidadB read OSobre, so
 * crearOpracionesSobrecargadas must fill it first.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Seleccion extends Patron {
	/**
	 * Glosa slots on the selector: escoger's note uses slot 0 and filtrar's uses slot 1.
	 */
	int O_ESCOGER = 0;
	int O_FILTRAR = 1;
	
	/**
	 * These indices serve two uses, as positions in OSobre and as glosa slots on the possibility
	 * classes; they share the values 0 and 1 with the selector indices without clashing, because
	 * the slots belong to different classes.
	 */
	int O_CUMPLE_CONDICION = 0;
	int O_RESOLVER = 1;
	
	/**
	 * Glosa slot for constructors; it fits because the possibility classes call
	 * crearGlosas(OSobre.length), and OSobre is built with length 3.
	 */
	int O_CONSTRUCTOR = 2;

	private Paca PC_Selector = new Paca (getClave("Selector"));
	/* 
	 * Para la relación:   selector <+>-----> posibilidad
	 * I.
	 */
	Atributo rolP;
	/* II.
	 */
	Atributo rolC;
	
	/**
	 * Shared parent of both concrete possibilities; it is the only one of the four created with
	 * the true flag.
	 */
	private Paca PCA_Posibilidad = new Paca (getClave("Posibilidad"));
	private Paca PC_PosibilidadA = new Paca(getClave("PosibilidadA"));
	private Paca PC_PosibilidadB = new Paca(getClave("PosibilidadB"));
	
	public Seleccion(WizardDePatrones pWiz) {
		super(pWiz);
		// Gives the inherited code all four roles in a fixed order.
		pacas = new Paca[]{PC_Selector,PCA_Posibilidad,PC_PosibilidadA,PC_PosibilidadB};
	}

	/************************ Construcción del patrón *************************/
	
	/*
	 * 1. CLASIFICADOR DEL PATRÓN.
	 * 2. RELACIONES ENTRE LOS CLASIFICADORES.
	 * 3. NOTACIÓN GRÁFICA DEL PATRÓN.
	 */
	
	/*	
	 * 1. Se deben crear sus clasificadores, con los nombres de los
	 * participantes del patrón, sus atributos y operaciones. Se selecciona
	 * para en su constructor devolver un buffer con la información del patrón
	 */
	protected void construirClasificador() {
		// Each role is built only while esNulo reports it empty, so a role already built through
		// its combo command is kept.
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		if (PC_Selector.esNulo())
			crearSelector();
		if (PCA_Posibilidad.esNulo())
			crearPosibilidad();
		if (PC_PosibilidadA.esNulo())
			crearPosibilidadA();
		if (PC_PosibilidadB.esNulo())
			crearPosibilidadB();
		
		// En este punto se crean las instancias de los PCs para el Buffer.
		actualizarEnBuffer();
		// Runs after actualizarEnBuffer, placing PosibilidadA and PosibilidadB as subclasses under
		// Posibilidad.
		organizarComoJerarquia(this.PCA_Posibilidad, // SuperClaseComponent
							   new Paca[]{PC_PosibilidadA, PC_PosibilidadB}); // SubClasesComponent
	}
	
	private void crearSelector() {
		crearClaseUbicandola(PC_Selector, false, 50,50);
		// Para la relación: selector <+>-----> posibilidad.
		// I. Crear sus atributos.
			rolP = crearAtributoParaLaClaseDada(this.PC_Selector, new Punto(1, 1), true, false, "-", // <La clase .>-----> <Elemento>
											   getClave("posibilidades"), "List<" + this.PCA_Posibilidad.getTexto() + ">");
		// II. Crear sus métodos
		int in_Metodo = 0;
		// Room for a single entry only; in_Metodo puts main at index 0.
		PC_Selector.operaciones = new Operacion[1];
		/* Mostrar main() en el grafo. */				
		codigo = new StringBuffer();
		// Generated main, traced: the selector is built, then pA with criterio 1 and pB with
		// criterio 2, and both constructors add themselves to the list. escoger(2) resolves pB,
		// since Integer(2).equals(2) is true; filtrar(2) resolves pA, whose cumpleCondicion
		// returns false.
		codigo.append("\n");
		codigo.append(PC_Selector.getTexto() + " " + getClave("selector") +
				      " =  new " + this.PC_Selector.getTexto() + "();\n");
		codigo.append(PC_PosibilidadA.getTexto() + " " + "pA =  new " +
				      this.PC_PosibilidadA.getTexto() + "(new Integer(1)," + getClave("selector") + ");\n");
		codigo.append(PC_PosibilidadB.getTexto() + " " + "pB =  new " +
				      this.PC_PosibilidadB.getTexto() + "(new Integer(2)," + getClave("selector") + ");\n");
		codigo.append(getClave("selector") + "." + getClave("escoger") + "(new Integer(2));\n");
		codigo.append(getClave("selector") + "." + getClave("filtrar") + "(new Integer(2));");
		codigo.append("\n");
		this.PC_Selector.operaciones[in_Metodo++] = crearMain(PC_Selector, codigo);
		// 3. Imports
		PC_Selector.setImportacion("java.util.List");
		PC_Selector.setImportacion("java.util.ArrayList");
		// 4. Adicional
		codigo = new StringBuffer();
		// Generated constructor body; the list must exist before any possibility constructor calls
		// adicionar on it.
		codigo.append("this." + getClave("posibilidades") + "=new ArrayList();\n"); 
		crearOperacionParaLaClaseDada(PC_Selector, "+", PC_Selector.getTexto(), "", false, false, codigo);  // <Un Elemento>()
		codigo = new StringBuffer();
		// Generated body of adicionar, which every possibility constructor calls with this.
		codigo.append(getClave("posibilidades") + ".add(" + getClave("posibilidad") + ");\n"); 
		crearOperacionParaLaClaseDada(PC_Selector, "+", getClave("adicionar"), 
										 new String[][]{{getClave("posibilidad"), PCA_Posibilidad.getTexto()}}, 
										 "void",
										 false,
										 false,
										 codigo);  	// adicionar( <otro Elemento> )

		codigo = new StringBuffer();
		// Generated body of remover; it takes the same parameter as adicionar.
		codigo.append(getClave("posibilidades") + ".remove(" + getClave("posibilidad") + ");\n"); 
		crearOperacionParaLaClaseDada(PC_Selector, "+", getClave("remover"), 
										 new String[][]{{getClave("posibilidad"), PCA_Posibilidad.getTexto()}}, 
										 "void",
										 false,
										 false,
										 codigo);  	// remover( <otro Elemento> )
		// Two slots, one each for escoger and filtrar.
		PC_Selector.crearGlosas(new int[]{O_ESCOGER, O_FILTRAR}.length);
		codigo = new StringBuffer();
		// Generated escoger body: it calls resolver only on entries whose cumpleCondicion accepts
		// the criterio.
		codigo.append("for(" + PCA_Posibilidad.getTexto() + " " + getClave("posibilidad") + "_i:" + getClave("posibilidades")+"){\n");			
		codigo.append("   if(" + getClave("posibilidad") + "_i." + getClave("cumpleCondicion") + "(" + getClave("criterio") + ")){\n");
		codigo.append("      " + getClave("posibilidad") + "_i." + getClave("resolver") + "();\n");
		codigo.append("   }\n");
		codigo.append("}");
		this.operacion = crearOperacionParaLaClaseDada(PC_Selector, "+", getClave("escoger"), 
																	new String[][]{{getClave("criterio"), "Object"}}, 
																	"void",
																	false,
																	false,
																	codigo);  		// escoger(<criterio>)
		// Stores the same generated body in glosa slot O_ESCOGER, where construirNotas reads it.
		glosarOperacion(PC_Selector, this.operacion, codigo, getClave("escoger"), O_ESCOGER);
		
		codigo = new StringBuffer();
		codigo.append("for(" + PCA_Posibilidad.getTexto() + " " + getClave("posibilidad") + "_i:" + getClave("posibilidades")+"){\n");			
		// The only difference from escoger is the leading "!", so filtrar resolves exactly the
		// entries that escoger skips.
		codigo.append("   if(!" + getClave("posibilidad") + "_i." + getClave("cumpleCondicion") + "(" + getClave("criterio") + ")){\n");
		codigo.append("      " + getClave("posibilidad") + "_i." + getClave("resolver") + "();\n");
		codigo.append("   }\n");
		codigo.append("}");
		this.operacion = crearOperacionParaLaClaseDada(PC_Selector, "+", getClave("filtrar"), 
																new String[][]{{getClave("criterio"), "Object"}}, 
																"void",
																false,
																false,
																codigo);  		// filtrar(<criterio>)
		glosarOperacion(PC_Selector, this.operacion, codigo, getClave("filtrar"), O_FILTRAR);
	}
	
	private void crearPosibilidad() {
		// Placed at x 500 on the same row as the selector, to the right of it, where the
		// association in construirRelaciones ends.
		crearClaseUbicandola(PCA_Posibilidad, true, 500,50);
		// Back-reference attribute; construirRelaciones sets it as the client role of the
		// association.
		rolC = crearAtributoParaLaClaseDada(this.PCA_Posibilidad, new Punto(1, 1), true, false, "-", // <La clase .>-----> <otro Elemento>
											   getClave("selector"), this.PC_Selector.getTexto());
			        
		// Marked "#" so that the generated cumpleCondicion in each subclass can read
		// this.criterio.
		crearAtributoParaLaClaseDada(this.PCA_Posibilidad, new Punto(1, 1), true, false, "#", 
										   getClave("criterio"), "Object");
		
		PCA_Posibilidad.crearGlosas(OSobre.length);
		// Constructor.
		codigo = new StringBuffer();
		codigo.append("this." + getClave("criterio") + "=" +getClave("criterio") + ";\n");
		codigo.append("this." + getClave("selector") + "=" +getClave("selector") + ";\n");
		// This self-registration is why the generated main never calls adicionar directly.
		codigo.append("this." + getClave("selector") + "." +getClave("adicionar") +"(" + "this" + ")" + ";"); // The selector puts me in his list
		
		this.operacion = crearOperacionParaLaClaseDada(PCA_Posibilidad, "+", PCA_Posibilidad.getTexto(), 
																   new String[][]{{getClave("criterio"), "Object"}, 
																				  {getClave("selector"), PC_Selector.getTexto()}}, 
																   "",
																   false,
																   false,
																   codigo);  		// <instancia>(<Objeto condición>, <Un selector>)
		// Glosa slot 2 (O_CONSTRUCTOR) holds the constructor note for this class.
		glosarOperacion(PCA_Posibilidad, this.operacion, codigo, PCA_Posibilidad.getTexto(), O_CONSTRUCTOR);
		// Both abstract operations come from OSobre, so crearOpracionesSobrecargadas must run
		// before this method.
		anexarOperacionAbstracta(PCA_Posibilidad, OSobre[O_CUMPLE_CONDICION]);
		anexarOperacionAbstracta(PCA_Posibilidad, OSobre[O_RESOLVER]);
	}
	
	private void crearPosibilidadA() {
		// Placed at x 215 on the lower row, y 240, under the parent class.
		crearClaseUbicandola(PC_PosibilidadA, false, 215,240);
		PC_PosibilidadA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// Constructor
		int in_Metodo = 0;
		PC_PosibilidadA.operaciones = new Operacion[1];
		PC_PosibilidadA.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		// Delegates to the Posibilidad constructor, which stores the criterio and registers with
		// the selector.
		codigo.append("super(" + getClave("criterio") + "," +getClave("selector") +");\n");
		
		// The chained assignment keeps the constructor both in operaciones[0] and in
		// this.operacion, which the glosa needs.
		this.PC_PosibilidadA.operaciones[in_Metodo ++] =
		this.operacion = crearOperacionParaLaClaseDada(PC_PosibilidadA, "+", PC_PosibilidadA.getTexto(), 
																	new String[][]{{getClave("criterio"), "Object"}, 
																				   {getClave("selector"), PC_Selector.getTexto()}}, 
																	"",
																	false,
																	false,
																	codigo);  		// <instancia>(<Objeto condición>, <Un selector>)
		glosarOperacion(PC_PosibilidadA, this.operacion, codigo, PC_PosibilidadA.getTexto(), O_CONSTRUCTOR);
		
		codigo = new StringBuffer();
		// Matches a criterio that is either equal to or the same object as the one given.
		codigo.append("return this." + getClave("criterio") + ".equals(" + getClave("criterio") + ") ||\n");
		codigo.append("       this." + getClave("criterio") + "==" + getClave("criterio") + ";\n");
		crearOperacionParaLaClaseDada(PC_PosibilidadA, "+", getClave("cumpleCondicion"), 
												new String[][]{{getClave("criterio"), "Object"}}, 
												"boolean",
												false,
												false,
												codigo);  		//cumpleCondicion(<criterio>)   
		codigo = new StringBuffer();
		// Generated body that runs when this possibility is chosen.
		codigo.append("\nprint(HAPPY);\n");
		crearOperacionParaLaClaseDada(PC_PosibilidadA, "+", getClave("resolver"), 
												"void",
												false,
												false,
												codigo);  	//resolver()
	}
	
	private void crearPosibilidadB() {
		// Placed at x 465 on the lower row, y 240, to the right of PosibilidadA.
		crearClaseUbicandola(PC_PosibilidadB, false, 465,240);
		PC_PosibilidadB.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// Constructor
		int in_Metodo = 0;
		PC_PosibilidadB.operaciones = new Operacion[1];
		PC_PosibilidadB.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append("super(" + getClave("criterio") + "," +getClave("selector") +");\n");
		// Unlike PosibilidadA, this constructor gets no glosa; this class glosses cumpleCondicion
		// and resolver instead, which matches the notes built in construirNotas.
		PC_PosibilidadB.operaciones[in_Metodo ++] =
		crearOperacionParaLaClaseDada(PC_PosibilidadB, "+", PC_PosibilidadB.getTexto(), 
																	new String[][]{{getClave("criterio"), "Object"}, 
																				   {getClave("selector"), PC_Selector.getTexto()}}, 
																	"",
																	false,
																	false,
																	codigo);  		// <instancia>(<Objeto condición>, <Un selector>)
		
		// cumpleCondicion(<criterio>)   
		codigo = new StringBuffer();
		codigo.append("return this." + getClave("criterio") + ".equals(" + getClave("criterio") + ") ||\n");
		codigo.append("       this." + getClave("criterio") + "==" + getClave("criterio") + ";");
		operacion = crearOperacionParaLaClaseDada(PC_PosibilidadB, "+", getClave("cumpleCondicion"), 
																		new String[][]{{getClave("criterio"), "Object"}}, 
																		"boolean",
																		false,
																		false,
																		codigo);  // boolean cumpleCondicion(<criterio>)  
		// Uses slot O_CUMPLE_CONDICION, the slot that crearNota and the link read for
		// PosibilidadB.
		glosarOperacion(PC_PosibilidadB, operacion, codigo, getClave("cumpleCondicion"), O_CUMPLE_CONDICION);
		
		//resolver()
		codigo = new StringBuffer();
		codigo.append("\nprint(SERIOUS);\n");
		operacion = crearOperacionParaLaClaseDada(PC_PosibilidadB, "+", getClave("resolver"), 
																	"void",
																	false,
																	false,
																	codigo);  	//resolver()
		glosarOperacion(PC_PosibilidadB, operacion, codigo, getClave("resolver"), O_RESOLVER);
	}
		
	/*
	 * 2. Construir las notas que acompañan a las relaciones.
	 */
	protected void construirNotas()
	{
		// Each note here reads a glosa slot filled while building that class, so the pairs must
		// match the calls to glosarOperacion.
		crearNota(PC_Selector, O_ESCOGER);
		crearNota(PC_Selector, O_FILTRAR);
		
		crearNota(PCA_Posibilidad, O_CONSTRUCTOR);
		
		crearNota(PC_PosibilidadA, O_CONSTRUCTOR);
		crearNota(PC_PosibilidadB, O_CUMPLE_CONDICION);
		crearNota(PC_PosibilidadB, O_RESOLVER);	
	}
	
	/*
	 * 3. Se deben crear las relaciones entre los clasificadores asociados al patrón.  
	 * 4. Construir las notas que acompañan a las relaciones.
	 */
	protected void construirRelaciones() {		
		// Links are drawn only after construirNotas has created the notes they attach to.
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Selector,O_ESCOGER);
		crearEnlaceConNota_AbajoADerecha_A_Derecha(PC_Selector,O_FILTRAR);
		
		crearEnlaceConNotaADerecha(PCA_Posibilidad,O_CONSTRUCTOR);
		
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_PosibilidadA,O_CONSTRUCTOR);
		
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_PosibilidadB,O_CUMPLE_CONDICION);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_PosibilidadB,O_RESOLVER);
		
		// Moves the filtrar note below PosibilidadA: its Y becomes PosibilidadA's Y plus its
		// height plus 20.
		PC_Selector.glosas[O_FILTRAR].nota.setPosicionY(PC_PosibilidadA.getPosY() + PC_PosibilidadA.getAlto() + 20);
		
		FabricaDeARelacion f;
		
		//1. Entre selector y posibilidad
		// Para la relación: selector <+>-----> posibilidad
		f = new FabricaDeAsociacion(true, true);  
		// Association from the selector's right edge, 30 down, to the left edge of Posibilidad at
		// the same height; it carries rolP.
		Arco arco = crearRelacion(f, PC_Selector, PCA_Posibilidad,
									 this.rolP,  //<atributo>
									 new Punto(PC_Selector.getAncho(), 30), 
									 new Punto(0, 30), 5, 6);
		((RelacionClienteProveedor)(Object)arco).setRolDelCliente(rolC);

		//2. Entre posibilidadA y posibilidad
		// Para la relación: posibilidadA(B) ----|> posibilidad
		f = new FabricaDeGeneralizacion(true, false); 
		// Generalization from the top-centre of PosibilidadA to the bottom-centre of Posibilidad.
		arco = crearRelacion(f, PC_PosibilidadA, PCA_Posibilidad,
							 					new Punto(PC_PosibilidadA.getAncho()/2,  0), 
							 					new Punto(PCA_Posibilidad.getAncho()/2, PCA_Posibilidad.getAlto()), 6, 10);
		
	    // 3. Entre posibilidadB y posibilidad, unida a la relación anterior.
	    // Para la relación: posibilidadA(B) ----|> posibilidad
		f = new FabricaDeGeneralizacion(true, false); 
		// PosibilidadB joins the existing generalization arc instead of getting its own; its
		// anchor is worked out from PosibilidadA's width.
		unirRelaciones(arco, f,PC_PosibilidadB,  new Punto(PC_PosibilidadA.getAncho()/2,  0), 6);
	}
	
	protected void crearOpracionesSobrecargadas() {
		// Only indices 0 and 1 are filled, but the length 3 is what crearGlosas(OSobre.length)
		// receives, which leaves room for slot O_CONSTRUCTOR.
		Operacion[] o = new Operacion[3];
		int i = 0;
	
		o[i++] = crearOperacion("+", getClave("cumpleCondicion"), 
									 new String[][]{{getClave("criterio"), "Object"}}, 
									 "boolean",
									 false,
									 true);						// boolean cumpleCondicion(<criterio>)
		o[i++] = crearOperacion( "+", getClave("resolver"), 
									  "void",
									  false,
									  true);
		// Published only after both entries are set, for the methods that read
		// OSobre[O_CUMPLE_CONDICION] and OSobre[O_RESOLVER].
		OSobre = o;
	}

	/************************** Despliegue del patrón ****************************/
		
	/*
	 * 2. Incluir las pestañas y los comandos que lleven a cargar el patrón de diseño
	 * a través del WizardDePatrones.
	 */
	protected void despliegueDelPatron(Composite compo) {		
		// Each role combo receives the builder for its own class, so the wizard can run that
		// builder by itself; construirClasificador then skips the roles built this way.
		cargarRolComboComandos(compo, PC_Selector, () -> crearSelector(), true);
		cargarRolComboComandos(compo, PCA_Posibilidad, () -> crearPosibilidad(), true);
		cargarRolComboComandos(compo, PC_PosibilidadA, () -> crearPosibilidadA(), true);
		cargarRolComboComandos(compo, PC_PosibilidadB, () -> crearPosibilidadB(), true);
	} 
}
