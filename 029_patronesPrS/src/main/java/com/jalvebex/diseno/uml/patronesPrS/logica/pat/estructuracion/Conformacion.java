/*
 * Builds a class diagram in which two element classes share one container through an interface.
 * Each element keeps the container in an attribute and its generated constructor registers the
 * element with it, while a concrete class implements the interface's add, remove and get
 * operations over a List and gets a main that wires the pieces. construirClasificador creates only
 * the roles still missing, then lays them out. construirNotas and construirRelaciones attach notes
 * and UML relations to those classes. crearIArmazon and crearCArmazon read OSobre, so
 * crearOpracionesSobrecargadas must have filled it before either runs.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

/**
 * Four roles are kept in pacas: ElementoA, ElementoB, the Armazon interface and its concrete
 * class.
 */
public class Conformacion extends Patron {
	/**
	 * Indices into OSobre and into the concrete class's glosses, so they must follow the order of
	 * the array built in crearOpracionesSobrecargadas.
	 */
	int O_ADICIONAR = 0;
	int O_REMOVER = 1;
	int O_GET_ELEMENTO = 2;
	
	/**
	 * Both are 0 because each indexes the single gloss of its own class, A's constructor and B's
	 * service.
	 */
	int O_CONSTRUCTOR_A = 0;
	int O_SERVICIO_B = 0;
	
	/**
	 * Each role's initial text comes from getClave, and later methods read it through getTexto to
	 * type attributes, parameters and generated code.
	 */
	private Paca PC_ElementoA = new Paca(getClave("ElementoA"));
	Atributo armazonA;
	private Paca PC_ElementoB = new Paca(getClave("ElementoB"));
	Atributo armazonB;
	private Paca PI_Armazon =   new Paca(getClave("Armazon"));
	private Paca PC_Armazon = new Paca(getClave("ArmazonConcreta"));
	Atributo elementos;
	
	public Conformacion(WizardDePatrones pWiz) {
		super(pWiz);
		
		pacas = new Paca[] {PC_ElementoA, PC_ElementoB, PI_Armazon, PC_Armazon};
	}
	@Override
	protected void construirClasificador() {
		// Order matters: crearIArmazon places the interface using ElementoA's position and size,
		// so A must exist first.
		if(PC_ElementoA.esNulo()) crearElementoA();
		if(PC_ElementoB.esNulo()) crearElementoB();
		if(PI_Armazon.esNulo()) crearIArmazon();
		if(PC_Armazon.esNulo()) crearCArmazon();		
		
		actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(
				new Paca[] {PI_Armazon, PC_Armazon}, ESPACIO_Y_DE_JERARQUIA);
		// B is placed only after the alignment, to the right of the concrete class: with the
		// concrete class at x 300 and width 120, B lands at 420 + ESPACIO_X_DE_ASOCIACION.
		PC_ElementoB.setPosX(PC_Armazon.getPosX()+PC_Armazon.getAncho()+ESPACIO_X_DE_ASOCIACION);
	}
	
	private void crearElementoA() {
		crearClaseUbicandola(PC_ElementoA, false, 50, 50);
		armazonA = crearAtributoParaLaClaseDada(PC_ElementoA,
				new Punto(1, 1), true, false,
				"-", getClave("armazon"), PI_Armazon.getTexto());
		// The array only supplies a count, so A gets exactly one gloss slot, index
		// O_CONSTRUCTOR_A.
		PC_ElementoA.crearGlosas(new int[] {O_CONSTRUCTOR_A}.length);
		StringBuffer codigo = new StringBuffer(); 
		// The generated constructor stores the received container and then registers this element
		// in it through the adicionar operation.
		codigo.append("this."+getClave("armazon")+"="+getClave("armazon")+";\n");
		codigo.append("this."+getClave("armazon")+"."+getClave("adicionar")+"(this);");
		operacion = crearOperacion("+", PC_ElementoA.getTexto(), new String[][] {{getClave("armazon"),PI_Armazon.getTexto()}}, "", false, false, codigo, "");
		// A's constructor is the operation that carries a note, while its servicioA is added
		// without a gloss.
		anexarGlosandoOperacion(PC_ElementoA, operacion, false, codigo, PC_ElementoA.getTexto(), O_CONSTRUCTOR_A);
		codigo = new StringBuffer(); codigo.append("// "+getClave("comunicar_servicios_externos")+"\n"); 
		crearOperacionParaLaClaseDada(PC_ElementoA, "+", getClave("servicioA"), 
				"void", false, false, codigo);
	}
	
