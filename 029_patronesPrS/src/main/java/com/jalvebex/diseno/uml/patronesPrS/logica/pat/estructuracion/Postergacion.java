/*
 * Builds a UML class diagram of a deferral pattern. A base class holds a resolver typed by a
 * one-method interface, and when asked to postpone it falls back to a printing lambda if no
 * resolver is set. A subclass's service calls that postpone step, and a concrete resolver class
 * implements the interface. construirClasificador fills each empty role, then arranges the
 * base/subclass and interface/implementation pairs as hierarchies. The resolver operation is kept
 * in OSobre, which crearOpracionesSobrecargadas creates and which both the interface and its
 * implementing class reuse.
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

public class Postergacion extends Patron {
	/**
	 * All three are 0 because each role glosses a single operation, so every gloss sits at index 0
	 * of its own role.
	 */
	int O_POSPONER=0,O_RESOLVER=0,O_SERVICIO=0;
	private Paca PC_Postergador=new Paca(getClave("Postergador")),PC_Postergado=new Paca(getClave("Postergado"));
	private Paca PI_Resolutor=new Paca(getClave("Resolutor")),PC_Resolutor=new Paca(getClave("ResolutorA"));
	/**
	 * Set by crearPostergador and read in construirRelaciones, which ties the aggregation arrow to
	 * this field.
	 */
	Atributo rol;
	public Postergacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas=new Paca[]{PC_Postergador,PC_Postergado,PI_Resolutor,PC_Resolutor};
	}

	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		if(PC_Postergador.esNulo())crearPostergador();
		if(PC_Postergado.esNulo())crearPostergado();
		if(PI_Resolutor.esNulo())crearIResolutor();
		if(PC_Resolutor.esNulo())crearCResolutor();
		actualizarEnBuffer();
		organizarComoJerarquia(PC_Postergador,new Paca[]{PC_Postergado});
		organizarComoJerarquia(PI_Resolutor,new Paca[]{PC_Resolutor});
	}

	
	private void crearPostergador(){
		crearClaseUbicandola(PC_Postergador, false, 50, 50);
		rol=crearAtributoParaLaClaseDada(PC_Postergador, new Punto(1,1), true, false,"-",getClave("resolutor"),PI_Resolutor.getTexto());
		// Four slots, filled in order: main, setter, getter and postergar.
		PC_Postergador.operaciones=new Operacion[4];
		
		StringBuffer codigo=new StringBuffer();// Responde a Java 8.
		codigo.append("\n");
		// The generated main traces both paths. PA's first servicio runs with no resolver and gets
		// the HAPPY fallback, then a ResolutorA instance takes over. PB swaps in a lambda printing
		// SERIOUS, which compiles because Resolutor has the single abstract method resolver.
		codigo.append(PC_Postergado.getTexto()+" "+"PA"+" =  new "+PC_Postergado.getTexto()+"();\n");
		codigo.append("PA."+getClave("servicio")+"();\n");
		codigo.append("PA."+getClave("setResolutor")+"(new "+PC_Resolutor.getTexto()+"());\n");
		codigo.append("PA."+getClave("servicio")+"();\n");
		codigo.append(PC_Postergado.getTexto()+" "+"PB"+" =  new "+PC_Postergado.getTexto()+"();\n");
		codigo.append("PB."+getClave("servicio")+"();\n");
		codigo.append("PB."+getClave("setResolutor")+"(()->{System.out.println(SERIOUS);});\n");
		codigo.append("PB."+getClave("servicio")+"();");
		codigo.append("\n");
		PC_Postergador.operaciones[0]=crearMain(PC_Postergador, codigo);
		codigo=new StringBuffer();
		codigo.append("this."+getClave("resolutor")+"="+getClave("resolutor")+";");
		PC_Postergador.operaciones[1]=crearOperacionParaLaClaseDada(PC_Postergador, "+", getClave("setResolutor"), new String[][]{new String[]{getClave("resolutor"),PI_Resolutor.getTexto()}},"void", false, false, codigo);
		codigo=new StringBuffer();
		codigo.append("return "+getClave("resolutor")+";");
		PC_Postergador.operaciones[2]=crearOperacionParaLaClaseDada(PC_Postergador, "+", getClave("getResolutor"), PI_Resolutor.getTexto(),false, false, codigo);
		// One gloss, for postergar.
		PC_Postergador.crearGlosas(new int[]{O_POSPONER}.length);
		PC_Postergador.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		codigo=new StringBuffer();
		// The null check installs a default lambda on first use, so postergar always has a
		// resolver to call; the lambda form again relies on Resolutor having one abstract method.
		codigo.append("if("+getClave("resolutor")+"==null){\n");
		codigo.append("   "+getClave("resolutor")+"=()->{System.out.println(HAPPY);};\n");
		codigo.append("}\n");
		codigo.append(getClave("resolutor")+"."+getClave("resolver")+"();");
		operacion=crearOperacion("+",getClave("postergar"),null,"void",false,false,codigo,"");
		PC_Postergador.operaciones[3]=operacion;
		anexarGlosandoOperacion(PC_Postergador, operacion, false, codigo,getClave("postergar"), O_POSPONER);
	}
	
	private void crearPostergado(){
		// Starts at the same (50,50) as Postergador; construirClasificador then passes the pair to
		// organizarComoJerarquia.
		crearClaseUbicandola(PC_Postergado, false, 50, 50);
		PC_Postergado.operaciones=new Operacion[1];
		PC_Postergado.crearGlosas(new int[]{O_SERVICIO}.length);
		codigo=new StringBuffer();
		// servicio calls postergar without a qualifier, reaching the method it inherits through
		// the generalization drawn in construirRelaciones.
		codigo.append(getClave("postergar")+"();");
		operacion=crearOperacion("+", getClave("servicio"),null,"void",false,false,codigo,"");
		PC_Postergado.operaciones[0]=operacion;
		anexarGlosandoOperacion(PC_Postergado,operacion, false, codigo, getClave("servicio"), O_SERVICIO);
		actualizarEnBuffer();
	}
	
	private void crearIResolutor(){
		// The interface sits 250 units past Postergador's right edge, on the same row.
		int x=PC_Postergador.getPosX()+PC_Postergador.getAncho()+250;
		crearInterfaceUbicandola(PI_Resolutor, x, 50);
		// Reuses the resolver operation from OSobre rather than a fresh one, so the interface and
		// its implementer declare the same Operacion.
		anexarOperacionAbstracta(PI_Resolutor, OSobre[O_RESOLVER]);
	}
	
	private void crearCResolutor(){
		crearClaseUbicandola(PC_Resolutor, false, -1, -1);
		PC_Resolutor.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// OSobre holds one operation, so one gloss.
		PC_Resolutor.crearGlosas(OSobre.length);
		codigo=new StringBuffer();
		codigo.append("\n");
		codigo.append("System.out.println(HAPPY);\n");
		// Glosses the same OSobre entry with a body printing HAPPY, as the concrete
		// implementation.
		anexarGlosandoOperacion(PC_Resolutor,OSobre[O_RESOLVER], false, codigo, getClave("resolver"),O_RESOLVER);
	}
	
	@Override
	protected void construirNotas()
	{	crearNota(PC_Postergador, O_POSPONER);
		crearNota(PC_Postergado, O_SERVICIO);
		crearNota(PC_Resolutor, O_RESOLVER);
	}

	@Override
	protected void construirRelaciones()
	{	crearEnlaceConNotaADerecha(PC_Postergador,O_POSPONER);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Postergado,O_SERVICIO);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Resolutor,O_RESOLVER);
		
		// The factory is given the RectaSegmentada line type, which the cast on the returned arc
		// depends on; that line's calculations are then started from its two end points.
		FabricaDeARelacion f=new FabricaDeAgregacion("RectaSegmentada",true,false);
		// Passing rol ties the aggregation to the resolver field. The arrow runs from
		// Postergador's right edge to Resolutor's left edge, 30 units below each top.
		Arco arco=crearRelacion(f, PC_Postergador, PI_Resolutor,rol
				,	new Punto(PC_Postergador.getAncho(),30), new Punto(0,30), 5, 6);
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		// Generalization from Postergado's top-centre to Postergador's bottom-centre; the
		// realization below does the same for ResolutorA and Resolutor.
		f=new FabricaDeGeneralizacion(true,false);
		arco=crearRelacion(f, PC_Postergado, PC_Postergador
				,	new Punto(PC_Postergado.getAncho()/2,0),
				new Punto(PC_Postergador.getAncho()/2,PC_Postergador.getAlto()), 6, 10);
		f=new FabricaDeRealizacion(true, false);
		arco=crearRelacion(f, PC_Resolutor, PI_Resolutor
				,	new Punto(PC_Resolutor.getAncho()/2,0),
				new Punto(PI_Resolutor.getAncho()/2,PI_Resolutor.getAlto()), 6, 10);
	}
	
	@Override
	protected void crearOpracionesSobrecargadas(){OSobre=new Operacion[]{crearOperacion("+", getClave("resolver"), "void",false, false)};}
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role gets a wizard command that reruns its own creator.
		cargarRolComboComandos(compo, PC_Postergador, ()->crearPostergador(),true);
		cargarRolComboComandos(compo, PC_Postergado, ()->crearPostergado(),true);
		cargarRolComboComandos(compo, PI_Resolutor, ()->crearIResolutor(),false);
		cargarRolComboComandos(compo, PC_Resolutor, ()->crearCResolutor(),true);
	}

	
}
