/*
 * Builds, for a patterns wizard, a two-class UML diagram and writes the Java bodies of its
 * operations as text. Hilador keeps two stacks of snapshots and moves them back and forth to undo
 * and redo changes, while ClaseHilada, linked to it by a generalization, holds the state and makes
 * and restores the copies. crearOpracionesSobrecargadas supplies the getCopia/setCopia pair that
 * Hilador adds as abstract and ClaseHilada implements. construirClasificador then builds each
 * unset role, and construirNotas and construirRelaciones attach notes and the generalization. Each
 * generated body is assembled in the inherited codigo buffer, which each step replaces before
 * writing.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Ilacion extends Patron {
	/**
	 * O_GET_COPIA and O_SET_COPIA select entries 0 and 1 of OSobre and the two gloss slots of
	 * ClaseHilada.
	 */
	int O_GET_COPIA = 0;// para tener referencia explicita de la operacion.
	int O_SET_COPIA = 1;
	/**
	 * These pick among the three gloss slots that crearHilador opens on Hilador, and they also
	 * choose which gloss construirNotas turns into a note.
	 */
	int O_HILAR = 0;
	int O_DESHILAR = 1;
	int O_REHILAR = 2;

	private Paca PCA_Hilador = new Paca(getClave("Hilador"));
	private Paca PC_ClaseHilada = new Paca(getClave("ClaseHilada"));

	public Ilacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas = new Paca[] { PCA_Hilador, PC_ClaseHilada };
	}

	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);

		// Only a role whose Paca reports esNulo() is generated, so a role that is already set is
		// left as it is.
		if (PCA_Hilador.esNulo()) {
			crearHilador();
		}

		if (PC_ClaseHilada.esNulo()) {
			crearClaseHilada();
		}
	}

	private void crearHilador() {
		crearClaseUbicandola(PCA_Hilador, true, 300, 50);
		PCA_Hilador.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// tejido holds the snapshots taken by hilar and deshilado holds those that deshilar has
		// undone; both are typed as stacks of the Hilador class's current text.
		crearAtributoParaLaClaseDada(PCA_Hilador, new Punto(1, 1), true,
				false, "#", getClave("tejido"), "Stack<"
						+ PCA_Hilador.getTexto() + ">", "new Stack()");
		crearAtributoParaLaClaseDada(PCA_Hilador, new Punto(1, 1), true,
				false, "#", getClave("deshilado"), "Stack<"
						+ PCA_Hilador.getTexto() + ">", "new Stack()");
		crearAtributoParaLaClaseDada(PCA_Hilador, new Punto(1, 1), true,
				false, "-", getClave("ultimoHilado"), PCA_Hilador.getTexto());
		crearAtributoParaLaClaseDada(PCA_Hilador, new Punto(1, 1), true,
				false, "-", getClave("habilitadoDeshilaje"), "boolean");
		crearAtributoParaLaClaseDada(PCA_Hilador, new Punto(1, 1), true,
				false, "-", getClave("habilitadoRehilaje"), "boolean");

		PCA_Hilador.operaciones = new Operacion[1];
		// The generated main records three states, because each setEstado call runs hilar. It then
		// undoes three times: with 3 and 2 snapshots on tejido the size>1 branch runs, and with 1
		// the last branch turns deshilaje off. Finally it redoes three times, taking the snapshots
		// back off deshilado.
		codigo = new StringBuffer();
		codigo.append("\n"); 
		codigo.append(PC_ClaseHilada.getTexto() + " " + getClave("hilo")
				+ " =  new " + PC_ClaseHilada.getTexto() + "();\n");
		codigo.append(getClave("hilo") + "." + getClave("setEstado")
				+ "(SAD);\n");
		codigo.append(getClave("hilo") + "." + getClave("setEstado")
				+ "(SERIOUS);\n");
		codigo.append(getClave("hilo") + "." + getClave("setEstado")
				+ "(HAPPY);\n");
		codigo.append(getClave("hilo") + "." + getClave("deshilar") + "();\n");
		codigo.append(getClave("hilo") + "." + getClave("deshilar") + "();\n");
		codigo.append(getClave("hilo") + "." + getClave("deshilar") + "();\n");
		codigo.append(getClave("hilo") + "." + getClave("rehilar") + "();\n");
		codigo.append(getClave("hilo") + "." + getClave("rehilar") + "();");
		codigo.append(getClave("hilo") + "." + getClave("rehilar") + "();");
		codigo.append("\n");
		PCA_Hilador.operaciones[0] = crearMain(PCA_Hilador, codigo);

		// The attribute initializers use new Stack(), so the class must import it.
		PCA_Hilador.setImportacion("java.util.Stack");

		// OSobre must already be filled by crearOpracionesSobrecargadas, or these lookups fail.
		anexarOperacionAbstracta(PCA_Hilador, OSobre[O_GET_COPIA]);
		anexarOperacionAbstracta(PCA_Hilador, OSobre[O_SET_COPIA]);

		// Three slots, one each for hilar, deshilar and rehilar (O_HILAR to O_REHILAR).
		PCA_Hilador.crearGlosas(3);
		codigo = new StringBuffer();
		// hilar stores the current copy as ultimoHilado, pushes it on tejido and turns undo back
		// on.
		codigo.append(getClave("ultimoHilado") + "=" + getClave("getCopia")
				+ "();\n");
		codigo.append("   " + getClave("tejido") + "." + "push" + "("
				+ getClave("ultimoHilado") + ");\n");
		codigo.append(getClave("habilitadoDeshilaje") + "=true" + ";");
		operacion = crearOperacionParaLaClaseDada(PCA_Hilador, "#",
				getClave("hilar"), "void", false, false, codigo);
		// glosarOperacion reads codigo again, so the buffer is replaced only after the operation
		// has been glossed.
		glosarOperacion(PCA_Hilador, operacion, codigo, getClave("hilar"),
				O_HILAR);

		codigo = new StringBuffer();
		// When undo is off, only the annotation text is added; what gets popped is decided by the
		// size checks below.
		codigo.append("if(!(" + getClave("habilitadoDeshilaje") + ")){\n");
		codigo.append("   " + getClave("anotacion_desabilitado_deshilar")
				+ "\n");
		codigo.append("}\n");

		// With two or more snapshots, one is restored and moved to deshilado and redo is turned
		// on. With exactly one, it is restored and undo is turned off. With none, nothing happens.
		codigo.append("if((" + getClave("tejido") + ".size()>1" + ")){\n");
		codigo.append("   " + getClave("Hilador") + " h=" + getClave("tejido")
				+ ".pop();\n");
		codigo.append("   " + getClave("setCopia") + "(h);\n");
		codigo.append("   print(h.toString());\n");
		codigo.append("   " + getClave("deshilado") + ".push(h);\n");
		codigo.append("   " + getClave("habilitadoRehilaje") + "=true;\n");
		codigo.append("}else if(" + getClave("tejido") + ".size()==1"
				+ "){\n");
		codigo.append("   " + getClave("Hilador") + " h=" + getClave("tejido")
				+ ".pop();\n");
		codigo.append("   " + getClave("setCopia") + "(h);\n");
		codigo.append("   print(h.toString());\n");
		codigo.append("   " + getClave("deshilado") + ".push(h);\n");
		codigo.append("   " + getClave("habilitadoDeshilaje") + "=false;\n");
		codigo.append("}");
		operacion = crearOperacionParaLaClaseDada(PCA_Hilador, "+",
				getClave("deshilar"), "void", false, false, codigo);
		glosarOperacion(PCA_Hilador, operacion, codigo, getClave("deshilar"),
				O_DESHILAR);

		codigo = new StringBuffer();
		codigo.append("if(!" + getClave("habilitadoRehilaje") + "){\n");
		codigo.append("   " + getClave("anotacion_desabilitado_rehilar")
				+ "\n");
		codigo.append("}\n");

		// If anything has been undone, its snapshot is restored and pushed back on tejido.
		// Otherwise the last recorded snapshot is applied again and redo is turned off.
		codigo.append("if(!" + getClave("deshilado") + ".isEmpty()" + "){\n");
		codigo.append("   " + getClave("Hilador") + " h=" + getClave("deshilado")
				+ ".pop();\n");
		codigo.append("   " + getClave("setCopia") + "(h);\n");
		codigo.append("   print(h.toString());\n");
		codigo.append("   " + getClave("tejido") + ".push(h);\n");
		codigo.append("   " + getClave("habilitadoDeshilaje") + "=true;\n");
		codigo.append("}else{\n");
		codigo.append("   " + getClave("Hilador") + " h="
				+ getClave("ultimoHilado") + ";\n");
		codigo.append("   " + getClave("setCopia") + "(h);\n");
		codigo.append("   print(h.toString());\n");
		codigo.append("   " + getClave("habilitadoRehilaje") + "=false;\n");
		codigo.append("}");
		operacion = crearOperacionParaLaClaseDada(PCA_Hilador, "+",
				getClave("rehilar"), "void", false, false, codigo);
		glosarOperacion(PCA_Hilador, operacion, codigo,
				getClave("rehilar"), O_REHILAR);
	}

	private void crearClaseHilada() {
		// It is placed at y 240, below Hilador at y 50; both are realigned at the end of this
		// method.
		crearClaseUbicandola(PC_ClaseHilada, false, 300, 240);
		crearAtributoParaLaClaseDada(PC_ClaseHilada, new Punto(1, 1), true,
				false, "#", getClave("estado"), "Object");

		codigo = new StringBuffer();
		codigo.append("return " + getClave("estado") + ";\n");
		crearOperacionParaLaClaseDada(PC_ClaseHilada, "+",
				getClave("getEstado"), "Object", false, false, codigo);

		codigo = new StringBuffer();
		// Assigning the state and then calling hilar records every state change as a new snapshot.
		codigo.append("this." + getClave("estado") + " = " + getClave("estado")
				+ ";\n");
		codigo.append(getClave("hilar") + "();\n");
		crearOperacionParaLaClaseDada(PC_ClaseHilada, "+",
				getClave("setEstado"), new String[][] { { getClave("estado"),
						"Object" } }, "void", false, false, codigo);

		PC_ClaseHilada.crearGlosas(2);
		codigo = new StringBuffer();
		// The copy receives the same estado and the same two stack references, so all snapshots
		// share one pair of stacks.
		codigo.append(PC_ClaseHilada.getTexto() + " c="
				+ "new " + PC_ClaseHilada.getTexto() + "();\n");
		codigo
				.append("c." + getClave("estado") + "=" + getClave("estado")
						+ ";\n");
		codigo.append("c." + getClave("tejido") + "=" + getClave("tejido")
				+ ";\n");
		codigo.append("c." + getClave("deshilado") + "="
				+ getClave("deshilado") + ";\n");
		codigo.append("return c;");
		operacion = crearOperacionParaLaClaseDada(PC_ClaseHilada, "#",
				getClave("getCopia"), PCA_Hilador.getTexto(), false, false,
				codigo);
		glosarOperacion(PC_ClaseHilada, operacion, codigo,
				getClave("getCopia"), O_GET_COPIA);

		codigo = new StringBuffer();
		// The cast is needed because copia is typed as Hilador, while estado is declared on
		// ClaseHilada.
		codigo.append(getClave("tejido") + "=" + getClave("copia") + "."
				+ getClave("tejido") + ";\n");
		codigo.append(getClave("deshilado") + "=" + getClave("copia") + "."
				+ getClave("deshilado") + ";\n");
		codigo.append(getClave("estado") + "=" + "((" + PC_ClaseHilada.getTexto()
				+ ")" + getClave("copia") + ")." + getClave("estado")
				+ ";\n");
		anexarGlosandoOperacion(PC_ClaseHilada,
				OSobre[O_SET_COPIA], false, codigo,
				getClave("setCopia"), O_SET_COPIA);

		codigo = new StringBuffer();
		codigo.append("\nreturn (String)" + getClave("estado") + ";\n");
		creartoString(PC_ClaseHilada, codigo);

		// After the buffer is updated, both classes are centred on one x axis,
		// ESPACIO_Y_DE_JERARQUIA apart vertically.
		actualizarEnBuffer();
		Paca pac[] = { PCA_Hilador, PC_ClaseHilada };
		alinearGrafosAlMayorCentroEnX(pac, ESPACIO_Y_DE_JERARQUIA);
	}

	@Override
	protected void construirNotas() {
		// The indices are gloss slots of the given Paca, so the 0 for hilar and the 0 for getCopia
		// refer to different classes.
		crearNota(PCA_Hilador, O_HILAR);
		crearNota(PCA_Hilador, O_REHILAR);
		crearNota(PC_ClaseHilada, O_GET_COPIA);
	}

	@Override
	protected void construirRelaciones() {
		// Each link joins a class to the note built for the same gloss slot in construirNotas.
		crearEnlaceConNotaAIzquierda(PCA_Hilador, O_HILAR);
		crearEnlaceConNotaADerecha(PCA_Hilador, O_REHILAR);
		crearEnlaceConNotaAIzquierda(PC_ClaseHilada, O_GET_COPIA);

		// The generalization runs from the top centre of ClaseHilada (width/2, 0) to the bottom
		// centre of Hilador (width/2, height).
		FabricaDeARelacion f = new FabricaDeGeneralizacion(true, false);
		crearRelacion(f, PC_ClaseHilada, PCA_Hilador, new Punto(PC_ClaseHilada
				.getAncho() / 2, 0), new Punto(PCA_Hilador.getAncho() / 2,
				PCA_Hilador.getAlto()), 6, 10);
	}

	/**
	 * Entry 0 returns the Hilador type, and entry 1 takes a copia parameter of that type; the O_
	 * constants above depend on this order.
	 */
	@Override
	protected void crearOpracionesSobrecargadas() {
		// getCopia y setCopia.
		OSobre = new Operacion[] {
				crearOperacion("#", getClave("getCopia"), PCA_Hilador
						.getTexto(), false, true),
				crearOperacion("#", getClave("setCopia"),
						new String[][] { { getClave("copia"), PCA_Hilador.getTexto() } },
						"void", false, true) };
	}

	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each lambda rebuilds its role when the wizard's combo asks for it.
		cargarRolComboComandos(compo, PCA_Hilador, () -> crearHilador(), true);
		cargarRolComboComandos(compo, PC_ClaseHilada, () -> crearClaseHilada(),
				true);
	}
}
