/*
 * Builds a UML class diagram, with generated Java bodies, for a chain of Aportador objects linked
 * through sgte, where each node applies an Aportable and passes it on. construirClasificador
 * creates any missing role in the order Aportable, Aportador, AportadorA, AportadorB and lays out
 * the hierarchy. construirNotas adds one note per glossed operation, and construirRelaciones links
 * those notes and draws the generalization, the sgte self-association and the dependency on
 * Aportable. OSobre supplies aplicarAporte, which Aportador declares and both subclasses
 * implement, so it must exist before the role builders run.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Aportacion extends Patron {

	/* Convenciones internas */
	int O_APLICAR_APORTE = 0,
			O_APORTAR = 0,
			O_ADICIONAR = 1,
			O_INSERTAR = 2; 
	/* Partes interactuantes */
	private Paca PCA_Aportador  	= new Paca (getClave("Aportador")),  // Aportador 
	    			PC_AportadorA 	= new Paca (getClave("AportadorA")), // AportadorA 
	    			PC_AportadorB 	= new Paca (getClave("AportadorB")), // AportadorB 
	    			PC_Aportable 	= new Paca (getClave("Aportable"));  // Aportable 

	
	// constructor de la clase 
	public Aportacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas = new Paca[]{PCA_Aportador, PC_AportadorA, PC_AportadorB, PC_Aportable};
	}
	
	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		// A role is built only while esNulo reports it empty, so roles that are already filled are
		// kept.
		if (PC_Aportable.esNulo()) crearAportable();
		if (PCA_Aportador.esNulo()) crearAportador();
		if (PC_AportadorA.esNulo()) crearAportadorA();
		if (PC_AportadorB.esNulo()) crearAportadorB();
		actualizarEnBuffer();
		// Doubles the vertical hierarchy spacing for this hierarchy, for example from 30 to 60,
		// and halves it back afterwards.
		ESPACIO_Y_DE_JERARQUIA <<= 1;	// margen Y
		organizarComoJerarquia(PCA_Aportador, new Paca[]{PC_AportadorA, PC_AportadorB});
		ESPACIO_Y_DE_JERARQUIA >>= 1;
	}
	
	/** Aportable **/
	private void crearAportable() {
		crearClaseUbicandola(PC_Aportable, false, 100, 50);
	}
	
	
	/** Aportador **/
	private void crearAportador() {
		crearClaseUbicandola(PCA_Aportador, true, 250, 50);   
		// RELACIÓN/ASOCIACIÓN "<sgte>" Aportador-Aportador ================================================================ 
		PCA_Aportador.atributos = new Atributo[1];
		// sgte, typed as Aportador, links a node to the next one. It is stored in atributos[0]
		// because construirRelaciones anchors the self-association there.
		PCA_Aportador.atributos[0] = crearAtributoParaLaClaseDada(PCA_Aportador, new Punto (1,1), true, false, "#", 
												getClave("sgte"), PCA_Aportador.getTexto()); 
		// METODOS ===========================================================================  
		PCA_Aportador.operaciones = new Operacion[4];
		// MAIN (Operacion/es) ................................................
		codigo=new StringBuffer()
				.append("\n")
				.append(PCA_Aportador.getTexto()+" "+"A"+" =  new "+PC_AportadorA.getTexto()+"();\n")
				.append(PCA_Aportador.getTexto()+" "+"B"+" =  new "+PC_AportadorB.getTexto()+"();\n")
				.append("A."+getClave("adicionar")+"(B);\n")
				.append("A."+getClave("aportar")+"(new "+PC_Aportable.getTexto()+"());")
				.append("\n");
		// Trace of the generated main: A.adicionar(B) finds A as the last node and sets A.sgte to
		// B. A.aportar then runs A's aplicarAporte, which prints SERIOUS, and forwards to B, which
		// prints JOKE. B's null sgte ends the walk.
		PCA_Aportador.operaciones[0] = crearMain(PCA_Aportador, codigo);
		// OPERACIONES SOBRECARGADAS (Operacion/es) ................................................
		PCA_Aportador.operaciones[1] = anexarOperacionAbstracta(PCA_Aportador, OSobre[O_APLICAR_APORTE]);
		// GLOSAS DE OPERACIONES (Operacion/es) ................................................
		PCA_Aportador.crearGlosas(new int[]{O_APORTAR, O_ADICIONAR, O_INSERTAR}.length);
		// APORTAR ...........................................................................
		codigo = new StringBuffer()
				.append(getClave("aplicarAporte")+"("+getClave("aportable")+");\n")
				.append("if("+getClave("sgte")+"!=null){\n")
				.append("   "+getClave("sgte")+"."+getClave("aportar")+"("+getClave("aportable")+");\n")
				.append("}");
		// The generated aportar applies the contribution on this node first, then forwards the
		// same aportable to sgte. Forwarding stops at the node whose sgte is null.
		operacion = crearOperacion("+", getClave("aportar"), new String[][] {{getClave("aportable"),PC_Aportable.getTexto()}}, 
												"void", false, false, codigo, "");
		// O_APORTAR, O_ADICIONAR and O_INSERTAR select the three glosa slots created above.
		// O_APORTAR shares the value 0 with O_APLICAR_APORTE, which indexes OSobre and each
		// subclass's single glosa.
		anexarGlosandoOperacion(PCA_Aportador, operacion, false, codigo, getClave("aportar"), O_APORTAR);
		// ADICIONAR ...........................................................................
		codigo = new StringBuffer()
				.append(PCA_Aportador.getTexto()+" "+getClave("sgte_")+"=this;\n")
				.append("while("+getClave("sgte_")+"."+getClave("sgte")+"!=null){\n")
				.append("   "+getClave("sgte_")+"="+getClave("sgte_")+"."+getClave("sgte")+";\n")
				.append("}\n")
				.append(getClave("sgte_")+"."+getClave("sgte")+"="+getClave("aportador")+";\n");
		// The generated adicionar walks sgte_ from this node to the last node and attaches
		// aportador there. If this node has no sgte, aportador becomes this.sgte.
		operacion = crearOperacion("+", getClave("adicionar"), new String[][] {{getClave("aportador"),PCA_Aportador.getTexto()}}, 
												"void", false, false, codigo, "");
		anexarGlosandoOperacion(PCA_Aportador, operacion, false, codigo, getClave("adicionar"), O_ADICIONAR);
		// INSERTAR ...........................................................................
		codigo = new StringBuffer()
				.append(getClave("aportador")+"."+getClave("sgte")+"=this."+getClave("sgte")+";\n")
				.append("this."+getClave("sgte")+"="+getClave("aportador")+";");
		// The generated insertar places aportador directly after this node. aportador first takes
		// over the old sgte, and then this node points to aportador, so the rest of the chain
		// stays attached.
		operacion = crearOperacion("+", getClave("insertar"), new String[][] {{getClave("aportador"),PCA_Aportador.getTexto()}}, 
												"void", false, false, codigo, "");
		anexarGlosandoOperacion(PCA_Aportador, operacion, false, codigo, getClave("insertar"), O_INSERTAR);
	};

	
	/** AportadorA **/
	private void crearAportadorA() {
		crearClaseUbicandola(PC_AportadorA, false, 150, 200);
		PC_AportadorA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// OSobre.length is 1, so AportadorA gets one glosa slot, which is filled at index
		// O_APLICAR_APORTE with a body that prints SERIOUS.
		PC_AportadorA.crearGlosas(OSobre.length);
		codigo = new StringBuffer()
				.append("\nSystem.out.println(SERIOUS);\n");
		anexarGlosandoOperacion(PC_AportadorA, OSobre[O_APLICAR_APORTE], false, codigo, getClave("aplicarAporte"), O_APLICAR_APORTE);
	}

	
	/** AportadorB **/
	private void crearAportadorB() {
		// AportadorB sits at x 350, which is 200 to the right of AportadorA on the same row at y
		// 200.
		crearClaseUbicandola(PC_AportadorB, false, 350, 200);
		PC_AportadorB.setImportaciones("static com.jalvebex.diseno.lmc.marcosDeReferencia.computacion.Computacion.*");
		PC_AportadorB.setImportaciones("static com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons.Emoticons.*");
		PC_AportadorB.crearGlosas(OSobre.length);
		codigo = new StringBuffer()
				.append("\nSystem.out.println(JOKE);\n");
		anexarGlosandoOperacion(PC_AportadorB, OSobre[O_APLICAR_APORTE], false, codigo, getClave("aplicarAporte"), O_APLICAR_APORTE);
	}

	@Override
	protected void construirNotas() {
		// Each note matches one glosa slot: three on Aportador and one on each subclass.
		crearNota(PCA_Aportador, O_APORTAR);
		crearNota(PCA_Aportador, O_ADICIONAR);
		crearNota(PCA_Aportador, O_INSERTAR);
		crearNota(PC_AportadorA, O_APLICAR_APORTE);
		crearNota(PC_AportadorB, O_APLICAR_APORTE);
	}

	@Override
	protected void construirRelaciones() {
		// Enlace del Aportador con su nota asociada	================================================================
		crearEnlaceConNotaAIzquierda(PCA_Aportador, O_APORTAR);
		crearEnlaceConNotaADerecha(PCA_Aportador, O_ADICIONAR);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PCA_Aportador, O_INSERTAR);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_AportadorA, O_APLICAR_APORTE);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_AportadorB, O_APLICAR_APORTE);
		// AportadorA - Aportador  ================================================================
		FabricaDeARelacion f = new FabricaDeGeneralizacion(true, false);
		// Generalization from AportadorA's top center to Aportador's bottom center. AportadorB
		// then joins this arc.
		Arco arco = crearRelacion(f, PC_AportadorA, PCA_Aportador, 
				new Punto (PC_AportadorA.getAncho()/2,0), 
				new Punto (PCA_Aportador.getAncho()/2,PCA_Aportador.getAlto()), 6, 10);
		// AportadorB - Aportador ================================================================
		f = new FabricaDeGeneralizacion(true, false);
		// After B joins, the arc's middle segment is moved down by a quarter of
		// ESPACIO_Y_DE_JERARQUIA, for example 7 for a spacing of 30. The cast below expects the
		// arc to use a RectaSegmentada.
		unirRelaciones(arco, f, PC_AportadorB, 
				new Punto (PC_AportadorB.getAncho()/2,0), 6);
		// Ajuste de lineas internas de la generalizacion
		((RectaSegmentada) arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(
				new Punto(0, ESPACIO_Y_DE_JERARQUIA>>2), null);
		// Aportador - Aportador  ================================================================ "<sgte>"
		f = new FabricaDeAsociacionUnidireccional(true, false);
		// Self-association for sgte, drawn near Aportador's top-right corner. It reads
		// atributos[0], so crearAportador must have run first.
		crearRelacion(f, PCA_Aportador, PCA_Aportador, PCA_Aportador.atributos[0], 
										new Punto (PCA_Aportador.getAncho()-20, 0), new Punto (PCA_Aportador.getAncho(), 20), 6, 5);
		// Aportador - Aportable  ================================================================ "aportable"
		f = new FabricaDeDependencia(true, false);
		// Dependency from Aportador's left edge at height 30 to Aportable's right edge at height
		// 30. This fits Aportable sitting to the left, at x 100.
		crearRelacion(f, PCA_Aportador, PC_Aportable, 
										new Punto (0, 30), new Punto (PC_Aportable.getAncho(), 30), 6, 5);
	}


	@Override
	protected void crearOpracionesSobrecargadas() {
		// A single entry at index O_APLICAR_APORTE, with one aportable parameter typed as the
		// Aportable class.
		OSobre = new Operacion[] {
				/* Aplicar Aporte */crearOperacion("#", getClave("aplicarAporte"), 
										new String[][] {{getClave("aportable"),PC_Aportable.getTexto()}}, "void", false, true)
		};		
	}
	
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role gets a combo whose command lambda rebuilds it. The flag is true for the three
		// roles with glossed operations and false for Aportable.
		cargarRolComboComandos(compo, PCA_Aportador, ()->crearAportador(), true);
		cargarRolComboComandos(compo, PC_AportadorA, ()->crearAportadorA(), true);
		cargarRolComboComandos(compo, PC_AportadorB, ()->crearAportadorB(), true);
		cargarRolComboComandos(compo, PC_Aportable, ()->crearAportable(), false);
	}
	
	
}