	private void crearElementoB() {
		// x is -1 here because construirClasificador sets B's horizontal position later.
		crearClaseUbicandola(PC_ElementoB, false, -1, 50);
		armazonB = crearAtributoParaLaClaseDada(PC_ElementoB, 
				new Punto(1, 1), true, false, 
				"-", getClave("armazon"), PI_Armazon.getTexto());
		codigo = new StringBuffer();
		codigo.append("this."+getClave("armazon")+"="+getClave("armazon")+";\n");
		codigo.append("this."+getClave("armazon")+"."+getClave("adicionar")+"(this);");
		// The opposite of A: B's constructor gets no gloss, and its servicioB below takes gloss
		// O_SERVICIO_B.
		crearOperacionParaLaClaseDada(PC_ElementoB, "+", PC_ElementoB.getTexto(), new String[][] {{getClave("armazon"),PI_Armazon.getTexto()}}, "", false, false, codigo);
		PC_ElementoB.crearGlosas(new int[] {O_SERVICIO_B}.length);
		codigo = new StringBuffer(); codigo.append("// "+getClave("comunicar_servicios_externos")+"\n");
		operacion = crearOperacion("+", getClave("servicioB"), null, "void", false, false, codigo, "");
		anexarGlosandoOperacion(PC_ElementoB, operacion, false, codigo, getClave("servicioB"), O_SERVICIO_B);
		actualizarEnBuffer();
	}
	
	private void crearIArmazon() {
		// The interface sits below and to the right of A: with A at (50, 50), width 100 and height
		// 80, it goes to (150 + ESPACIO_X_DE_ASOCIACION, 130 + ESPACIO_Y_DE_ASOCIACION).
		crearInterfaceUbicandola(PI_Armazon, PC_ElementoA.getPosX()+PC_ElementoA.getAncho()+ESPACIO_X_DE_ASOCIACION, PC_ElementoA.getPosY()+PC_ElementoA.getAlto()+ESPACIO_Y_DE_ASOCIACION);
		PI_Armazon.setImportacion("java.util.List");
		// Only the signatures from OSobre go here, with no body.
		anexarOperacionAbstracta(PI_Armazon, OSobre[O_ADICIONAR]);
		anexarOperacionAbstracta(PI_Armazon, OSobre[O_REMOVER]);
		anexarOperacionAbstracta(PI_Armazon, OSobre[O_GET_ELEMENTO]);
	}
	
