/*
 * Builds a UML class diagram, with generated Java bodies, for a grouping pattern. An Agrupador
 * class keeps a list of its own type, and two subclasses, AgrupadorA and AgrupadorB, each
 * implement the shared accion operation. The inherited Patron hooks do the work:
 * crearOpracionesSobrecargadas fills OSobre, construirClasificador creates the missing role
 * classes and arranges them, construirRelaciones draws a self-association and a generalization,
 * and despliegueDelPatron wires each role to the wizard. The role builders read OSobre, so it must
 * exist before any of them runs.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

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

public class Agrupacion extends Patron {

	/* Convenciones internas */
	int O_ACCION = 0; 

	/* Partes interactuantes */
	private Paca PCA_Agrupador  = new Paca (getClave("Agrupador"));  // Agrupador 
	private Paca PC_AgrupadorA  = new Paca (getClave("AgrupadorA")); // AgrupadorA 
	private Paca PC_AgrupadorB  = new Paca (getClave("AgrupadorB")); // AgrupadorB 

	
	// constructor de la clase 
	public Agrupacion(WizardDePatrones pWiz) {
		super(pWiz);
		// The role fields are initialized once super(pWiz) returns, so all three already exist
		// when this array is filled.
		pacas = new Paca[]{PCA_Agrupador, PC_AgrupadorA, PC_AgrupadorB};
	}
	

	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		// Agrupador is created first because the A and B builders place their classes below it
		// using its posY and alto. Each role is built only while esNulo reports it empty, so a
		// role that is already filled is kept.
		if (PCA_Agrupador.esNulo()) crearAgrupador();
		if (PC_AgrupadorA.esNulo()) crearAgrupadorA();
		if (PC_AgrupadorB.esNulo()) crearAgrupadorB();
		actualizarEnBuffer();
		organizarComoJerarquia(PCA_Agrupador, new Paca[]{PC_AgrupadorA, PC_AgrupadorB});
	}

	
	
	
	/** Agrupador **/
	private void crearAgrupador() {
		//Declaración de Literales
		final String cad_localizador  = getClave("localizador"),
				cad_agrupador   = getClave("agrupador"),
				cad_abrircompo    = getClave("abrircompo"),
				cad_cerrarcompo   = getClave("cerrarcompo"),
				cad_agrupar 		 = getClave("agrupar"),
				cad_desagrupar 	 = getClave("desagrupar"),
				cad_manejarAgrupacion = getClave("manejarAgrupacion"),
				cad_accion			 = getClave("accion");
		// Only localizador is kept in atributos, because construirRelaciones anchors the
		// self-association on atributos[0].
		PCA_Agrupador.atributos = new Atributo[1];
		crearClaseUbicandola(PCA_Agrupador, true, 150, 50);
		// RELACIÓN/ASOCIACIÓN "LOCALIZAR" Agrupador-Agrupador ================================================================ 
		PCA_Agrupador.atributos[0] = crearAtributoParaLaClaseDada(PCA_Agrupador, new Punto (1,1), true, true, "#", 
				cad_localizador, PCA_Agrupador.getTexto()); 
		// agrupador is typed as a List of the Agrupador class and starts as a new ArrayList, which
		// is why java.util.List and ArrayList are imported below.
		crearAtributoParaLaClaseDada(PCA_Agrupador, new Punto (1,1), true, false, "#", 
				cad_agrupador, "List<"+PCA_Agrupador.getTexto()+">",
				"new ArrayList<"+PCA_Agrupador.getTexto()+">()"); 
		// METODOS ===========================================================================  
		int inOp = 0;
		PCA_Agrupador.operaciones = new Operacion[6];
		// MAIN (Operacion/es) ................................................
		codigo=new StringBuffer()
				.append("\n")
				.append(PCA_Agrupador.getTexto()+" "+"A"+" =  new "+PC_AgrupadorA.getTexto()+"();\n")
				.append("A."+cad_abrircompo+"();\n")
				.append("A."+cad_agrupar+"();\n")
				.append("A."+cad_manejarAgrupacion+"();\n")
				.append(PCA_Agrupador.getTexto()+" "+"B"+" =  new "+PC_AgrupadorB.getTexto()+"();\n")
				.append("B."+cad_agrupar+"();\n")
				.append("B."+cad_manejarAgrupacion+"();")
				.append("\n");
		// The generated main creates an AgrupadorA, then opens, joins and runs the group through
		// it. It then joins and runs through an AgrupadorB. inOp moves to the next slot after each
		// stored operation.
		PCA_Agrupador.operaciones[inOp++] = crearMain(PCA_Agrupador, codigo);
		// IMPORTAR ................................................
		PCA_Agrupador.setImportacion("java.util.List");
		PCA_Agrupador.setImportacion("java.util.ArrayList");
		// APPLY ................................................
		codigo = new StringBuffer()
				.append("if("+cad_localizador+"==null){\n")
				.append("   "+cad_localizador+"=this;\n")
				.append("   "+cad_agrupador+"=new ArrayList<"+PCA_Agrupador.getTexto()+">();}\n");
		// Generated body: if localizador is null, it is pointed at this object and agrupador gets
		// a fresh empty list. A second call while localizador is set changes nothing.
		PCA_Agrupador.operaciones[inOp++] = crearOperacionParaLaClaseDada(PCA_Agrupador, 
				"+", cad_abrircompo, "void", false, false, codigo);
		// CLEARFOCUS ................................................
		codigo = new StringBuffer()
				.append(cad_localizador + " = null;\n");
		PCA_Agrupador.operaciones[inOp++] = crearOperacionParaLaClaseDada(PCA_Agrupador, 
				"+", cad_cerrarcompo, "void", false, false, codigo);
		// ADD ................................................
		codigo = new StringBuffer()
				.append("if("+cad_localizador+"!=null){\n")
				.append("   ("+cad_agrupador+" = "+cad_localizador+"."+cad_agrupador+").add(this);\n}\n");
		// Generated body: when localizador is set, the object takes the localizador's list as its
		// own agrupador and adds itself to it. With no localizador it does nothing.
		PCA_Agrupador.operaciones[inOp++] = crearOperacionParaLaClaseDada(PCA_Agrupador, 
				"+", cad_agrupar, "void", false, false, codigo);
		// REMOVE ................................................
		codigo = new StringBuffer()
				.append("if("+cad_localizador+"!=null){\n")
				.append("   "+cad_localizador+"."+cad_agrupador+".remove(this);\n}");
		// Removal goes through the localizador's list rather than the object's own field, and it
		// is skipped when localizador is null.
		PCA_Agrupador.operaciones[inOp++] = crearOperacionParaLaClaseDada(PCA_Agrupador, 
				"+", cad_desagrupar, "void", false, false, codigo);
		// DoACTION ................................................
		codigo=new StringBuffer()
				.append("for("+PCA_Agrupador.getTexto()+" a:"+cad_agrupador+"){\n")
				.append("     a."+cad_accion+"();\n}");
		// Generated body: calls accion on each member of the object's own agrupador list, so
		// AgrupadorA members print SERIOUS and AgrupadorB members print JOKE.
		PCA_Agrupador.operaciones[inOp++] = crearOperacionParaLaClaseDada(PCA_Agrupador, 
				"+", cad_manejarAgrupacion, "void", false, false, codigo);
		// OPERACIONES SOBRECARGADAS (Operacion/es) ................................................
		anexarOperacionAbstracta(PCA_Agrupador, OSobre[O_ACCION]);
	}


	/** AgrupadorA **/
	private void crearAgrupadorA() {
		// Example: with Agrupador at posY 50 and alto 80, AgrupadorA goes to x 50 and y 230, which
		// is 100 below Agrupador's bottom edge.
		crearClaseUbicandola(PC_AgrupadorA, false, 50, PCA_Agrupador.getPosY()+PCA_Agrupador.getAlto()+100);
		PC_AgrupadorA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_AgrupadorA.operaciones = new Operacion[1];
		codigo = new StringBuffer()
				.append("System.out.println(SERIOUS);\n");
		PC_AgrupadorA.operaciones[0] = anexarOperacion(PC_AgrupadorA, OSobre[O_ACCION], false, codigo);
	}

	/** AgrupadorB **/
	private void crearAgrupadorB() {
		// Same row as AgrupadorA but at x 250, so the two subclasses sit side by side under
		// Agrupador.
		crearClaseUbicandola(PC_AgrupadorB, false, 250, PCA_Agrupador.getPosY()+PCA_Agrupador.getAlto()+100);
		PC_AgrupadorB.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_AgrupadorB.operaciones = new Operacion[1];
		codigo = new StringBuffer()
				.append("System.out.println(JOKE);\n");
		PC_AgrupadorB.operaciones[0] = anexarOperacion(PC_AgrupadorB, OSobre[O_ACCION], false, codigo);
	}

	
	@Override
	protected void construirNotas() {
	}

	
	@Override
	protected void construirRelaciones() {
		// Agrupador - Agrupador  ================================================================== "LOCALIZAR"
		FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional(true, false);
		// Self-association on localizador, drawn near Aportador's top-right corner. With ancho 120
		// its ends are (100,0) and (120,20). It reads atributos[0], so crearAgrupador must have
		// run first.
		crearRelacion(f, PCA_Agrupador, PCA_Agrupador, PCA_Agrupador.atributos[0], 
									new Punto (PCA_Agrupador.getAncho()-20, 0), new Punto (PCA_Agrupador.getAncho(), 20), 6, 5);
		// AgrupadorA - Agrupador  ================================================================
		f = new FabricaDeGeneralizacion(true, false);
		// Runs from AgrupadorA's top center to Agrupador's bottom center. The returned arc is kept
		// so that AgrupadorB can join it.
		Arco arco1 = crearRelacion(f, PC_AgrupadorA, PCA_Agrupador, 
				new Punto (PC_AgrupadorA.getAncho()/2,0), new Punto (PCA_Agrupador.getAncho()/2,PCA_Agrupador.getAlto()), 6, 10);
		// AgrupadorB - Agrupador ================================================================
		f = new FabricaDeGeneralizacion(true, false);
		// AgrupadorB joins arco1 from its own top center instead of getting a separate
		// generalization line.
		unirRelaciones(arco1, f, PC_AgrupadorB, new Punto (PC_AgrupadorB.getAncho()/2,0), 6);
	}
	

	@Override
	protected void crearOpracionesSobrecargadas() {
		// OSobre holds one operation, at index O_ACCION. The same operation is used for the
		// abstract declaration on Agrupador and for both subclass bodies.
		OSobre = new Operacion[] {
				/* Accion */crearOperacion("#", getClave("accion"), "void", false, true)
		};		
	}
	
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role gets a combo whose command lambda rebuilds that role with its own crear
		// method.
		cargarRolComboComandos(compo, PCA_Agrupador, ()->crearAgrupador(), false);
		cargarRolComboComandos(compo, PC_AgrupadorA, ()->crearAgrupadorA(), false);
		cargarRolComboComandos(compo, PC_AgrupadorB, ()->crearAgrupadorB(), false);
	}
	
	
}
