/*
 * Builds a three-part diagram: an interface with one Object-returning operation, a class that
 * realizes it by creating another class, and that created class. construirClasificador creates the
 * empty roles, aligns the interface and the realizer vertically, then places the created class
 * beside the realizer. Notes, a realization and a dependency follow. crearInstanciador and
 * crearCreador use OSobre, which crearOpracionesSobrecargadas must fill first.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.creacion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Instanciacion extends Patron {
	int O_INSTANCIAR=0;
	
	private Paca PI_Instanciador= new Paca(getClave("Instanciador"));	
	private Paca PC_Creador= new Paca(getClave("Creador"));
	private Paca PC_Creable= new Paca(getClave("Creable"));
	
	public Instanciacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas=new Paca[] {PI_Instanciador,PC_Creador,PC_Creable};
	}
 
	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
		if(PI_Instanciador.esNulo()) 									crearInstanciador();
		if(PC_Creador.esNulo()) 										crearCreador();
		if(PC_Creable.esNulo()) 										crearCreable();
 		actualizarEnBuffer();
		// Only the interface and the realizer are aligned; Creable is then placed 80 units past
		// the realizer's right edge at the same height, so x 200 and width 150 give x 430.
		alinearGrafosAlMayorCentroEnX(new Paca[] {PI_Instanciador,PC_Creador},ESPACIO_Y_DE_JERARQUIA);
		PC_Creable.setPosX(PC_Creador.getPosX()+PC_Creador.getAncho()+80);
		PC_Creable.setPosY(PC_Creador.getPosY());
	}
	
	private void crearInstanciador() {
		crearInterfaceUbicandola(PI_Instanciador, 200, 50);
		anexarOperacionAbstracta(PI_Instanciador, OSobre[O_INSTANCIAR]);
	}

	private void crearCreador() {
		crearClaseUbicandola(PC_Creador, false, 200, 240);
		PC_Creador.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		PC_Creador.operaciones=new Operacion[1];
		StringBuffer codigo=new StringBuffer();
		codigo.append("\n");
		// The generated main calls instanciar through the interface, then replaces the instance
		// with a lambda. This compiles only because the interface holds just the one abstract
		// operation added in crearInstanciador. Both calls return a Creable, so both prints show
		// its simple name.
		codigo.append(PI_Instanciador.getTexto()+" ins =  new "+PC_Creador.getTexto()+"();\n");
		codigo.append("Object o1 = ins."+getClave("instanciar")+"();\n");		
		codigo.append("print(HAPPY+\" \"+o1.getClass().getSimpleName());\n");
		codigo.append("ins = () -> {return new "+PC_Creable.getTexto()+"();};\n");
		codigo.append("Object o2 = ins."+getClave("instanciar")+"();");	
		codigo.append("print(WINK+\" \"+o2.getClass().getSimpleName());");	
		codigo.append("\n");
 		PC_Creador.operaciones[0]=crearMain(PC_Creador, codigo);
		PC_Creador.crearGlosas(OSobre.length);
		codigo=new StringBuffer();
		// instanciar in the realizer returns a new Creable every time, which is why a dependency
		// is drawn to it.
		codigo.append(" return new "+PC_Creable.getTexto()+"();\n");		
		anexarGlosandoOperacion(PC_Creador, OSobre[O_INSTANCIAR], false, codigo, getClave("instanciar"),O_INSTANCIAR);
	}
	
	private void crearCreable() {
		crearClaseUbicandola(PC_Creable, false, 400, 240);		
	}
	
	@Override
	protected void construirNotas() {
		crearNota(PC_Creador, O_INSTANCIAR);
	}

	@Override
	protected void construirRelaciones() {
		crearEnlaceConNotaAIzquierda(PC_Creador, O_INSTANCIAR);
		FabricaDeARelacion f;
		f=new FabricaDeRealizacion(false,false);
		// The realization runs from the realizer's top-centre to the interface's bottom-centre.
		crearRelacion(f,PC_Creador,PI_Instanciador,new Punto(PC_Creador.getAncho()/2,
		   		 									  0), new Punto(PI_Instanciador.getAncho()/2,PI_Instanciador.getAlto()),6,10);
		f=new FabricaDeDependencia(true,false);
		// The dependency runs from the realizer's right edge to Creable's left edge, both 20 units
		// below the top.
		crearRelacion(f,PC_Creador,PC_Creable,new Punto(PC_Creador.getAncho(),20),new Punto(0,20),5,6);
	}
	
	@Override
	protected void crearOpracionesSobrecargadas() {
		// The operation is public and returns Object, so any created type fits the interface.
		OSobre=new Operacion[] {
				crearOperacion("+", getClave("instanciar"), "Object", false, true)
				};
	}
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		 cargarRolComboComandos(compo, PI_Instanciador, 
				 () -> {crearInstanciador();}, false );
		 cargarRolComboComandos(compo, PC_Creador, 
				 () -> {crearCreador();}, true );
		 cargarRolComboComandos(compo, PC_Creable, 
				 () -> {crearCreable();}, false ); 
	}
  
}