	private void crearCArmazon() {
		// Both coordinates are -1 because construirClasificador aligns this class under the
		// interface afterwards.
		crearClaseUbicandola(PC_Armazon, false, -1, -1);
		elementos = crearAtributoParaLaClaseDada(PC_Armazon, 
				new Punto(1, 1), true, false, 
				"-", getClave("elementos"), "List<Object>", "new ArrayList<Object>()");
		// Slot 0 holds main and slots 1 to 3 hold the three overridden operations, in OSobre
		// order.
		PC_Armazon.operaciones = new Operacion[4];
		codigo = new StringBuffer();
		codigo.append("\n");
		// The generated main creates one concrete container and passes it to new A and new B,
		// whose constructors add themselves to it.
		codigo.append(PI_Armazon.getTexto()+" "+getClave("armazon")+" =  new "+PC_Armazon.getTexto()+"();\n");
		codigo.append( "new "+PC_ElementoA.getTexto()+"("+getClave("armazon")+");\n");
		codigo.append( "new "+PC_ElementoB.getTexto()+"("+getClave("armazon")+");");
		codigo.append("\n");
		PC_Armazon.operaciones[0] = crearMain(PC_Armazon, codigo);
		
		PC_Armazon.setImportacion("java.util.List");
		PC_Armazon.setImportacion("java.util.ArrayList");
		
		// One gloss per OSobre entry, so the indices O_ADICIONAR to O_GET_ELEMENTO (0 to 2) are
		// valid.
		PC_Armazon.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		// Each body operates on the elementos list declared above.
		codigo.append(getClave("elementos")+"."+"add("+getClave("elemento")+");\n");
		PC_Armazon.operaciones[1] = anexarGlosandoOperacion(PC_Armazon, OSobre[O_ADICIONAR], false, codigo, getClave("adicionar"), O_ADICIONAR);
		codigo = new StringBuffer();
		codigo.append(getClave("elementos")+"."+"remove("+getClave("elemento")+");\n");
		PC_Armazon.operaciones[2] = anexarGlosandoOperacion(PC_Armazon, OSobre[O_REMOVER], false, codigo, getClave("remover"), O_REMOVER);
		codigo = new StringBuffer();
		codigo.append("return "+getClave("elementos")+";\n");
		PC_Armazon.operaciones[3] = anexarGlosandoOperacion(PC_Armazon, OSobre[O_GET_ELEMENTO], false, codigo, getClave("getElementos"), O_GET_ELEMENTO);
	}
	@Override
	protected void construirNotas() {
		// One note for each gloss created: three on the concrete class and one on each element.
		crearNota(PC_Armazon, O_ADICIONAR);
		crearNota(PC_Armazon, O_REMOVER);
		crearNota(PC_Armazon, O_GET_ELEMENTO);
		
		crearNota(PC_ElementoA, O_CONSTRUCTOR_A);
		crearNota(PC_ElementoB, O_SERVICIO_B);
	}
	@Override
	protected void construirRelaciones() {
		// The side each link takes varies so that the notes around a class spread out.
		crearEnlaceConNotaADerecha(PC_ElementoA, O_CONSTRUCTOR_A);
		crearEnlaceConNotaAIzquierda(PC_Armazon, O_ADICIONAR);
		crearEnlaceConNotaADerecha(PC_Armazon, O_REMOVER);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Armazon, O_GET_ELEMENTO);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_ElementoB, O_SERVICIO_B);
		
		FabricaDeARelacion f = new FabricaDeRealizacion(false, false);
		
		// The realization runs from the top centre of the concrete class to the bottom centre of
		// the interface.
		crearRelacion(f, PC_Armazon, PI_Armazon,
				new Punto(PC_Armazon.getAncho()/2, 0), 
				new Punto(PI_Armazon.getAncho()/2, PI_Armazon.getAlto()),
				6, 10);
		
		f = new FabricaDeComposicion("RectaSimple", false, false);
		// The composition is tied to the attribute armazonA, which crearElementoA stored.
		crearRelacion(f, PC_ElementoA, PI_Armazon, armazonA, null, null,
				-1, -1);
		
		f = new FabricaDeComposicion("RectaSimple", false, false);
		crearRelacion(f, PC_ElementoB, PI_Armazon, armazonB, null, null,
				-1, -1);
		
		f = new FabricaDeDependencia("RectaSimple", true, false);
		// The two dependencies leave A's right edge and reach B's left edge, at heights 10 and 40,
		// so the arrows in opposite directions run as separate parallel lines.
		crearRelacion(f, PC_ElementoA, PC_ElementoB,
				new Punto(PC_ElementoA.getAncho(), 10), 
				new Punto(0, 10),
				6, 5);
		
		f = new FabricaDeDependencia("RectaSimple", true, false);
		crearRelacion(f, PC_ElementoB, PC_ElementoA, 
				new Punto(0, 40), 
				new Punto(PC_ElementoA.getAncho(), 40),
				6, 5);
	}
	@Override
	protected void crearOpracionesSobrecargadas() {
		// Shared signatures used as abstract operations on the interface and, with bodies, on the
		// concrete class.
		OSobre = new Operacion[] {
			crearOperacion("+", getClave("adicionar"), new String[][] {{getClave("elemento"),"Object"}}, "void", false, false),
			crearOperacion("+", getClave("remover"), new String[][] {{getClave("elemento"),"Object"}}, "void", false, false),
			crearOperacion("+", getClave("getElementos"), "List", false, false),
		};		
	}
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role is bound to the method that rebuilds it.
		cargarRolComboComandos(compo, PC_ElementoA, ()->{
			crearElementoA();}, true);
		cargarRolComboComandos(compo, PC_ElementoB, ()->{
			crearElementoB();}, true);
		cargarRolComboComandos(compo, PI_Armazon, ()->{
			crearIArmazon();}, false);
		cargarRolComboComandos(compo, PC_Armazon, ()->{
			crearCArmazon();}, true);		
	}
}
