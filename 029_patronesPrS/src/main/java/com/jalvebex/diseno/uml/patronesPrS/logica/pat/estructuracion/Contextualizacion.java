/*
 * Builds a class diagram of a Contexto class that keeps named lists of objects in a map, with one
 * list marked as current, and an Elemento class whose main uses it. Contexto gets operations that
 * create a context, switch to one, list the names, and add or remove objects in the current list.
 * construirClasificador creates whichever of the two roles is missing, then arranges them as a
 * hierarchy. construirNotas adds a note for each gloss, and construirRelaciones links the notes
 * and draws one dependency from Elemento to Contexto.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Contextualizacion extends Patron {

	/**
	 * Gloss indices 0 to 3 on Contexto, matched by the four-slot crearGlosas call in
	 * crearContexto.
	 */
	int O_CREAR_CONTEXTO_POR_DEFECTO = 0;
	int O_CREAR_CONTEXTO = 1;
	int O_GET_NOMBRES_DE_CONTEXTOS = 2;
	int O_MOVER_AL_CONTEXTO_DADO = 3;
	
	int O_USAR = 0;
	
	private Paca PC_Contexto = new Paca(getClave("Contexto"));
	private Paca PC_Elemento = new Paca(getClave("Elemento"));
	
	public Contextualizacion(WizardDePatrones pWiz) {
		super(pWiz);
		
		pacas = new Paca[] {PC_Contexto, PC_Elemento};
	}
	@Override
	protected void construirClasificador() {
		// The framework libraries are added before the classes, and Elemento's imports use their
		// packages.
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		if(PC_Contexto.esNulo()) crearContexto();
		if(PC_Elemento.esNulo()) crearElemento();		
		
		actualizarEnBuffer();
		organizarComoJerarquia(PC_Contexto, new Paca[] {PC_Elemento});
	}
	
	private void crearContexto() {
		crearClaseUbicandola(PC_Contexto, false, 250, 50);
		// contextoUniversal is initialised by calling crearContextoPorDefecto(), which also sets
		// contextoActual, so a current list exists from the start.
		crearAtributoParaLaClaseDada(PC_Contexto, 
				new Punto(1, 1), true, true, "-", 
				getClave("contextoUniversal"), "Map",
				getClave("crearContextoPorDefecto")+"()", "final");
		crearAtributoParaLaClaseDada(PC_Contexto, 
				new Punto(1, 1), true, true, "#", 
				getClave("contextoActual"), "List");
		// Seven slots: the constructor, then six operations; getContextoActual is added to the
		// class without taking a slot.
		PC_Contexto.operaciones = new Operacion[7];
		
		PC_Contexto.setImportaciones("java.util.Map", "java.util.HashMap", "java.util.Set", "java.util.List", "java.util.ArrayList");
		
		// Constructor with visibility "#" and a null body.
		PC_Contexto.operaciones[0] = crearOperacionParaLaClaseDada(PC_Contexto,
				"#", PC_Contexto.getTexto(), "", false, false, null);
		PC_Contexto.crearGlosas(
			new int[] {
				O_CREAR_CONTEXTO_POR_DEFECTO,
				O_CREAR_CONTEXTO,
				O_GET_NOMBRES_DE_CONTEXTOS,
				O_MOVER_AL_CONTEXTO_DADO
			}.length
		);
		
		codigo = new StringBuffer();
		codigo.append("HashMap "+ getClave("mapa") + " = new HashMap();\n");
		// The default map starts with one entry, under the key origen, holding a new list that
		// also becomes contextoActual.
		codigo.append(getClave("mapa") + ".put(\""+getClave("origen")+"\","+getClave("contextoActual")+" = new ArrayList());\n");
		codigo.append("return "+ getClave("mapa") + ";\n");
		PC_Contexto.operaciones[1] = operacion = 
			crearOperacion("-", getClave("crearContextoPorDefecto"), null, "Map", true, false, codigo, "");
		anexarGlosandoOperacion(PC_Contexto, operacion, false, codigo, 
			getClave("crearContextoPorDefecto"), O_CREAR_CONTEXTO_POR_DEFECTO);
		
		codigo = new StringBuffer();
		// A new list is created and made current only when the name is absent; for an existing
		// name contextoActual is left unchanged.
		codigo.append("if("+ getClave("contextoUniversal") +".get("+getClave("nombre")+")==null){\n");
		codigo.append("   "+getClave("contextoUniversal")+".put("+getClave("nombre")+","+getClave("contextoActual")+" = new ArrayList());\n");
		codigo.append("}");
		PC_Contexto.operaciones[2] = operacion = 
			crearOperacion("+", getClave("crearContexto"), new String[][] {{getClave("nombre"), "String"}}, "void", true, false, codigo, "");
		anexarGlosandoOperacion(PC_Contexto, operacion, false, codigo, 
			getClave("crearContexto"), O_CREAR_CONTEXTO);
		
		codigo = new StringBuffer();
		// contextualizar and descontextualizar act only on the current list.
		codigo.append(getClave("contextoActual") + ".add("+getClave("contextualizado")+");");
		PC_Contexto.operaciones[3] = crearOperacionParaLaClaseDada(PC_Contexto,
				"+", getClave("contextualizar"), new String[][] {{getClave("contextualizado"),"Object"}}, 
				"void", true, false, codigo);
		
		codigo = new StringBuffer();
		codigo.append(getClave("contextoActual") + ".remove("+getClave("contextualizado")+");");
		PC_Contexto.operaciones[4] = crearOperacionParaLaClaseDada(PC_Contexto,
				"+", getClave("descontextualizar"), new String[][] {{getClave("contextualizado"),"Object"}}, 
				"void", true, false, codigo);
		
		codigo = new StringBuffer();
		codigo.append("return "+getClave("contextoActual") + ";");
		crearOperacionParaLaClaseDada(PC_Contexto,
				"+", getClave("getContextoActual"), null, 
				"List", true, false, codigo, "");
		
		codigo = new StringBuffer();
		codigo.append("return "+getClave("contextoUniversal") + ".keySet();");
		PC_Contexto.operaciones[5] = operacion = 
			crearOperacion("+", getClave("getNombresDeContextos"), null, "Set", true, false, codigo, "");
		anexarGlosandoOperacion(PC_Contexto, operacion, false, codigo, 
			getClave("getNombresDeContextos"), O_GET_NOMBRES_DE_CONTEXTOS);
		
		codigo = new StringBuffer();
		// The list stored under the given name becomes the current one, and is returned.
		codigo.append("return "+getClave("contextoActual") +" = (List)"+getClave("contextoUniversal")+".get("+getClave("nombre")+");");
		PC_Contexto.operaciones[6] = operacion = 
			crearOperacion("+", getClave("moverAlContextoDado"), new String[][] {{getClave("nombre"), "String"}}, "List", true, false, codigo, "");
		anexarGlosandoOperacion(PC_Contexto, operacion, false, codigo, 
			getClave("moverAlContextoDado"), O_MOVER_AL_CONTEXTO_DADO);
	}
	
	private void crearElemento() {
		crearClaseUbicandola(PC_Elemento, false, -1, -1);
		PC_Elemento.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_Elemento.operaciones = new Operacion[2];
		StringBuffer codigo = new StringBuffer();
		
		codigo.append("\n");
		// Trace: crearContexto with the inicial key adds a new list and makes it current, and the
		// element is added to it. The final key then adds a second list, and the same element is
		// added there too, so it ends up in both.
		codigo.append(PC_Contexto.getTexto()+"."+getClave("crearContexto")+"(\""+getClave("inicial")+"\");\n");
		codigo.append(PC_Elemento.getTexto()+" "+getClave("elemento")+" =  new "+PC_Elemento.getTexto()+"();\n");
		codigo.append(PC_Contexto.getTexto()+"."+getClave("contextualizar") +"("+getClave("elemento")+");\n");
		codigo.append(getClave("elemento")+"."+ getClave("usar") +"();\n");
		
		codigo.append(PC_Contexto.getTexto()+"."+getClave("crearContexto")+"(\""+getClave("final")+"\");\n");
		codigo.append(PC_Contexto.getTexto()+"."+getClave("contextualizar") +"("+getClave("elemento")+");\n");
		codigo.append(getClave("elemento")+"."+ getClave("usar") +"();\n");
		PC_Elemento.operaciones[0] = crearMain(PC_Elemento, codigo);
		
		PC_Elemento.crearGlosas(new int[] {O_USAR}.length);
		codigo = new StringBuffer();
		// The generated body refers to WINK, which the class itself does not declare.
		codigo.append("\nSystem.out.println(WINK);\n");
		PC_Elemento.operaciones[1] = operacion = 
			crearOperacion("+", getClave("usar"), null, "void", true, false, codigo, "");
		anexarGlosandoOperacion(PC_Elemento, operacion, false, codigo, 
			getClave("usar"), O_USAR);
	}
	@Override
	protected void construirNotas() {
		// Four notes on Contexto and one on Elemento, one per gloss.
		crearNota(PC_Contexto, O_CREAR_CONTEXTO_POR_DEFECTO);
		crearNota(PC_Contexto, O_CREAR_CONTEXTO);
		crearNota(PC_Contexto, O_GET_NOMBRES_DE_CONTEXTOS);
		crearNota(PC_Contexto, O_MOVER_AL_CONTEXTO_DADO);
		
		crearNota(PC_Elemento, O_USAR);
	}
	@Override
	protected void construirRelaciones() {
		// Each note attaches from a different side of the class.
		crearEnlaceConNotaAIzquierda(PC_Contexto, O_CREAR_CONTEXTO_POR_DEFECTO);
		crearEnlaceConNotaADerecha(PC_Contexto, O_CREAR_CONTEXTO);
		crearEnlaceConNota_AbajoAIzquierda_A_Izquierda(PC_Contexto, O_GET_NOMBRES_DE_CONTEXTOS);
		crearEnlaceConNota_AbajoADerecha_A_Derecha(PC_Contexto, O_MOVER_AL_CONTEXTO_DADO);
		
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Elemento, O_USAR);
		
		FabricaDeARelacion f = new FabricaDeDependencia(true, false);
		
		// The dependency runs from the top centre of Elemento to the bottom centre of Contexto.
		crearRelacion(f, PC_Elemento, PC_Contexto,
				new Punto(PC_Elemento.getAncho()/2, 0), 
				new Punto(PC_Contexto.getAncho()/2, PC_Contexto.getAlto()),
				5, 9);
	}
	@Override
	protected void crearOpracionesSobrecargadas() {}
	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each role is bound to the method that rebuilds it.
		cargarRolComboComandos(compo, PC_Contexto, ()->{
			crearContexto();}, true);
		cargarRolComboComandos(compo, PC_Elemento, ()->{
			crearElemento();}, true);		
	}
}
