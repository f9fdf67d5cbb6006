/*
 * Builds a UML class diagram of an install/uninstall pattern inside the patterns wizard. An
 * interface's generated default methods register and unregister the calling object in a registry
 * class, and a concrete class's generated main exercises both. construirClasificador creates each
 * role that is still empty, and each creator fills in operations, Java bodies and glosses.
 * construirNotas and construirRelaciones then hang a note on each glossed operation and draw the
 * realization and dependency arrows. The operation-index fields tie each gloss to its note and
 * link.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Instalacion extends Patron {
	/**
	 * Gloss indices for the interface's two operations; the array built from them only supplies
	 * the gloss count, 2.
	 */
	int O_INSTALAR=0,O_DESINSTALAR=1;
	/**
	 * Gloss indices for the registry's three operations, reused by construirNotas and
	 * construirRelaciones to pick the matching note.
	 */
	int O_INSTALACION=0,O_DESINSTALACION=1,O_GET_INSTALADOS=2;
	
	private Paca PI_Instalable=new Paca(getClave("Instalable")),PC_Registro=new Paca(getClave("Registro")),PC_Instalada=new Paca(getClave("Instalada"));
	
	public Instalacion(WizardDePatrones pWiz) {
		super(pWiz);
		// Hands the three roles to Patron.
		pacas=new Paca[]{PI_Instalable,PC_Registro,PC_Instalada};
	}

	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		// Roles that already exist are kept. Registro is created before Instalada, whose generated
		// main writes Registro's name into its body.
		if(PI_Instalable.esNulo())crearInstalable();
		if(PC_Registro.esNulo())crearRegistro();
		if(PC_Instalada.esNulo())crearInstalada();
		actualizarEnBuffer();
		// Places Instalada as the child under Instalable, matching the realization arrow drawn
		// later.
		organizarComoJerarquia(PI_Instalable,new Paca[]{PC_Instalada});
	}

	
	private void crearInstalable(){
		crearInterfaceUbicandola(PI_Instalable, 50, 50);
		PI_Instalable.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PI_Instalable.crearGlosas(new int[]{O_INSTALAR,O_DESINSTALAR}.length);
		
		codigo=new StringBuffer();
		// The body calls the registry by its class name and passes itself, so the registry's list
		// receives every object that calls instalar.
		codigo.append(getClave("Registro")+"."+getClave("instalacion")+"(this);");
		codigo.append("\nSystem.out.println(HAPPY);\n");
		operacion=crearOperacion("+", getClave("instalar"),null,"void",false,false,codigo,"default");
		anexarGlosandoOperacion(PI_Instalable,operacion, false, codigo, getClave("instalar"),O_INSTALAR);
		
		codigo=new StringBuffer();
		codigo.append(getClave("Registro")+"."+getClave("desinstalacion")+"(this);");
		codigo.append("\nSystem.out.println(SAD);\n");
		operacion=crearOperacion("+", getClave("desinstalar"),null,"void",false,false,codigo,"default");
		anexarGlosandoOperacion(PI_Instalable,operacion, false, codigo, getClave("desinstalar"),O_DESINSTALAR);
		actualizarEnBuffer();
	}
	
	private void crearRegistro(){
		// Puts the registry to the right of the interface, at its x plus its width plus the
		// association spacing plus 200 more, on the same y of 50.
		int x=PI_Instalable.getPosX()+PI_Instalable.getAncho()+ESPACIO_X_DE_ASOCIACION+200;
		crearClaseUbicandola(PC_Registro, false, x, 50);
		PC_Registro.setImportaciones("java.util.List","java.util.ArrayList");
		crearAtributoParaLaClaseDada(PC_Registro, new Punto(1,1), true, true,"-",getClave("instalados"),"List", "new ArrayList()","final");
		
		// Three slots, filled in order: instalacion, desinstalacion and getInstalados.
		PC_Registro.operaciones=new Operacion[3];
		PC_Registro.crearGlosas(new int[]{O_INSTALACION,O_DESINSTALACION,O_GET_INSTALADOS}.length);
		codigo=new StringBuffer();
		codigo.append(getClave("instalados")+".add("+getClave("instalable")+");");
		operacion=crearOperacion("+",getClave("instalacion"),new String[][]{new String[]{getClave("instalable"),"Object"}},"void",true,false,codigo,"");
		PC_Registro.operaciones[0]=operacion;
		anexarGlosandoOperacion(PC_Registro,operacion, false, codigo,getClave("instalacion"), O_INSTALACION);
		
		codigo=new StringBuffer();
		codigo.append(getClave("instalados")+".remove("+getClave("instalable")+");");
		operacion=crearOperacion("+",getClave("desinstalacion"),new String[][]{new String[]{getClave("instalable"),"Object"}},"void",true,false,codigo,"");
		PC_Registro.operaciones[1]=operacion;
		anexarGlosandoOperacion(PC_Registro,operacion, false, codigo,getClave("desinstalacion"), O_DESINSTALACION);
		
		codigo=new StringBuffer();
		// getInstalados builds and returns a fresh copy, so callers cannot change the registry's
		// list through it.
		codigo.append("List "+getClave("consulta")+"= new ArrayList();\n");
		codigo.append("for(Object o_i:"+getClave("instalados")+"){\n");
		codigo.append("   "+getClave("consulta")+".add(o_i);\n");
		codigo.append("}\n");
		codigo.append("return "+getClave("consulta")+";\n");
		operacion=crearOperacion("+",getClave("getInstalados"),null,"List",true,false,codigo,"");
		PC_Registro.operaciones[2]=operacion;
		anexarGlosandoOperacion(PC_Registro,operacion, false, codigo,getClave("getInstalados"),O_GET_INSTALADOS);
	}
	
	private void crearInstalada(){
		crearClaseUbicandola(PC_Instalada, false, 215, 240);
		PC_Instalada.operaciones=new Operacion[1];
		codigo=new StringBuffer();
		codigo.append("\n");
		codigo.append(PC_Instalada.getTexto()+" "+"I"+" =  new "+PC_Instalada.getTexto()+"();\n");
		codigo.append("I."+getClave("instalar")+"();\n");
		// Removing from the returned copy leaves the registry untouched. The demo shows this
		// before desinstalar removes the object from the registry itself.
		codigo.append(PC_Registro.getTexto()+"."+getClave("getInstalados")+"().remove(0);\n");
		codigo.append("I."+getClave("desinstalar")+"();");
		codigo.append("\n");
		PC_Instalada.operaciones[0]=crearMain(PC_Instalada, codigo);
	}
	
	@Override
	protected void construirNotas()
	{	crearNota(PI_Instalable, O_INSTALAR);
		crearNota(PI_Instalable, O_DESINSTALAR);
		crearNota(PC_Registro, O_INSTALACION);
		crearNota(PC_Registro, O_DESINSTALACION);
		crearNota(PC_Registro, O_GET_INSTALADOS);
	}

	@Override
	protected void construirRelaciones()
	{	crearEnlaceConNotaADerecha(PI_Instalable,O_INSTALAR);
		crearEnlaceConNota_AbajoADerecha_A_Derecha(PI_Instalable,O_DESINSTALAR);
		crearEnlaceConNotaADerecha(PC_Registro,O_INSTALACION);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Registro,O_DESINSTALACION);
		crearEnlaceConNota_AbajoADerecha_A_Derecha(PC_Registro,O_GET_INSTALADOS);
		
		FabricaDeARelacion f=new FabricaDeRealizacion(true,false);
		// The realization arrow runs from the top-centre of Instalada to the bottom-centre of
		// Instalable.
		crearRelacion(f, PC_Instalada, PI_Instalable, new Punto(PC_Instalada.getAncho()/2,0)
				,	new Punto(PI_Instalable.getAncho()/2,PI_Instalable.getAlto()), 6, 10);
		f=new FabricaDeDependencia(true,false);
		// The dependency arrow joins Instalable's right edge to Registro's left edge, both 15
		// units below the top.
		crearRelacion(f, PI_Instalable, PC_Registro, new Punto(PI_Instalable.getAncho(),15)
				,	new Punto(0,15), 5, 6);
	}
	
	/**
	 * No operation is shared between roles here, so this class creates nothing for the
	 * overloaded-operation array.
	 */
	@Override
	protected void crearOpracionesSobrecargadas(){}
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role gets a wizard command whose lambda reruns its own creator, so one role can be
		// rebuilt without the others.
		cargarRolComboComandos(compo, PI_Instalable, ()->crearInstalable(),true);
		cargarRolComboComandos(compo, PC_Instalada, ()->crearInstalada(),false);
		cargarRolComboComandos(compo, PC_Registro, ()->crearRegistro(),true);
	}

	
}
